/*
 * Shows the result of a server request as a toast and then posts a ShopListRefreshEvent on the
 * default EventBus. It does this whether the response code is "200", another code, or the request
 * fails.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.game.sdk.http.HttpCallbackDecode;

import org.greenrobot.eventbus.EventBus;

class ShopjiaoyiListQiugouAdapter$10 extends HttpCallbackDecode<ResultBean> {
    Context context;
    @Override
    public void onDataSuccess(ResultBean result, String code, String msg) {

        // Only the exact string "200" counts as success, and a null code takes the failure toast.
        // The default text is used only when msg is null, so an empty server message still
        // replaces it.
        if ("200".equals(code)) {
            AileApplication.showToast(context, msg == null ? "操作成功" : msg);
            EventBus.getDefault().post(new ShopListRefreshEvent());
        } else {
            AileApplication.showToast(context, msg == null ? "操作失败" : msg);
            EventBus.getDefault().post(new ShopListRefreshEvent());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        AileApplication.showToast(context, msg == null ? "操作失败" : msg);
        EventBus.getDefault().post(new ShopListRefreshEvent());
    }

    @Override
    public void onDataSuccess(ResultBean result) {
    }

    /**
     * Passes null for both arguments of the base callback's constructor.
     */
    protected ShopjiaoyiListQiugouAdapter$10() {
        super(null, null);
    }
}
