/*
 * Tap handler set on ll_copy by show: it posts sticky event 6 and then closes the sheet.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;

import com.quasanex.app.huov7.share.model.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

class ShareOptionDialogUtil$6 implements View.OnClickListener {
    /**
     * Back-reference to the util, the same object for all six handlers created in one show call.
     */
    ShareOptionDialogUtil dialogUtil;

    @Override
    public void onClick(View v) {
        EventBus.getDefault().postSticky(new ShareOptionEvent(6));
        dialogUtil.dismissDialog();
    }
}
