/*
 * Lets a header view shrink and grow with vertical drags, then snap fully open or fully closed
 * when the finger lifts. Touch handling is split in two: onInterceptTouchEvent uses the down point
 * and the touch slop to decide whether to take a vertical gesture from the children, and
 * onTouchEvent then resizes the header by each move's delta and animates it on release. The header
 * and content children are found by resource name once the window gains focus, or on the first
 * resize. Every height change goes through setHeaderHeight, which clamps the value and updates the
 * shared state flag.
 */
package com.quasanex.app.huov7.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.NoSuchElementException;

public class StickyLayout extends LinearLayout {

    /**
     * Holds ACTION_PULL_TO_REFRESH while the header is at least partly shown and
     * ACTION_RELEASE_TO_REFRESH once it is collapsed to 0; setHeaderHeight and the release branch
     * of onTouchEvent write it, and interception reads it.
     */
    private int state = 1;
    private static final int ACTION_PULL_TO_REFRESH = 1;
    private static final int ACTION_RELEASE_TO_REFRESH = 2;
    private int lastX = 0;
    private int lastY = 0;
    private int downX = 0;// 手指落下时的x坐标
    private int downY = 0; // 手指落下时的y坐标
    /**
     * Minimum travel from the down point before a drag is intercepted; it is read from the system
     * configuration in initViews and stays 0 until then.
     */
    private int touchSlop;

    private View headerView;
    private View contentView;
    private boolean sticky = true;// 是否启用下拉效果
    private boolean headerHeightInitialized = false; // 头部初始化标志
    private int headerHeight; // 头部布局高度
    private int originalHeaderHeight; // 原始头部布局高度（未被拉伸之前高度，下拉过程中始终等于此值）
    private boolean interceptBelowHeader = true; // 是否只在头部以下区域拦截滑动事件
    private OnGiveUpTouchEventListener onGiveUpTouchEventListener;

    public StickyLayout(Context context) {
        super(context);
    }

    @TargetApi(11)
    public StickyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up both child ids by resource name in the app package and throws
     * NoSuchElementException when either name has no id. The header's measured height becomes both
     * the original and the current height, so a useful value exists only after a measure pass.
     * headerHeightInitialized is set only when that height is positive, so setHeaderHeight calls
     * this again until it is.
     */
    private void initViews() {
        int header_id = getResources().getIdentifier("sticky_header",
                "id", getContext().getPackageName());
        int content_id = getResources().getIdentifier("sticky_content", "id",
                getContext().getPackageName());
        if (header_id != 0 && content_id != 0) {
            headerView = findViewById(header_id);
            contentView = findViewById(content_id);
        } else {
            throw new NoSuchElementException("Did your view with id \"sticky_header\" or \"sticky_content\" exists?");
        }
        // 如果没有获取到这2个View会报空指针异常
        // 获取头部默认高度（xml配置的高度）
        originalHeaderHeight = headerView.getMeasuredHeight();
        // 默认的头部拉伸高度为原始高度
        headerHeight = originalHeaderHeight;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        if (headerHeight > 0) {
            headerHeightInitialized = true;
        }
        Log.d("StickyLayout", "mTouchSlop = " + touchSlop + "mHeaderHeight = " + headerHeight);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Kept as a 0/1 flag; the return value also requires sticky, so a non-sticky layout never
        // takes events from its children.
        int intercepted = 0;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down point is the reference for the slop and direction checks on later
                // moves; lastX/lastY seed the per-event deltas that onTouchEvent uses after
                // interception.
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                intercepted = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = x - downX;
                int deltaY = y - downY;
                // 头部以下区域呈上下滑动
                if ((!interceptBelowHeader || y > getHeaderHeight())
                        && (Math.abs(deltaY) > Math.abs(deltaX))) {
                    // 头部展开时上滑，拦截
                    if (state == ACTION_PULL_TO_REFRESH && deltaY <= -touchSlop) {
                        // An upward drag of at least touchSlop while the header is shown: with a
                        // down at y=400, a move to y=380 and a slop of 16, deltaY is -20 ≤ -16, so
                        // the layout takes the gesture to shrink the header.
                        intercepted = 1;
                        // 外部代理控制,如果返回TRUE,拦截下来
                    } else if (onGiveUpTouchEventListener != null && onGiveUpTouchEventListener.shouldGiveUp(ev) && deltaY >= touchSlop) {
                        // Downward drags are taken only when the listener reports that the content
                        // gives up the touch, which lets the header expand again.
                        intercepted = 1;
                    }
                } else {
                    intercepted = 0;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepted = 0;
                downX = 0;
                downY = 0;
                break;
            }
            default:
                break;
        }

        Log.d("StickyLayout", "intercepted=" + intercepted);
        return intercepted != 0 && sticky;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not sticky, events are still consumed, but the header is not resized.
        if (!sticky) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // The delta is measured from the previous event, not the down point, so moves
                // accumulate. With the header at 300 (original 300), a 40 px upward move gives
                // 260; a downward move past 300 is clamped back by setHeaderHeight.
                int deltaY = y - lastY;
                Log.d("StickyLayout", "mHeaderHeight=" + headerHeight + "  deltaY=" + deltaY + "  mlastY=" + lastY);
                headerHeight += deltaY;
                setHeaderHeight(headerHeight);
                break;
            }
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP: {
                // 头部高度不超过原始头部高度的一半
                if (headerHeight <= originalHeaderHeight * 0.5) {
                    // The release point is half the original height: with an original of 300, a
                    // header at 150 or less collapses to 0 over 500 ms, and anything above 150
                    // springs back to 300.
                    state = ACTION_RELEASE_TO_REFRESH;
                    // 滑动到隐藏头部
                    smoothSetHeaderHeight(headerHeight, 0, 500);
                } else {
                    state = ACTION_PULL_TO_REFRESH;
                    // 恢复为初始化头部高度
                    smoothSetHeaderHeight(headerHeight, originalHeaderHeight, 500);
                }

                break;
            }
            default:
                break;
        }
        // Stored after every action, so the next move's delta starts from here.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus arrives after layout, so measured heights are available; the null check repeats
        // the lookup only while the views have not been found.
        if (hasWindowFocus) {
            if (headerView == null || contentView == null) {
                initViews();
            }
        }
    }

    /**
     * 设置头部拉伸高度
     *
     * @param height     可拉伸高度
     * @param isOriginal 是否为原始高度（初始化高度）
     */
    public void setHeaderHeight(int height, boolean isOriginal) {
        // Updating the ceiling first means the clamp in the next call uses the new original
        // height.
        if (isOriginal) {
            setOriginalHeaderHeight(height);
        }
        setHeaderHeight(height);
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener l) {
        onGiveUpTouchEventListener = l;
    }

    public void setOriginalHeaderHeight(int originalHeaderHeight) {
        this.originalHeaderHeight = originalHeaderHeight;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * 设置头部高度（可伸缩部分设置）
     *
     * @param height
     *            头部高度
     */
    public void setHeaderHeight(int height) {
        // 头部未初始化过
        if (!headerHeightInitialized) {
            initViews();
        }
        Log.d("StickyLayout", "setHeaderHeight height=" + height);
        // Clamps into [0, originalHeaderHeight]; with an original of 300, -5 becomes 0 and 320
        // becomes 300.
        height = height <= 0 ? 0 : height > originalHeaderHeight ? originalHeaderHeight
                : height;
        if (height == 0) // 高度为0视为头部已收起
        {
            state = ACTION_RELEASE_TO_REFRESH;
        } else {
            state = ACTION_PULL_TO_REFRESH;
        }
        // Without layout params nothing is resized, and headerHeight is left as it was.
        if (headerView != null && headerView.getLayoutParams() != null) {
            headerView.getLayoutParams().height = height;
            headerView.requestLayout();
            headerHeight = height;
        } else {
            Log.e("StickyLayout", "null LayoutParams when setHeaderHeight");
        }
    }

    /**
     * 动画 过度
     *
     * @param startHeight
     *            开始高度
     * @param endHeight
     *            结束高度
     * @param duration
     *            过度时间
     *
     */
    public void smoothSetHeaderHeight(final int startHeight,
                                      final int endHeight, long duration) {
        smoothSetHeaderHeight(startHeight, endHeight, duration, false);
    }

    /**
     * 动画 过度
     *
     * @param startHeight
     *            开始高度
     * @param endHeight
     *            结束高度
     * @param duration
     *            过度时间
     * @param setOriginal
     *            是否设置可伸缩部分的最大高度
     *
     */
    public void smoothSetHeaderHeight(final int startHeight,
                                      final int endHeight, long duration, boolean setOriginal) {
        final int offset = endHeight - startHeight;
        final boolean set = setOriginal;
        // 按每秒30步计算总步数
        final int totalSteps = (int) (duration / 1000.0f * 30) + 1;
        // Example: 500 ms gives (int)15.0 + 1 = 16 steps. From 120 to 0 the interval is -7.5, so
        // the steps go 120, 112, 105 and so on, and the last step is forced to exactly 0.
        final float interval = (float) offset / totalSteps;

        // The background thread only sleeps and posts; every height change runs on the UI thread
        // through post, in step order, with a 10 ms sleep between posts.
        new Thread("Thread#smoothSetHeaderHeight") {
            @Override
            public void run() {
                int curSteps = 0;

                while (curSteps < totalSteps) {
                    int curHeight;
                    // The last step writes endHeight directly, so float truncation cannot leave
                    // the header short of the target.
                    if (curSteps == totalSteps - 1) {
                        curHeight = endHeight;
                    } else {
                        curHeight = (int) (startHeight + interval * curSteps);
                    }
                    final int  finalCurHeight = curHeight;
                    StickyLayout.this.post(new Runnable() {
                        public void run() {
                            StickyLayout.this.setHeaderHeight(finalCurHeight, set);
                        }
                    });
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    curSteps++;
                }

                // With set, each step also moves the clamp ceiling on the UI thread, so it ends
                // at endHeight.
                if (set) {
                    StickyLayout.this.post(new Runnable() {
                        public void run() {
                            StickyLayout.this.setOriginalHeaderHeight(endHeight);
                        }
                    });
                }
            }
        }.start();
    }

    /* ━━━━━━━━━━━━━━━━━━━━ 下拉事件处理接口 ━━━━━━━━━━━━━━━━━━━━ */
    public interface OnGiveUpTouchEventListener {
        /**
         * Called during vertical moves that the upward branch did not take; a true result together
         * with a downward drag of at least touchSlop makes the layout intercept.
         */
        public boolean shouldGiveUp(MotionEvent event);
    }

}
