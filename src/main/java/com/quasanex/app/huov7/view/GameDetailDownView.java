/*
 * Adds nothing to GameDetailDownViewLittle: its three constructors pass their arguments straight
 * through, so inflating it from a layout, with or without a style attribute, gives the parent's
 * bar.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download bar of a game's page and of the game rows: the bar of GameDetailDownViewLittle
 * (download button with progress, share), under the name the pages and rows use.
 */
public class GameDetailDownView extends GameDetailDownViewLittle {

    public GameDetailDownView(Context context) {
        super(context);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
