/*
 * Gives a ScrollView an elastic edge effect. If a drag starts at the top and pulls down, or starts
 * at the bottom and pushes up, the single child is laid out offset by a third of the finger
 * distance instead of scrolling. On release the child goes back to the bounds captured in the last
 * layout pass, and a registered listener is told which edge was pulled. dispatchTouchEvent records
 * the start point and edge flags on down and refreshes them on moves while the content is away
 * from both edges. It still hands every event to ScrollView, so normal scrolling keeps working.
 */
package com.quasanex.app.huov7.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ScrollView;

public class IOSScrollView extends ScrollView {
    private View contentView; // 子 view
    private float touchStartY;//触碰的位置
    /**
     * Optional listener; it is called only on release, and when null the callback is skipped.
     */
    public OnScrollTopOrBottomListner scrollListener;
    /**
     * Edge codes passed to onScrollEdge: 0 for a downward pull at the top, 1 for an upward push at
     * the bottom.
     */
    public static int topEdge = 0;          //上边缘
    public static int bottomEdge = 1;      //下边缘

    /**
     * Resting bounds of the child, refreshed by every onLayout; the drag offset is added to top
     * and bottom, and the release snaps back to them.
     */
    private int contentLeft;//初始上下左右位置
    private int contentTop;
    private int contentRight;
    private int contentBottom;

    /**
     * Edge flags sampled on ACTION_DOWN and re-sampled on moves made away from both edges; when
     * the content is shorter than the view, both are true.
     */
    private boolean atTop;//是否在顶部
    private boolean atBottom;//是否在底部

    public IOSScrollView(Context context) {
        super(context);
    }

    public IOSScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 判断是否到底部
     */
    private boolean isAtBottom() {
        // Example: a child measured at 1500, a view height of 1000 and a scroll of 500 give 1500
        // <= 1500, so true; a child shorter than the view is always at the bottom.
        return contentView.getMeasuredHeight() <= getScrollY() + getHeight();
    }

    /**
     * 判断是否到顶部
     */
    private boolean isAtTop() {
        return getScrollY() == 0;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //一旦出现View翻动就让其在滑动一定距离后自动归位
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                atTop = isAtTop();
                atBottom = isAtBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                if (atTop || atBottom) {//在顶部，在底部时
                    // Only drags away from the content count: down at the top, up at the bottom,
                    // or either way when both flags are set.
                    if (atTop && ev.getY() > touchStartY || atBottom && ev.getY() < touchStartY || (atTop && atBottom)) {
                        // The cast happens before the division, so a 90.7 px pull down becomes 90
                        // / 3 = 30 px of offset; pulling up gives a negative offset.
                        int moveY = (int) (ev.getY() - touchStartY) / 3;
                        contentView.layout(contentLeft, contentTop + moveY, contentRight, contentBottom + moveY);
                    }
                } else {
                    // Still in the middle, so the start point moves along; once an edge is
                    // reached, the elastic offset is measured from there rather than from the
                    // first touch.
                    touchStartY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }

                break;
            case MotionEvent.ACTION_UP:
                float endY = ev.getY();

                // Restores only when the release lies past the start point in the edge's stretch
                // direction; a release exactly at the start does nothing.
                if (endY > touchStartY && atTop || endY < touchStartY && atBottom) {//矫正成原状

                    ObjectAnimator oa = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTop(), contentTop);
                    oa.setDuration(50);
                    oa.setInterpolator(new AccelerateInterpolator());
                    oa.start();

                    // Puts the child back at its captured bounds right away, after starting a 50
                    // ms translationY animation on it.
                    contentView.layout(contentLeft, contentTop, contentRight, contentBottom);
                }
                // At most one edge callback fires per release, since endY cannot be both below and
                // above the start point.
                if (endY > touchStartY && atTop) {
                    if(scrollListener!=null){//离开下拉到上边缘
                        scrollListener.onScrollEdge(topEdge);
                    }
                }
                if (endY < touchStartY && atBottom) {
                    if(scrollListener!=null){//离开上拉到下边缘
                        scrollListener.onScrollEdge(bottomEdge);
                    }
                }
                break;

        }
        // Every event still reaches ScrollView, so scrolling and child clicks continue while the
        // child is offset.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            this.contentView = getChildAt(0);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds are captured after super.onLayout, so they are the ones ScrollView just
        // assigned.
        super.onLayout(changed, l, t, r, b);
        //初始化contentView的位置
        if (contentView != null) {
            this.contentLeft = contentView.getLeft();
            this.contentTop = contentView.getTop();
            this.contentRight = contentView.getRight();
            this.contentBottom = contentView.getBottom();
        }

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 触碰边缘回调
     */
    public interface OnScrollTopOrBottomListner {
        /**
         * Receives topEdge or bottomEdge.
         */
        void onScrollEdge(int edgeState);
    }

    /**
     * 设置相关回调
     */
    public void setOnScrollTopOrBottomListner(OnScrollTopOrBottomListner l) {
        this.scrollListener = l;
    }


}
