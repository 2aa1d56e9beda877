/*
 * The three static account fields must be set before contactCustomerService builds its request. It
 * creates a WeChat API for the app id, checks that WeChat is installed and sends an
 * open-customer-service-chat request with the corp id and link. initWebView is separate and only
 * keeps one WebView alive in a static field.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.quasanex.app.huov7.base.AileApplication;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The customer-service entries: opens the WeChat customer-service chat through the WeChat SDK. The
 * account values are the app's WeChat settings; without the WeChat app the user is told so.
 */
public class WXCustomerServiceUtil {
    /** WeChat open-platform app id, enterprise (corp) id and customer-service link of the account. */
    public static String wxAppId = "";
    public static String corpId = "";
    public static String serviceUrl = "";

    private static WebView webView;

    public static void contactCustomerService(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        // Without WeChat installed, a toast says so and no request is sent.
        if (!api.isWXAppInstalled()) {
            AileApplication.showToast(context, "请先安装微信");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = serviceUrl;
        api.sendReq(req);
    }

    /** Creates one WebView early, so the first web page of the session doesn't wait for the engine. */
    public static void initWebView(Activity activity) {
        if (webView == null) {
            // Made on the application context, so the static view doesn't keep the activity alive
            // after it closes; later calls do nothing.
            webView = new WebView(activity.getApplicationContext());
        }
    }
}
