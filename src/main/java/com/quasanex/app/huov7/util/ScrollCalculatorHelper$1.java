/*
 * Positive button of the off-Wi-Fi prompt: closes the dialog, then starts the player that
 * startPlay stored in player.
 */
package com.quasanex.app.huov7.util;

import android.content.DialogInterface;

import com.quasanex.app.huov7.video.GSYBaseVideoPlayer;

class ScrollCalculatorHelper$1 implements DialogInterface.OnClickListener {

    GSYBaseVideoPlayer player;



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.startPlayLogic();
    }
}
