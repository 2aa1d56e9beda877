/*
 * Both constructors end in the two-argument one, which sets CENTER_CROP, so the picture fills the
 * view and is cut at the edges rather than stretched.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The header picture of a game's page, drawn to fill its width.
 */
public class DrawCanvas extends AppCompatImageView {

    public DrawCanvas(Context context) {
        this(context, null);
    }

    public DrawCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
