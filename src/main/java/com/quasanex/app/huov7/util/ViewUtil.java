/*
 * A static helper that writes a pixel size into a view's layout params.
 */
package com.quasanex.app.huov7.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /** Sets the view's size in pixels. */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no params gets plain ViewGroup ones, so the size is kept until the view is
        // added to a parent.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        // setLayoutParams is what makes the view lay out again at the new size.
        view.setLayoutParams(params);
    }
}
