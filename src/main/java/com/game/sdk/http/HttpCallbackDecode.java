/*
 * Adds a loading dialog to the decoding callback. The dialog is shown in onPreStart when
 * isShowLoading says so and dismissed in onFinish. Each override calls super first, so the base
 * class's own start and finish handling always runs; loadingDialogView stays null when no dialog
 * was shown.
 */
package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.domain.NotProguard;

/**
 * 描述:http回调的封装(解密、验签, 登录超时重新登录), 请求中按 setShowLoading 显示加载框
 */
@NotProguard
public abstract class HttpCallbackDecode<E> extends HttpCallbackDecodeNoLoading<E> {
    private Context activity;
    private LoadWaitDialogUtil loadingDialogView;

    public HttpCallbackDecode(Context activity, String authkey) {
        super(activity, authkey);
        this.activity = activity;
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        if (isShowLoading()) {
            loadingDialogView = new LoadWaitDialogUtil(isLoadingCancel(), getLoadMsg());
            loadingDialogView.show(activity);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialogView != null) {
            loadingDialogView.dismiss();
        }
    }
}
