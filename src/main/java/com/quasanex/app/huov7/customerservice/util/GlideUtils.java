/*
 * Loads an image from a URL string into an ImageView with Glide, showing a default image while it
 * loads and a failure image if the load fails.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;

public class GlideUtils {

    public static void loadImage(Context context,final String url, final ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.default_img_failed);
        // Glide.with ties the request to the lifecycle of the given context.
        RequestManager manager = Glide.with(context);
        RequestBuilder<Drawable> requestBuilder = manager.load(url);
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
