/*
 * Negative button of that prompt: only closes the dialog, so the video stays unplayed.
 */
package com.quasanex.app.huov7.util;

import android.content.DialogInterface;

class ScrollCalculatorHelper$2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
