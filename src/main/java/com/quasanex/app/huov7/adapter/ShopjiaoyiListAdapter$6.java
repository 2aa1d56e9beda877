/*
 * Reports the result of a request whose success means a listing was submitted for review. A toast
 * shows success or the server's message, and every outcome, transport failure included, posts a
 * ShopListRefreshEvent so subscribers reload the list.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.game.sdk.http.HttpCallbackDecode;

import org.greenrobot.eventbus.EventBus;

class ShopjiaoyiListAdapter$6 extends HttpCallbackDecode<ResultBean> {
    Context context;
    @Override
    public void onDataSuccess(ResultBean data, String status, String message) {
        if ("200".equals(status)) {
            AileApplication.showToast(context,"成功提交审核");
        } else {
            AileApplication.showToast(context,"操作失败 " + message);
        }
        EventBus.getDefault().post(new ShopListRefreshEvent());
    }

    @Override
    public void onFailure(String code, String message) {
        AileApplication.showToast(context,"操作失败 " + message);
        EventBus.getDefault().post(new ShopListRefreshEvent());
    }

    /**
     * Left empty; only the overload that receives the status and message produces any output here.
     */
    @Override
    public void onDataSuccess(ResultBean data) {
    }

    protected ShopjiaoyiListAdapter$6() {
        super(null, null);
    }
}
