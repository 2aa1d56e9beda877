/*
 * ViewPager that treats any MRecyclerView under a drag as scrollable, so the list gets the drag
 * instead of a page turn.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MViewPager extends ViewPager {
    public MViewPager(Context context) {
        super(context);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // dx is ignored, so the pager never pages from over the list, even at its edge.
        if (v instanceof MRecyclerView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
