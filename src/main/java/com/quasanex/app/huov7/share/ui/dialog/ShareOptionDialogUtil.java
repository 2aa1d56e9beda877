package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;

/**
 * Wraps at most one Dialog; dismissDialog is what the click listeners call after each choice.
 */
public class ShareOptionDialogUtil {
    private Dialog dialog;

    public void dismissDialog() {
        // With no dialog assigned there is nothing to dismiss, so listeners may call this at any
        // time.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
