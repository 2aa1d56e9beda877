/*
 * Opens a checkout page in a WebView by posting a form rather than loading a URL. start() packs
 * url, title and toaccountid into the Intent. onCreate reads them back, fills the title bar, hides
 * the service button and sends the form as the POST body.
 */
package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

import java.nio.charset.StandardCharsets;

/**
 * The web checkout: posts the account to buy (toaccountid) and the user's token to url and shows
 * the order page it answers, under title.
 */
public class ChargeActivityForWap extends ImmerseActivity {

    public static void start(Context context, String url, String title, String toAccountId) {
        Intent starter = new Intent(context, ChargeActivityForWap.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        starter.putExtra("toaccountid", toAccountId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_for_wap);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden so only the back button and the title show in this page's title bar.
        findViewById(R.id.tv_service).setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The body is built by plain concatenation: id 42 and token abc give
        // "toaccountid=42&user_token=abc". A missing extra would be sent as the text null.
        String form = "toaccountid=" + getIntent().getStringExtra("toaccountid") + "&user_token=" + AppLoginControl.getToken();
        // postUrl sends the UTF-8 bytes as the body of a POST to the url extra.
        webView.postUrl(getIntent().getStringExtra("url"), form.getBytes(StandardCharsets.UTF_8));
    }
}
