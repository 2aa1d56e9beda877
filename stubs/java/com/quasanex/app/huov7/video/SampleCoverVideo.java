// Stand-in for GSYVideoPlayer's sample player with a cover image, which the app carries in its own package (not served): see GSYBaseVideoPlayer.
package com.quasanex.app.huov7.video;

import android.content.Context;
import android.util.AttributeSet;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
