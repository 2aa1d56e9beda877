/*
 * Sets up the default animator at construction so that every add, remove, move and change finishes
 * at once.
 */
package com.quasanex.app.huov7.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item changes show at once, without the fade/move animations (no flicker on refresh). */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        // Without change animations, notifyItemChanged rebinds the same holder in place instead of
        // cross-fading an old and a new one.
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
