/*
 * Handles the response to an uncollect request. On code "200" it shows a fixed toast and asks the
 * owning adapter's refresh layout to reload. Any other code, or a failure, only shows the server
 * message or a default.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ResultBean;
import com.game.sdk.http.HttpCallbackDecode;

class ShopjiaoyiListQiugouAdapter$8 extends HttpCallbackDecode<ResultBean> {
    Context context;
    ShopjiaoyiListQiugouAdapter adapter;
    @Override
    public void onDataSuccess(ResultBean result, String code, String msg) {
        if ("200".equals(code)) {
            AileApplication.showToast(context, "已取消收藏");
            adapter.refreshLayout.refresh();
        } else {
            AileApplication.showToast(context, msg == null ? "操作失败" : msg);
        }
    }
    @Override
    public void onFailure(String code, String msg) {
        AileApplication.showToast(context, msg == null ? "操作失败" : msg);
    }

    @Override
    public void onDataSuccess(ResultBean result) {
    }

    protected ShopjiaoyiListQiugouAdapter$8() {
        super(null, null);
    }
}
