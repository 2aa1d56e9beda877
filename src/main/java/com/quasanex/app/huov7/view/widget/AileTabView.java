/*
 * Subclasses CommonTabLayout with only its three constructors, each passing straight to the
 * superclass. It behaves exactly like the library view and can be inflated from XML.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The app's tab strip with an icon and a title per tab (the rankings tab's three lists); it is
 * FlycoTabLayout's CommonTabLayout.
 */
public class AileTabView extends CommonTabLayout {

    public AileTabView(Context context) {
        super(context);
    }

    public AileTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AileTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
