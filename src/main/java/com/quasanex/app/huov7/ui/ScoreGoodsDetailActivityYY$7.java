/*
 * Shows a toast on the held activity's context when a decoded exchange result is non-null with
 * status "2"; the activity field must be set before the callback fires, because it is dereferenced
 * then.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ExchangeResultBean;
import com.game.sdk.http.HttpCallbackDecode;

class ScoreGoodsDetailActivityYY$7 extends HttpCallbackDecode<ExchangeResultBean> {

    ScoreGoodsDetailActivityYY activity;

    protected ScoreGoodsDetailActivityYY$7() {
        super(null, null);
    }

    @Override
    public void onDataSuccess(ExchangeResultBean data) {
        if (data != null && "2".equals(data.getStatus())) {
            AileApplication.showToast(activity.mContext, "兑换成功");
        }
    }
}
