// Small replacement for com.liang530 (not served): status bar colour.
package com.liang530.system;

import android.app.Activity;

public class StatusBarUtil {

    /** Colours the status bar with {@code color} under a black layer of {@code alpha} (0 to 255). */
    public static void setColor(Activity activity, int color, int alpha) {
        com.jaeger.library.StatusBarUtil.setColor(activity, color, alpha);
    }
}
