/*
 * share takes one of two paths, chosen by the event's platformName. When that is empty, it builds
 * a plain-text ACTION_SEND with the title as subject and the text plus url as body, wraps it in a
 * chooser and reports completion at once. Otherwise it looks the platform up in ShareSDK, fills
 * web-page ShareParams and leaves the outcome to ShareSDK's calls on the listener. shareTitle is
 * static, so one setShareTitle call affects every instance.
 */
package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a ShareDataEvent through its ShareSDK platform; without a platform the system share sheet,
 * titled with the last setShareTitle, lets the user pick where it goes.
 */
public class ShareUtil {
    private static String shareTitle = "分享";

    public static void setShareTitle(String title) {
        shareTitle = title;
    }

    public void share(Context context, ShareDataEvent event, PlatformActionListener listener) {
        // Null or empty text becomes "", so the body never holds the word null.
        String text = TextUtils.isEmpty(event.shareText) ? "" : event.shareText;
        if (TextUtils.isEmpty(event.platformName)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, event.title);
            // Text "hi" and url "u" give "hi u"; with no url the body is the text alone.
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(event.url) ? text : text + " " + event.url);
            Intent chooser = Intent.createChooser(send, shareTitle);
            // NEW_TASK lets a context that is not an Activity start the chooser.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
            // This is called right after the chooser opens, with a null platform and an empty map,
            // so it says nothing about whether the user went on to share; the listener must not be
            // null here.
            listener.onComplete(null, Platform.ACTION_SHARE, new HashMap<String, Object>());
            return;
        }
        Platform platform = ShareSDK.getPlatform(event.platformName);
        // An unknown or unregistered name reaches the listener as an error instead of throwing.
        if (platform == null) {
            listener.onError(null, Platform.ACTION_SHARE, new IllegalArgumentException("no platform " + event.platformName));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setText(text);
        params.setTitle(event.title);
        params.setTitleUrl(event.titleUrl);
        params.setUrl(event.url);
        params.setSiteUrl(event.siteUrl);
        // A bitmap wins over a resource id; with neither, no image is set.
        if (event.imageBitmap != null) {
            params.setImageData(event.imageBitmap);
        } else if (event.imageResId != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), event.imageResId));
        }
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
