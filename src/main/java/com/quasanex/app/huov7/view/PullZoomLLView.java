/*
 * Zooms its first child from the parent's negative scroll and animates that scroll back to zero.
 * Both methods assume the parent is a View, and updateHeaderScroll also assumes it is a ViewGroup.
 * updateHeaderScroll keeps no state and recomputes the scale from the current scroll each time.
 * onTouchRelease keeps a single animator and cancels it before starting another.
 */
package com.quasanex.app.huov7.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The top block of a ScrollLinearLayout. Pulling the list down past its top scrolls the parent
 * below zero; the header (first child) then grows upward to fill the gap, and springs back with
 * the scroll on release.
 */
public class PullZoomLLView extends LinearLayout {
    private static final long SPRING_BACK_MS = 300;
    private ValueAnimator springBack;

    public PullZoomLLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Called after every scroll of the parent: the header's scale follows how far the parent is
     * pulled below zero.
     */
    public void updateHeaderScroll() {
        View header = getChildAt(0);
        // Skipped before layout, because a zero height would make the scale below infinite or NaN.
        if (header == null || header.getHeight() == 0) {
            return;
        }
        // A scroll of zero or more counts as no pull, which returns the header to scale 1.
        int pulled = Math.max(0, -((View) getParent()).getScrollY());
        // Grown about its bottom edge, the header draws into the gap above this view.
        ((ViewGroup) getParent()).setClipChildren(false);
        // The header grows by the pulled distance relative to its own height. A 200px header
        // pulled 100px gets scale 1.5, so it becomes 300px tall and, pivoted on its bottom,
        // reaches 100px above its top, which exactly fills the gap.
        float scale = 1f + (float) pulled / header.getHeight();
        header.setPivotX(header.getWidth() / 2f);
        header.setPivotY(header.getHeight());
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    /**
     * Springs a pulled parent back to the top; each step scrolls it, which shrinks the header.
     */
    public void onTouchRelease() {
        final View parent = (View) getParent();
        // Cancelled first so an earlier spring-back cannot keep scrolling against a new release.
        if (springBack != null) {
            springBack.cancel();
        }
        // There is nothing to animate when the parent is not pulled above its top.
        if (parent.getScrollY() >= 0) {
            return;
        }
        springBack = ValueAnimator.ofInt(parent.getScrollY(), 0).setDuration(SPRING_BACK_MS);
        springBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                parent.scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        springBack.start();
    }
}
