/*
 * AppBarLayout behavior that refuses to intercept touch events, so touches stay with the
 * CoordinatorLayout's children. The two-argument constructor allows it to be declared from layout
 * XML.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MBehavior extends AppBarLayout.Behavior {

    public MBehavior (){
    }

    public MBehavior (Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        // Always false, whatever the event.
        return false;
    }
}
