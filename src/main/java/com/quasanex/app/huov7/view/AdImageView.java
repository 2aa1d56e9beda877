/*
 * setAdImage loads the picture and also makes the view its own click listener, so a tap does
 * nothing until it has been called. onClick reads the stored ad and passes imageSource on to every
 * target page except the coupon page.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.GlideDisplay;

/**
 * An ad's image; a tap opens what the ad points at, by type as the home banners do: "1" a page,
 * "2" a game, "3" a gift, "4" a coupon.
 */
public class AdImageView extends ImageView implements View.OnClickListener {
    private AdImage adImage;
    private int imageSource;

    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdImage(AdImage adImage, int imageSource) {
        this.adImage = adImage;
        this.imageSource = imageSource;
        // The launcher icon shows until the ad's image has loaded.
        GlideDisplay.loadImageWithPlaceholder(this, adImage.getImage(), R.mipmap.ic_launcher);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A type "1" ad with an empty url does nothing, and any type outside "1" to "4" does
        // nothing either.
        if ("1".equals(adImage.getType()) && !TextUtils.isEmpty(adImage.getUrl())) {
            WebViewActivity.start(context, "", adImage.getUrl(), imageSource);
        } else if ("2".equals(adImage.getType())) {
            // Appending "" turns the target into a string, whatever its type.
            GameDetailV2Activity.start(context, adImage.getTarget() + "", imageSource);
        } else if ("3".equals(adImage.getType())) {
            GiftDetailActivity.start(context, adImage.getTarget() + "", imageSource);
        } else if ("4".equals(adImage.getType())) {
            // The coupon page is the only one started without imageSource.
            CouponDetailActivity.start(context, adImage.getTarget() + "");
        }
    }
}
