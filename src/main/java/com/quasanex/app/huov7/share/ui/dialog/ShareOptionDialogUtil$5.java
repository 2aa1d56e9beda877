/*
 * Tap handler set on ll_qzone by show: it posts sticky event 5 and then closes the sheet.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;

import com.quasanex.app.huov7.share.model.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

class ShareOptionDialogUtil$5 implements View.OnClickListener {
    ShareOptionDialogUtil dialogUtil;

    @Override
    public void onClick(View v) {
        // The number passed to ShareOptionEvent is the only thing that differs among the six
        // handlers.
        EventBus.getDefault().postSticky(new ShareOptionEvent(5));
        dialogUtil.dismissDialog();
    }
}
