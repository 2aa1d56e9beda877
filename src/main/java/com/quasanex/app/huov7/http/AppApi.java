/*
 * Builds the app's server URLs, optionally redirecting their host through system properties, and
 * renders HTML fragments in a WebView. Also builds request parameters signed with an MD5 over
 * caller-supplied params, a seconds timestamp and the client key.
 */
package com.quasanex.app.huov7.http;

import android.text.TextUtils;
import android.webkit.WebView;

import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.security.MD5;

public class AppApi {

    /**
     * Host setting: the system property "huov7.host" (host:port, e.g. "127.0.0.1:8080") takes the place
     * of the host of every URL the code names, "huov7.host.<named host>" of one host only. Unset, the
     * URL stays as named. Under the setting https and wss become http and ws. The chat's socket address is
     * hidden in the code (""): "huov7.host.chat" gives it whole, read by ChatActivity.
     */
    public static String hostUrl(String url) {
        // start points just past "://", and a URL without "://" gives start 2.
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        // The per-host property wins, and the general one is only the fallback.
        String to = System.getProperty("huov7.host." + url.substring(start, end), System.getProperty("huov7.host"));
        if (TextUtils.isEmpty(to)) {
            return url;
        }
        return url.substring(0, start - 3).replaceFirst("^(http|ws)s$", "$1") + "://" + to + url.substring(end);
    }

    public static String getApiUrl(String apiPath) {
        // apiPath is appended after the host mapping, so it is never scanned for a host.
        String url = hostUrl("http://api.gamehub.example/api2/") + apiPath;
        return url;
    }


    public static String getApiUrlV7(String apiPath) {
        String url = hostUrl("http://api.gamehub.example/api/index.php/v7/") + apiPath;
        return url;
    }


    public static void loadHtmlContent(WebView webView, String htmlContent) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        String html = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml>" +
                "<head><meta http-equiv=Content-Type content=\"text/html;charset=utf-8\"></head>"
                + htmlContent + "</html>";
        // A null base URL leaves relative links in the fragment unresolved against any site.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public static HttpParams createSignedParams(String params) {
        HttpParams httpParams = new HttpParams();
        // Unix time in seconds, not milliseconds.
        long timestamp = System.currentTimeMillis() / 1000;
        httpParams.put("app_id", SdkConstant.HS_APPID);
        httpParams.put("client_id", SdkConstant.HS_CLIENTID);
        httpParams.put("from", SdkConstant.FROM);
        // This value must be the same one appended to the signed string below.
        httpParams.put("timestamp", timestamp + "");

        // 签名: 参数 + 时间戳 + 客户端密钥
        StringBuffer sb = new StringBuffer(params);
        sb.append(timestamp);
        sb.append(SdkConstant.HS_CLIENTKEY);
        httpParams.put("sign", MD5.md5(sb.toString()));
        httpParams.put("agentgame", SdkConstant.HS_AGENT);
        // The token is sent only when logged in with a non-empty token.
        if (!TextUtils.isEmpty(AppLoginControl.getToken())) {
            httpParams.put("user_token", AppLoginControl.getToken());
        }
        return httpParams;
    }
}
