/*
 * Adds only a reset on top of StandardGSYVideoPlayer, and both constructors pass straight through,
 * so its buttons and lock come from the parent's init.
 */
package com.quasanex.app.huov7.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard player as the app's lists and game page use it: the cover set through
 * GSYVideoOptionBuilder shows behind the buttons, and a reused row starts again from its first state.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the state before playing, buttons shown and unlocked, as a reused list row needs. */
    public void initUIState() {
        // Unlocking first shows the buttons, then setStateAndUi sets the start icon for the idle
        // state.
        setLocked(false);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }
}
