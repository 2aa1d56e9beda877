/*
 * Wraps Glide so every load is center-cropped into the target ImageView. The methods differ only
 * in source and fallback: either a caller-given placeholder resource, or the shared
 * placeholderColor for URL errors and file loads.
 */
package com.quasanex.app.huov7.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载
 */

public class GlideDisplay {
    /**
     * Public and mutable, so changing it alters the fallback for every later loadImage and
     * loadImageFile call.
     */
    public static int placeholderColor = android.R.color.darker_gray;

    /**
     * 使用指定的占位资源加载图片
     *
     * @param v
     * @param url
     * @param place_holer_res 占位资源
     */
    public static void loadImageWithPlaceholder(ImageView v, String url, int place_holer_res) {

        RequestOptions options = new RequestOptions().error(place_holer_res).centerCrop().placeholder(place_holer_res);

        RequestBuilder<Drawable> builder = Glide.with(v.getContext())
                .load(url);
        // apply merges the options into the builder before into() starts the request. into ties
        // the load to the view, so a newer load on the same view replaces an older one.
        builder.apply(options);
        builder.into(v);
    }

    /**
     * 提供默认资源
     *
     * @param v
     * @param url
     */
    public static void loadImage(ImageView v, String url) {


        // Only an error fallback is set here; no placeholder drawable is supplied while loading.
        RequestOptions options = new RequestOptions().centerCrop().error(placeholderColor);

        RequestBuilder<Drawable> builder = Glide.with(v.getContext())
                .load(url);
        builder.apply(options);
        builder.into(v);
    }

    /**
     * 加载本地图片文件
     *
     * @param v
     * @param f
     */
    public static void loadImageFile(ImageView v, File f) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(placeholderColor)
                .error(placeholderColor);

        RequestBuilder<Drawable> builder = Glide.with(v.getContext())
                .load(f);
        builder.apply(options);
        builder.into(v);
    }
}
