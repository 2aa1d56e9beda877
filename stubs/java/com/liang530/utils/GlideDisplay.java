// Small replacement for com.liang530 (not served): image loading, handed on to Glide (served).
package com.liang530.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideDisplay {

    /** Loads {@code url} into {@code imageView}, showing {@code defaultRes} while loading and on failure. */
    public static void display(ImageView imageView, String url, int defaultRes) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
