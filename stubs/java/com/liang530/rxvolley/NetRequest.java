// Small replacement for com.liang530.rxvolley (not served): sends form params with RxVolley to a JSON callback.
package com.liang530.rxvolley;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

public class NetRequest {
    private Context context;
    private Fragment fragment;
    private HttpParams params = new HttpParams();

    protected NetRequest(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static NetRequest request(Context context) {
        return new NetRequest(context, null);
    }

    public static NetRequest request(Fragment fragment) {
        return new NetRequest(null, fragment);
    }

    public static NetRequest request(View view) {
        return new NetRequest(view.getContext(), null);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public <T> void doRequest(String url, HttpJsonCallBackDialog<T> callback) {
        callback.context = fragment != null ? fragment.getActivity() : context;
        RxVolley.post(url, params, callback);
    }
}
