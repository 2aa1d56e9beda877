/*
 * Robolectric tests of the in-app browser's start methods, WebViewActivity and
 * WebViewNoBkActivity, and of ServiceActivity's contact page. setUp starts TestServer without a
 * login and builds a plain host activity whose shadow records every intent a start method sends.
 * Each test calls a start method, takes the next recorded intent and builds the target activity
 * from it, so the extras a screen reads are exactly those its starter wrote. Checks read the title
 * views, the URL the WebView last loaded, toasts, and the intents the opened screens start in
 * turn.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The in-app browser's starters and the customer-service page. */
@RunWith(RobolectricTestRunner.class)
public class WebAndServiceTest {
    /**
     * Used to reach the connectivity service and the application's shadow.
     */
    private AileApplication app;
    /** The screen the app starts these from. */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // A static field, so it is set in every setUp rather than left as an earlier test stored
        // it.
        AileApplication.initFlag = false;
    }

    private ActivityController<WebViewActivity> openPage() {
        // getNextStartedActivity removes the intent it returns, so each start() must be followed
        // by exactly one read.
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void theStartersOpenAPageAGamesNewsAndASplashAdThatReturnsToTheMainScreen() {
        String notes = AppApi.getApiUrlV7("news/buyNotes");
        // The four-argument starter with type 2 loads the URL as given and keeps the game bar
        // (flGame) hidden.
        WebViewActivity.start(host, "交易须知", notes, 2);
        WebViewActivity page = openPage().get();
        assertEquals("交易须知", page.tvTitleName.getText().toString());
        assertEquals(notes, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.flGame.getVisibility());
        page.iv_service.performClick();
        // This toast is what the service icon shows when the app it needs is not installed, which
        // is the case under Robolectric.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // With a game id ("1"), the game bar opens GameDetailV2Activity for that id.
        WebViewActivity.start(host, "开服公告", AppApi.getApiUrlV7("news/webdetail/7"), "1", 0);
        WebViewActivity news = openPage().get();
        news.flGame.performClick();
        Intent game = shadowOf(news).getNextStartedActivity();
        assertEquals(GameDetailV2Activity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("gameId"));

        // Started from news, so the intent is read from news' shadow, not the host's.
        WebViewActivity.start(news, "活动", notes, true, 0);
        ActivityController<WebViewActivity> ad = Robolectric.buildActivity(WebViewActivity.class, shadowOf(news).getNextStartedActivity()).setup();
        // MainActivity is started during teardown, so the intent is read after destroy().
        ad.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(ad.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActivityPageIsPostedWithItsParamsAndOnlyWithANetwork() {
        String url = AppApi.getApiUrlV7("activity/detail");
        WebViewNoBkActivity.start(host, "周末充值返利", url, "?activity_id=1", 0, "1");
        Intent open = shadowOf(host).getNextStartedActivity();
        // The query string travels as the "urlParams" extra, separate from the URL.
        assertEquals("?activity_id=1", open.getStringExtra("urlParams"));
        WebViewNoBkActivity page = Robolectric.buildActivity(WebViewNoBkActivity.class, open).setup().get();
        assertEquals("周末充值返利", page.tvTitleName.getText().toString());
        assertEquals(View.VISIBLE, page.iv_share.getVisibility());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, start() shows the toast and sends no intent.
        shadowOf(network).setActiveNetworkInfo(null);
        WebViewNoBkActivity.start(host, "周末充值返利", url, "", 0, "1");
        assertEquals("网络不通，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // Null because the intent from the first start() was already taken.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anActivityPageClosesOnBackOnlyAndLeavesLinksNoAppTakes() {
        WebViewNoBkActivity.start(host, "周末充值返利", AppApi.getApiUrlV7("activity/detail"), "?activity_id=1", 0, "1");
        WebViewNoBkActivity page = Robolectric.buildActivity(WebViewNoBkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Keys other than back do not close the page.
        assertFalse(page.isFinishing());

        // A link of an app that isn't installed is not the page's to load, and nothing opens it.
        shadowOf(app).checkActivities(true);
        WebView web = page.findViewById(R.id.webView);
        // True means the WebView does not load the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("weixin://dl/business")));
        assertFalse(page.isFinishing());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /**
     * Only the URL varies: a main-frame GET with a user gesture, no redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    @Test
    public void servicePageShowsTheContactsFromTheServer() {
        ServiceActivity.start(host);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The contacts come from the server's reply, so the test waits until the phone number has
        // been filled in.
        TestServer.idleUntil(() -> service.tvTel.getText().length() > 0);
        assertEquals("400-800-8888", service.tvTel.getText().toString());
        assertEquals("服务时间：9:00-22:00", service.stvServiceTime.getText().toString());
        assertEquals(1, service.lvServiceQq.getAdapter().getCount());

        service.tvTel.performClick();
        // A tap on the number starts a "tel:" intent carrying it.
        assertEquals("tel:400-800-8888", shadowOf(service).getNextStartedActivity().getData().toString());
        // The adapter builds the first group row directly, without any layout, and the test clicks
        // it.
        service.lvQqGroup.getAdapter().getView(0, null, service.lvQqGroup).performClick();
        String join = shadowOf(service).getNextStartedActivity().getData().toString();
        // The join link is checked only at its start and end.
        assertTrue(join.startsWith("mqqopensdkapi://bizAgent/qm/qr?") && join.endsWith("k1a2b3c4"));
    }
}
