/*
 * A plain holder of share content read by ShareUtil.share; an imageResId of 0 means no resource
 * picture, and it is only used when imageBitmap is null.
 */
package com.quasanex.app.huov7.sharesdk;

import android.graphics.Bitmap;

/**
 * What is shared: text, title, links, the platform (ShareSDK's platform NAME; empty lets the user
 * choose) and the picture, as a bitmap or a resource.
 */
public class ShareDataEvent {
    public String shareText;
    public String title;
    public String titleUrl;
    public String url;
    public String siteUrl;
    public String readUrl;
    public String platformName;
    public Bitmap imageBitmap;
    public int imageResId;
}
