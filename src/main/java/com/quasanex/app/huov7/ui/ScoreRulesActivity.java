/*
 * Shows the points-shop rules page in a WebView loaded from the AppApi "goods/cent_rule" URL.
 * loadRules sets the title, enables JavaScript and network images, and installs a client that
 * keeps every link inside the WebView. After each page finishes loading, the client runs
 * injectImageScaling, which makes images fit the view width. The back button closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

public class ScoreRulesActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView_content)
    WebView webViewContent;

    /**
     * The switch has one case, because the back button is the only view bound to this handler.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rules);

        ButterKnife.bind(this);

        loadRules();
    }

    private void loadRules() {
        tvTitleName.setText("积分商城说明");

        String url = AppApi.getApiUrlV7("goods/cent_rule");
        // Always allowing mixed content lets an HTTPS page load HTTP resources. The call sits behind a
        // version check because the setting is newer than older API levels.
        if (Build.VERSION.SDK_INT > 21) {
            webViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images are explicitly allowed to load.
        webViewContent.getSettings().setBlockNetworkImage(false);

        // JavaScript must be on for the javascript: URL sent by injectImageScaling to run.
        webViewContent.getSettings().setJavaScriptEnabled(true);

        webViewContent.setWebViewClient(new ArticleWebViewClient());
        webViewContent.loadUrl(url);
    }

    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached through links, so each one
            // gets its images scaled.
            injectImageScaling();
        }
    }

    // Scales page images down to the WebView width
    private void injectImageScaling() {
        // Each img gets max-width 100% and height auto, which shrinks wide images to the view
        // width while keeping their aspect ratio.
        String javaScript = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];      " +
                " img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()";

        // A javascript: URL runs the script in the current page instead of navigating away.
        webViewContent.loadUrl(javaScript);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
