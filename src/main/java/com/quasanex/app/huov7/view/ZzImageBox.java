/*
 * Lays images out left to right as fixed-size squares. Each setImages call replaces the whole row
 * and loads every address through GlideDisplay with a placeholder.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.util.List;

/** A row of the listing's screenshots on the sell form. */
public class ZzImageBox extends LinearLayout {

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows images in place of the ones shown; null shows none. */
    public void setImages(List<String> images) {
        removeAllViews();
        if (images == null) {
            return;
        }
        // 80 dp converted to pixels. At density 2.0 each square is 160px wide and tall, with a
        // 16px right margin (size / 10).
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (String image : images) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 10;
            addView(imageView, params);
            GlideDisplay.loadImageWithPlaceholder(imageView, image, R.mipmap.icon_load);
        }
    }
}
