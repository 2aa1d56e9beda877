/*
 * A plain LinearLayout whose two constructors force vertical orientation, so an orientation set in
 * XML is overridden.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A game page's body: the header above, the tabs and pages below.
 */
public class PullHeaderLayout extends LinearLayout {

    public PullHeaderLayout(Context context) {
        this(context, null);
    }

    public PullHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
