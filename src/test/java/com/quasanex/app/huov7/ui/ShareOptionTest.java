/*
 * Checks that a choice on a share sheet reaches the screen that showed it, on the account page,
 * the main screen and the blue crystal card. Each test replaces EventBus's default instance before
 * the server starts. It then opens a screen, taps its share control and taps a target on the
 * latest dialog. copyLink holds the copy-link checks the screens share. The main-screen test reads
 * the sticky ShareOptionEvent left on the fresh bus to see which target was posted.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sheets of share targets (ShareOptionDialogUtil through its listeners $1 to $6, ShareOptionDialogUtillanjingka): a choice goes to the screen that showed it. */
@RunWith(RobolectricTestRunner.class)
public class ShareOptionTest {

    @Before
    public void setUp() throws Exception {
        // Screens of earlier tests are never destroyed and would answer a choice too: each test starts on a fresh bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The first argument is null because the field is static.
        bus.set(null, null);
        TestServer.start();
        TestServer.login();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** Taps copy link on the latest sheet: it closes and the screen's handler copies the share link. */
    private static Dialog copyLink(Context app) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        LoginActivityTest.tap(sheet.findViewById(R.id.ll_copy));
        assertFalse(sheet.isShowing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppApi.getApiUrlV7("share/read"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        return sheet;
    }

    @Test
    public void aChoiceIsHandledByTheAccountPage() {
        Context app = RuntimeEnvironment.getApplication();
        SellDetailActivity page = Robolectric.buildActivity(SellDetailActivity.class,
                new Intent(app, SellDetailActivity.class).putExtra("toaccountid", "1").putExtra("fromPage", 2)).setup().get();
        // The account page's sheet needs the loaded detail, so the test waits for accountDetail as
        // SellDetailActivityTest does.
        TestServer.idleUntil(() -> page.accountDetail != null);

        // iv_title_down shows the sheet at once; copyLink follows with no wait for a reply.
        LoginActivityTest.tap(page.findViewById(R.id.iv_title_down));
        Dialog sheet = copyLink(app);

        // A platform before the page fetched its share data: refused, nothing is shared.
        LoginActivityTest.tap(page.findViewById(R.id.iv_title_down));
        // The page's share data was never fetched in this test, so choosing WeChat is refused with
        // a toast.
        LoginActivityTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        assertEquals("暂未获取到分享信息，请稍后再试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChoiceIsHandledByTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        ((AileApplication) app).saveString("userId", "1");
        // The launch starts from LoginActivityTest.host(), and next returns the MainActivity that
        // was started, already set up.
        MainActivity.launch(LoginActivityTest.host(), 0, "");
        MainActivity main = LoginActivityTest.next((android.app.Application) app, MainActivity.class);
        LoginActivityTest.tap(main.findViewById(R.id.iv_share_home));
        // share/detail answered: the sheet opens.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy) != null);
        Dialog sheet = copyLink(app);

        // A platform: QQ's listener posts the event the main screen handles; it shares the fetched data, no refusal or failure shown.
        LoginActivityTest.tap(main.findViewById(R.id.iv_share_home));
        // A dialog other than sheet must appear, or the closed first sheet would satisfy the wait
        // before the second share/detail reply.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq) != null);
        Dialog second = ShadowDialog.getLatestDialog();
        LoginActivityTest.tap(second.findViewById(R.id.ll_qq));
        assertFalse(second.isShowing());
        // The sticky event remains on the bus after delivery; 4 is the type carried by QQ's choice
        // here.
        assertEquals(4, EventBus.getDefault().getStickyEvent(ShareOptionEvent.class).type);
        // The latest toast is still the copy-link one, so the QQ share added no toast of its own.
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBlueCrystalCardSharesThroughItsSheetOnceShareDataCame() {
        Context app = RuntimeEnvironment.getApplication();
        ((AileApplication) app).saveString("userId", "1");
        // BlueCrystalActivity.start is given the host activity, and next returns the card screen
        // it started.
        BlueCrystalActivity.start(LoginActivityTest.host());
        BlueCrystalActivity card = LoginActivityTest.next((android.app.Application) app, BlueCrystalActivity.class);
        LoginActivityTest.tap(card.findViewById(R.id.iv_share));
        // share/detail answered: the sheet opens; WeChat's stand-in takes the share.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        LoginActivityTest.tap(sheet.findViewById(R.id.ll_wx));
        assertFalse(sheet.isShowing());
        // The success toast comes after the share runs, so it is awaited rather than read at once.
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
