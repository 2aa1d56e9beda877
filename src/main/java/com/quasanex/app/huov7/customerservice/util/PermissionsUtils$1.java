/*
 * Dialog button listener that dismisses the permission dialog and then reports cancellation
 * through the owner's callback.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.content.DialogInterface;

class PermissionsUtils$1 implements DialogInterface.OnClickListener {
    PermissionsUtils permissionsUtils;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionsUtils.dismissDialog();
        permissionsUtils.callback.onCancel();
    }
}
