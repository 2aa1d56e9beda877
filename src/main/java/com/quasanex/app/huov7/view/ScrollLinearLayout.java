/*
 * Lets the layout scroll its own content vertically by dragging and flinging, from 0 up to
 * maxScrollHeight, but only while the RecyclerView inside shows its first item in full. bind must
 * run before any touch or scroll, because it sets the cap and the PullZoomLLView and finds the
 * RecyclerView. Drags go through scrollBy to scrollTo. A release starts an OverScroller fling,
 * which computeScroll advances each frame, again through scrollTo. Every scrollTo tells
 * pullZoomView to update its header.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;

public class ScrollLinearLayout extends LinearLayout {
    private float lastY;
    private int maxScrollHeight;
    private boolean isDragging;
    private int touchSlop;
    private PullZoomLLView pullZoomView;
    private RecyclerView recyclerView;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private OverScroller scroller;

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * The cast assumes a LinearLayoutManager. With an empty adapter the position is -1
     * (NO_POSITION), so this returns false.
     */
    private boolean isRecyclerViewAtTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void bind(PullZoomLLView pullZoomView, int maxScrollHeight) {
        this.maxScrollHeight = maxScrollHeight;
        this.pullZoomView = pullZoomView;
        // Looks up the list among this layout's descendants by id.
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

   public int getMaxScrollHeight() {
        return maxScrollHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is recorded, even those passed straight to super, so the velocity on
        // ACTION_UP covers the whole gesture.
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float currentY = event.getY();
        if (!isRecyclerViewAtTop()) {
            return super.onTouchEvent(event);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the content stays where the finger caught
                // it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = currentY;
                return true;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Pixels per second, clamped to the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // Negated because scrollY grows as content moves up: an upward swipe of -3000
                    // px/s flings toward larger scrollY.
                    fling(-velocityY);
                }
                recycleVelocityTracker();
                pullZoomView.onTouchRelease();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down 20 px gives deltaY 20, so scrollY drops by 20 and more of
                // the top shows.
                float deltaY = currentY - lastY;
                if (!isDragging && Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    scrollBy(0, (int) -deltaY);
                }
                lastY = currentY;
                break;
        }

        return super.onTouchEvent(event);
    }
    @Override
    public void scrollTo(int x, int y) {
        // Never scroll past the maximum scroll height
        y = y > maxScrollHeight ? maxScrollHeight : y;
        super.scrollTo(x, y);
        pullZoomView.updateHeaderScroll();
    }
    public void fling(int velocityY) {
        // Limits the fling to the range 0 to maxScrollHeight; invalidate starts the computeScroll
        // frames.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollHeight);
        invalidate();
    }

    /**
     * A fresh tracker is obtained per gesture, since up and cancel recycle it.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }
}
