/*
 * Exercises the invite screen in this package, the coin record screens, and the MakeMoneyActivity
 * of the ui package, all under Robolectric against the stub API server. open launches the screen
 * through its start method and builds it from the recorded intent; tap clicks and then drains the
 * main looper so dialogs and starts posted by the click have run. TestServer.idleUntil waits for
 * server replies, done finds the share the server marked done, and tearDown settles pending
 * replies. Tests that need a user call TestServer.login before opening a screen.
 */
package com.quasanex.app.huov7.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The make-money (invite friends) screen: the user's invite figures, and sharing the invitation. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest {
    /**
     * The application Robolectric runs; started intents, the clipboard and the latest popup are
     * read through it.
     */
    private Application app;
    private Activity host;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The screen as its callers open it (MakeMoneyActivity.start). */
    private MakeMoneyActivity open() {
        MakeMoneyActivity.start(host);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MakeMoneyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MakeMoneyActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // Null when the screen has no view with that id, so a missing view fails the equality
        // check instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        // Running the queued main-looper work makes dialogs, toasts and activity starts posted by
        // the click visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invitingShowsTheFiguresAndReportsACompletedShare() {
        TestServer.login();
        ((AileApplication) app).saveString("userId", "1");
        MakeMoneyActivity screen = open();
        // The figures come from the network, so wait for the income before reading friends and
        // tv_income_sy.
        TestServer.idleUntil(() -> "5".equals(text(screen, R.id.tv_income)));
        assertEquals("1", text(screen, R.id.tv_friends));
        assertEquals("9", text(screen, R.id.tv_income_sy));

        // The invitation sheet: WeChat's stand-in takes the share, and the server is told it was done.
        tap(screen.findViewById(R.id.tv_invite));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_wx));
        // Picking a share target closes the sheet.
        assertFalse(sheet.isShowing());
        // The server flags the share only after share/notify arrives, so poll until one carries
        // done.
        TestServer.idleUntil(() -> done() != null);
        assertEquals(1, done().get("done").getAsInt());
        assertEquals("1", done().get("user_id").getAsString());

        tap(screen.findViewById(R.id.tv_share_invite));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built on the stub server's port, so it comes from the server's reply.
        assertEquals("http://127.0.0.1:" + server.port() + "/share/read", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    /** The share that share/notify marked done, or null. */
    private JsonObject done() {
        // Returns the first share carrying a done field, in list order.
        for (JsonElement share : server.list("shares")) {
            if (share.getAsJsonObject().has("done")) {
                return share.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void loggedOutTheInviteAsksForALoginAndTheCouponGamesStillShow() {
        MakeMoneyActivity screen = open();
        tap(screen.findViewById(R.id.tv_invite));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No sheet opened: the login redirect takes its place.
        assertNull(ShadowDialog.getLatestDialog());

        // The games the coupon can't be used in, from game/list, in a popup.
        tap(screen.findViewById(R.id.tv_bukekan_youhuiquan_share));
        // The popup appears only after game/list replies, so wait for it.
        TestServer.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow games = shadowOf(app).getLatestPopupWindow();
        assertTrue(games.isShowing());
        // Game/list gives one game here.
        assertEquals(1, ((RecyclerView) games.getContentView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void theCoinRecordScreensOpenByTheirIntents() {
        // Built directly from explicit intents rather than start methods; the detail gets id 1 as
        // an int extra.
        CoinRecordActivity coins = Robolectric.buildActivity(CoinRecordActivity.class, new Intent(app, CoinRecordActivity.class)).setup().get();
        assertEquals("金币记录", text(coins, R.id.tv_titleName));
        assertEquals(2, ((SegmentTabLayout) coins.findViewById(R.id.tab)).getTabCount());
        CoinIncomeDetailActivity detail = Robolectric.buildActivity(CoinIncomeDetailActivity.class,
                new Intent(app, CoinIncomeDetailActivity.class).putExtra("id", 1)).setup().get();
        assertEquals("收入详情", text(detail, R.id.tv_titleName));
        // The title's back arrow finishes the detail.
        tap(detail.findViewById(R.id.iv_titleLeft));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theUiCopyOfTheScreenShowsTheSameFigures() {
        // Logged in, but unlike the first test no userId is saved.
        TestServer.login();
        // Fully qualified to tell the ui-package screen apart from the one in this package.
        com.quasanex.app.huov7.ui.MakeMoneyActivity screen = Robolectric.buildActivity(com.quasanex.app.huov7.ui.MakeMoneyActivity.class,
                new Intent(app, com.quasanex.app.huov7.ui.MakeMoneyActivity.class)).setup().get();
        TestServer.idleUntil(() -> "5".equals(text(screen, R.id.tv_income)));
        assertEquals("分享好友", text(screen, R.id.tv_titleName));
        assertEquals("1", text(screen, R.id.tv_friends));
    }
}
