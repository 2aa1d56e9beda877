/*
 * Dialog button listener that closes the permission dialog and opens the system app-details
 * settings screen for packageName. It then finishes the activity.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PermissionsUtils$2 implements DialogInterface.OnClickListener {
    String packageName;
    Activity activity;
    PermissionsUtils permissionsUtils;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        permissionsUtils.dismissDialog();
        // For packageName "com.example.app" this builds the Uri "package:com.example.app".
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
        activity.startActivity(intent);
        activity.finish();
    }
}
