package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.liang530.views.convenientbanner.holder.Holder;

/**
 * A banner page holder. createView makes the page's ImageView, and updateUI loads the ad
 * image into that view.
 */
public class NetImageHolderView implements Holder<AdImage> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, AdImage data) {

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.gg);
        // createView must have run first. Otherwise imageView is null and this line
        // throws.
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(imageView.getContext()).load(data.getImage());
        requestBuilder.apply(options);
        requestBuilder.into(imageView);
    }
}
