/*
 * Callback typed to an AboutUsInfo response whose success, data-failure and failure handlers all
 * have empty bodies, so any result or error reaching it is dropped.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.AboutUsInfo;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class XiaohaoRecordDetailActivity$1 extends HttpJsonCallBackDialog<AboutUsInfo> {
    XiaohaoRecordDetailActivity$1() {
    }

    @Override
    public void onDataSuccess(AboutUsInfo aboutUsInfo) {
    }

    @Override
    public void onDataFailure(int i, String str, String str2) {
    }

    @Override
    public void onFailure(int i, String str, String str2) {
    }
}
