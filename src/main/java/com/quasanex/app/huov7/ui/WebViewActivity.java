/*
 * In-app browser configured entirely by intent extras. Every static start method builds the same
 * base intent (title, url, fromPage) and adds at most one of gotoMain, gameId or urlParams, and
 * onCreate reads them back into fields. loadPage, used both at start and on pull to refresh, GETs
 * the url or POSTs urlParams as the body. A WebViewClient keeps http and https links inside the
 * view, hands other schemes to other apps, and stops the refresh spinner when a page finishes.
 * Back steps through the page history before the screen closes.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.view.WebView4Scroll;

/**
 * The in-app browser: a page by url (or posted with urlParams), pull to reload, back through the
 * page history. With a game id, the bar under the page leads to that game; with gotoMain, closing
 * returns to the main screen when it is not open.
 */
public class WebViewActivity extends ImmerseActivity {
    WebView4Scroll webView;
    SwipeRefreshLayout swrefresh;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    FrameLayout flGame;
    RelativeLayout huo_sdk_rl_title;
    LinearLayout ll_parent;
    ImageView iv_service;

    /**
     * Read once from the intent; loadPage uses url and urlParams on every load, including reloads.
     */
    private String url;
    private String urlParams;
    private String gameId;
    private boolean gotoMain;
    /**
     * Passed on to the title colouring and to the game detail page; 0 when the extra is absent.
     */
    private int fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        urlParams = intent.getStringExtra("urlParams");
        gameId = intent.getStringExtra("gameId");
        gotoMain = intent.getBooleanExtra("gotoMain", false);
        fromPage = intent.getIntExtra("fromPage", 0);
        tvTitleName.setText(intent.getStringExtra("title_name"));
        // The title bar's background is chosen from fromPage.
        BgColorUtils.setTitleBackground(fromPage, huo_sdk_rl_title, this);
        iv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXCustomerServiceUtil.contactCustomerService(WebViewActivity.this);
            }
        });
        // The game bar stays hidden unless a non-empty game id came with the intent.
        if (!TextUtils.isEmpty(gameId)) {
            flGame.setVisibility(View.VISIBLE);
            flGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailV2Activity.start(WebViewActivity.this, gameId, fromPage);
                }
            });
        }
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }
        });
        webView.setSwipeRefreshLayout(swrefresh);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled; the wide viewport together with overview mode
        // fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Returning false lets the WebView load web links itself.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                // Links of other apps (tel:, weixin:, ...) go to them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    // With no app for the scheme, startActivity throws; the catch turns that into
                    // a toast and the page stays as it is.
                    AileApplication.showToast(WebViewActivity.this, "未找到可打开该链接的应用");
                }
                // Returns true in both cases, so the WebView never tries to load a non-web scheme
                // itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Also runs after the first load, so the spinner is cleared however the load was
                // started.
                swrefresh.setRefreshing(false);
            }
        });
        // With no url nothing is loaded; the screen stays open with an empty page.
        if (TextUtils.isEmpty(url)) {
            AileApplication.showToast(this, "无效的请求地址");
        } else {
            loadPage();
        }
    }

    private void loadPage() {
        if (TextUtils.isEmpty(urlParams)) {
            webView.loadUrl(url);
        } else {
            // The body is sent without a leading "?": "?a=1&b=2" is posted as "a=1&b=2". getBytes
            // uses the default charset, which is UTF-8 on Android.
            webView.postUrl(url, (urlParams.startsWith("?") ? urlParams.substring(1) : urlParams).getBytes());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                // The left arrow acts like the system back key, so it steps through the page
                // history first.
                onBackPressed();
                break;
            case R.id.tv_titleRight:
                // The right entry closes the screen at once, skipping the history.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The view is detached from its parent first, so no layout still holds it when it is
        // destroyed.
        webView.destroy();
        super.onDestroy();
        // Only for pages started with gotoMain; a false initFlag is taken to mean the main screen
        // is not open, and it is launched on its first tab.
        if (gotoMain && !AileApplication.initFlag) {
            MainActivity.launch(this, 0, "");
        }
    }

    public static void start(Context context, String title, String url, int fromPage) {
        context.startActivity(intent(context, title, url, fromPage));
    }

    /** From the splash: with gotoMain, closing the page opens the main screen if it isn't open. */
    public static void start(Activity activity, String title, String url, boolean gotoMain, int fromPage) {
        activity.startActivity(intent(activity, title, url, fromPage).putExtra("gotoMain", gotoMain));
    }

    /** A page about one game (its news), with the way to the game under it. */
    public static void start(Context context, String title, String url, String gameId, int fromPage) {
        context.startActivity(intent(context, title, url, fromPage).putExtra("gameId", gameId));
    }

    /** The page is posted with urlParams (form fields, a leading "?" allowed). */
    public static void startWithParams(Context context, String title, String url, String urlParams, int fromPage) {
        context.startActivity(intent(context, title, url, fromPage).putExtra("urlParams", urlParams));
    }

    /**
     * The shared base of every start variant; each variant adds at most one extra to it.
     */
    private static Intent intent(Context context, String title, String url, int fromPage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", title);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", fromPage);
        return intent;
    }
}
