/*
 * Thin factory over the library's NetRequest: the three request overloads differ only in whether a
 * context or a fragment is passed on, and the other one is null.
 */
package com.game.sdk.http;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 描述:明文签名请求(AppApi.createSignedParams)的发送入口, 回调为 Http*CallBackDialog
 */
public class NetRequest extends com.liang530.rxvolley.NetRequest {

    protected NetRequest(Context context, Fragment fragment) {
        super(context, fragment);
    }

    public static NetRequest request(Context context) {
        return new NetRequest(context, null);
    }

    public static NetRequest request(Fragment fragment) {
        return new NetRequest(null, fragment);
    }

    public static NetRequest request(View view) {
        // Takes the view's context, so view must be non-null.
        return new NetRequest(view.getContext(), null);
    }
}
