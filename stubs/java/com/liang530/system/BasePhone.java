// Small replacement for com.liang530 (not served): phone calls.
package com.liang530.system;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.Uri;

public class BasePhone {

    /** Opens the dialler with {@code phone} filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
