/*
 * A FrameLayout subclass with no behaviour of its own: each of its three constructors only
 * forwards its arguments to the matching FrameLayout constructor, so it acts exactly like a plain
 * FrameLayout.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MFramlayout extends FrameLayout {
    public MFramlayout(@NonNull Context context) {
        super(context);
    }

    public MFramlayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MFramlayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
