/*
 * Registers one global-layout observer on the decor view at construction. On each layout pass, the
 * observer compares the visible window frame height with the last height it kept and reports a
 * large drop or rise to the listener, which can be set later. The observer stays registered for as
 * long as the decor view's tree observer lives.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the visible height of the window's content drops
 * (or grows back) by more than 200 px.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                rootView.getWindowVisibleDisplayFrame(frame);
                int height = frame.height();
                // The first pass only records the starting height and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(visibleHeight - height);
                    }
                    // The kept height updates even when no listener is set, so a listener added
                    // later still compares against the current state.
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
