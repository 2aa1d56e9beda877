/*
 * Wraps the fragment in a full page, with a viewport set to the device width and a style that
 * keeps images within it, and loads that page as data.
 */
package com.quasanex.app.huov7.util;

import android.webkit.WebView;

public class StringUtil {

    /** Shows an HTML fragment in the web view, with images scaled down to its width. */
    public static void showHtml(WebView webView, String html) {
        // A null fragment becomes an empty body, so the view still gets a blank page.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
