// Small replacement for com.brioal ADTextView (not served): only what the app calls.
package com.brioal.adtextviewlib.util;

import android.content.Context;

public class SizeUtil {

    /** {@code dp} density-independent pixels in pixels, rounded. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
