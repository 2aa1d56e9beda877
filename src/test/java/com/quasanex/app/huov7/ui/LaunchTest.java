/*
 * Walks the app's launch screens under Robolectric against a stub API server. Each test builds an
 * activity, takes the intent it started from the shadow application, and builds the next screen
 * from that intent, so control passes from screen to screen by hand. A fresh server is started
 * before each test, and TestServer.settle runs after it. waitFor moves the main looper's clock
 * forward in 50 ms steps while a condition is polled, so delayed posts such as the splash
 * countdown and network callbacks get to run.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.google.gson.Gson;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** The launch path: launcher, agreement, start screen (permissions, SDK init, splash) and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Granted up front by the tests that must get past the start screen's permission step;
     * aDeniedPermissionClosesTheStartScreen leaves them ungranted, and the start screen then opens
     * PermissionUtils.PermissionActivity.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CAMERA};
    /**
     * Used both as the shadow that queues started intents and, cast to AileApplication, as the
     * store for saved strings such as AgreementId.
     */
    private Application app;
    /**
     * Tests read its data after the fact, for example its "startups" entry, to check what the app
     * sent.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The title-bar test also calls settle mid-test so that a pending answer arrives before
        // the next request; here it runs at the end of every test.
        TestServer.settle();
    }

    @Test
    public void firstRunAcceptsTheAgreementAndReachesTheMainScreen() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The manifest's launcher intent, so the first screen built is the one the system would
        // open.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(AFirstActivity.class, launcher).setup();

        // With no AgreementId stored yet, the launcher screen's first started screen must be the
        // agreement.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, nextStarted(AgreementActivity.class)).setup().get();
        waitFor(() -> agreement.ll_tongyi.getVisibility() == View.VISIBLE);
        assertEquals(2, agreement.viewpager.getAdapter().getCount());
        // The pager holds two pages: the first tap only pages from 0 to 1, and AgreementId is
        // still read back as "" afterwards; the second tap stores it and finishes the screen.
        agreement.tv_agree.performClick();
        waitFor(() -> agreement.viewpager.getCurrentItem() == 1);
        assertEquals("", ((AileApplication) app).readString("AgreementId"));
        agreement.tv_agree.performClick();
        assertEquals("AgreementId", ((AileApplication) app).readString("AgreementId"));
        assertTrue(agreement.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, nextStarted(StartActivity.class)).setup().get();
        // The SDK start-up reached the server; the splash from system/get_splash counts down to the main screen.
        waitFor(() -> server.data.has("startups") && start.splashData != null);
        assertEquals("星海纪元", start.splashData.getTitle());
        // A polling wait rather than nextStarted, because MainActivity is started only after the
        // splash countdown, which needs the clock to advance.
        Intent main = waitForStarted(MainActivity.class);
        assertEquals(0, main.getIntExtra("position", -1));
        assertTrue(start.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView feed = mainActivity.findViewById(R.id.recy_main_tj);
        // The home feed: the shortcut row, then the server's four games, its activity and its topic.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 7);
        assertEquals("星海纪元", mainActivity.et_search_main.getHint().toString());
    }

    @Test
    public void theAgreementPagesLoadAgainAfterARecreate() {
        // Built without an intent, so no extras reach the screen.
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class).setup();
        waitFor(() -> controller.get().ll_tongyi.getVisibility() == View.VISIBLE);
        // Rebuilt by the system (a rotation, say): the pager's pages come back from the saved state.
        controller.recreate();
        AgreementActivity agreement = controller.get();
        // Only the first page has been given its HTML at this point; the second loads only after
        // the agree tap, which the check at the end expects to make the count 2.
        waitFor(() -> agreement.ll_tongyi.getVisibility() == View.VISIBLE && shownPages(agreement).size() == 1);
        assertTrue(shownPages(agreement).get(0).contains("星河平台用户协议"));
        agreement.tv_agree.performClick();
        waitFor(() -> shownPages(agreement).size() == 2);
        assertTrue(shownPages(agreement).get(1).contains("用户隐私声明"));
    }

    /** What the agreement pages' WebViews were given to show, in the order the screen holds the pages. */
    private static List<String> shownPages(AgreementActivity agreement) {
        List<String> shown = new ArrayList<>();
        for (Fragment page : agreement.getSupportFragmentManager().getFragments()) {
            // Pages whose view is not created yet, or that have no tv_content WebView, are
            // skipped.
            WebView web = page.getView() == null ? null : page.getView().findViewById(R.id.tv_content);
            // The shadow returns null for a WebView that was never given data, so those pages are
            // left out too, and the list's size counts only pages that were loaded.
            ShadowWebView.LoadDataWithBaseURL loaded = web == null ? null : shadowOf(web).getLastLoadDataWithBaseURL();
            if (loaded != null) {
                shown.add(loaded.data);
            }
        }
        return shown;
    }

    @Test
    public void laterRunGoesStraightToTheStartScreen() {
        ((AileApplication) app).saveString("AgreementId", "AgreementId");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The "chat" extra on the launcher intent must be carried over to the start screen's
        // intent.
        AFirstActivity first = Robolectric.buildActivity(AFirstActivity.class, launcher.putExtra("chat", "chat")).setup().get();
        Intent start = nextStarted(StartActivity.class);
        assertEquals("chat", start.getStringExtra("chat"));
        assertTrue(first.isFinishing());
    }

    @Test
    public void aDeniedPermissionClosesTheStartScreen() {
        // No permissions are granted here, so the start screen asks through
        // PermissionUtils.PermissionActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        PermissionUtils.PermissionActivity ask = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class,
                nextStarted(PermissionUtils.PermissionActivity.class)).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // PERMISSION_GRANTED is 0, so the new array answers every permission with granted; only
        // the first entry is then set to denied.
        int[] answers = new int[asked.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        ask.onRequestPermissionsResult(1, asked, answers);
        assertTrue(start.isFinishing());
        assertEquals("权限拒绝将无法使用程序", ShadowToast.getTextOfLatestToast());
        // Five seconds of looper time lets any delayed start run; then every queued intent is
        // drained, and none may be MainActivity (an intent with no component is compared as "").
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
    }

    @Test
    public void aFailedSdkInitStopsOnlyWithoutAStoredToken() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Points the app's host at a port where no server is expected, so the SDK start-up request
        // fails.
        System.setProperty("huov7.host", "127.0.0.1:1");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("进入app失败"));
        // Even after five seconds the screen stays open and starts nothing when no token is
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the same failing host but a stored token, the start screen goes on to the main
        // screen.
        AppLoginControl.setToken("stored-token");
        StartActivity withToken = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitForStarted(MainActivity.class);
        assertTrue(withToken.isFinishing());
    }

    @Test
    public void thePositionExtraOpensItsTab() {
        TestServer.login();
        MainActivity main = openMain(3);
        assertEquals(3, main.mainVp.getCurrentItem());
        // Tab 3 of the pager adapter is the personal-centre fragment; its nickname is filled from
        // the logged-in test user's data.
        MainMineFragmentNew mine = (MainMineFragmentNew) ((com.quasanex.app.huov7.adapter.MainVpAdapter) main.mainVp.getAdapter()).getFragment(3);
        waitFor(() -> mine.getView() != null && "测试玩家".equals(((TextView) mine.getView().findViewById(R.id.tv_nickName)).getText().toString()));
        // The title bar of the personal centre: the search box gives way to its title.
        assertEquals(View.VISIBLE, main.tv_geren.getVisibility());

        // A new intent on a running MainActivity switches the pager to its "position" extra.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("position", 1));
        assertEquals(1, main.mainVp.getCurrentItem());
    }

    @Test
    public void aMessageChatExtraOpensTheMessagesWithTheirTheme() {
        // Launched with position 0 and "message", the main screen must open MessageActivity on
        // setup, passing the position as fromPage.
        MainActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 0, "message");
        Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        Intent messages = nextStarted(MessageActivity.class);
        assertEquals(0, messages.getIntExtra("fromPage", -1));
    }

    @Test
    public void theSearchPopupShowsHotTypesAndSearchesTheTypedWord() {
        MainActivity main = openMain(0);
        main.ll_home_search.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView hot = popup.getContentView().findViewById(R.id.rcy_hot_search);
        // Three hot types come from the stub server.
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        ((EditText) popup.getContentView().findViewById(R.id.et_search_main)).setText("剑影");
        popup.getContentView().findViewById(R.id.iv_tosearch).performClick();
        // The typed word is searched, not the hint.
        assertEquals("剑影", nextStarted(SearchActivity.class).getStringExtra("str"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void theTitleBarShowsTheUnreadCountAndOpensItsEntries() {
        // No login here, so the first unread-count request is made as a guest.
        MainActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 0, "");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        MainActivity main = controller.get();
        TestServer.settle(); // the guest's count, answered before the login below asks again
        assertEquals(View.GONE, main.tv_msg_num.getVisibility());
        // Without a user, messages ask for the login first, which then opens them on this tab.
        main.iv_gotoMsg_home.performClick();
        // Popping this intent also asserts that the login screen was the next one started.
        assertEquals("MessageActivity", nextStarted(LoginActivity.class).getStringExtra("targetActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        // The customer-service entry shows the asserted toast when the messaging app it needs is
        // not installed.
        main.iv_service_custom.performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        TestServer.login();
        // Pausing and resuming makes the screen ask for the count again, now as the logged-in
        // user, whose count is 1.
        controller.pause().resume();
        waitFor(() -> main.tv_msg_num.getVisibility() == View.VISIBLE);
        assertEquals("1", main.tv_msg_num.getText().toString());
    }

    @Test
    public void aForcedUpdateAsksWithoutACancel() {
        // Posted sticky before the main screen exists, so the screen receives it once it
        // registers; Gson's fromJson reads this unquoted, single-quoted JSON because it parses
        // leniently.
        EventBus.getDefault().postSticky(new Gson().fromJson(
                "{up_status:'2', url:'http://127.0.0.1:1/new.apk', content:'修复已知问题'}", StartupResultBean.UpdateInfo.class));
        try {
            openMain(0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            // An up_status of "2" gives the dialog with its cancel button hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        } finally {
            // Sticky events stay on the default bus beyond this test, so they are removed even
            // when an assertion fails.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    private MainActivity openMain(int position) {
        // MainActivity.launch needs a running activity to start from, so a plain one is built for
        // it.
        MainActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), position, "");
        return Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
    }

    private Intent nextStarted(Class<? extends Activity> screen) {
        // Each call consumes one intent from the application's queue, so calls must follow the
        // order the screens were started; an empty queue gives null, and the next line then fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets time pass on the main looper until screen is started; its intent. */
    private Intent waitForStarted(Class<? extends Activity> screen) {
        // A one-element array, because the lambda cannot assign a local variable; the lambda both
        // polls the queue and keeps the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Runs the main looper, its clock moving, until done holds. */
    private static void waitFor(BooleanSupplier done) {
        TestServer.idleUntil(() -> {
            // Each round runs 50 ms of looper time before checking, and TestServer.idleUntil keeps
            // repeating the round until it returns true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }
}
