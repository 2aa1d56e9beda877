// Stand-in for GSYVideoPlayer's standard player, which the app carries in its own package (not served): see GSYBaseVideoPlayer.
package com.quasanex.app.huov7.video;

import android.content.Context;
import android.util.AttributeSet;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
