/*
 * Chooses how to load the text by how it starts.
 */
package com.quasanex.app.huov7.util;

import android.webkit.WebView;

import com.quasanex.app.huov7.http.AppApi;

/**
 * Shows server text in a WebView: a link is opened, anything else is shown as an HTML body.
 */
public class WebViewShowUtils {

    public static void loadContent(WebView webView, String content) {
        // Null leaves whatever the view shows now.
        if (content == null) {
            return;
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            AppApi.loadHtmlContent(webView, "<body>" + content + "</body>");
        }
    }
}
