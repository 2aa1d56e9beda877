/*
 * Shows the coupon-exchange success dialog when a decoded coupon result arrives, using the context
 * of the activity held in its field.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.CouponListItem;
import com.quasanex.app.huov7.ui.dialog.CouponExchangeDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;

class CompensateGameDetailActivity$3 extends HttpCallbackDecode<CouponListItem> {

    CompensateGameDetailActivity activity;
    protected CompensateGameDetailActivity$3() {
            // Passes null for both superclass arguments, so nothing is supplied to the base
            // callback here.
            super(null, null);
    }

    @Override
    public void onDataSuccess(CouponListItem data) {
            // The activity field must be set before a non-null result arrives, because its
            // mContext is the context the dialog is shown in.
            if (data != null) {
                CouponExchangeDialogUtil dialog = new CouponExchangeDialogUtil();
                dialog.showExchangeOk(activity.mContext);
            }
    }
}
