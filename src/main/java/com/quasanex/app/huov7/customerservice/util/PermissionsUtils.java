/*
 * Holds the permission dialog currently shown and the callback that its button listeners report
 * to.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 权限提示文案弹出框  此处兼容androidX
 *
 */
public class PermissionsUtils {
    IPermissionsResult callback;
    AlertDialog dialog;

    private PermissionsUtils() {}

    /**
     * Cancels through a local copy and then clears the field, so repeated calls do nothing.
     */
    final void dismissDialog() {
        Dialog current = this.dialog;
        if (current != null) {
            current.cancel();
            this.dialog = null;
        }
    }

    public interface IPermissionsResult {
        void onCancel();
    }
}
