/*
 * No-login decode callback for ShareResultBean with an empty data handler, built by passing null
 * for both superclass arguments.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.ShareResultBean;
import com.game.sdk.http.HttpCallbackDecodeNoLogin;

class SellDetailShareCallback extends HttpCallbackDecodeNoLogin<ShareResultBean> {

    @Override
    public void onDataSuccess(ShareResultBean data) {

    }

    protected SellDetailShareCallback() {
        super(null,null);
    }
}
