/*
 * Robolectric tests that drive the game page against a stub API server, which is started fresh for
 * each test. Each test opens the page with the same two extras the home feed uses. It then waits
 * until the page has either loaded or shown its error view, and checks both the views and the
 * records the server stored. Taps made as a guest must lead to LoginActivity. After login() sets
 * the token and user id, the same taps reach the server. tearDown lets any reply still in flight
 * finish before the next test starts.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;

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

/** A game's page (GameDetailActivityBTV2) as the home feed opens it: details, favourite and server-opening reminder. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityBTV2Test {
    /**
     * Gives access to the server's stored lists, such as game_collects and server_reminds, so a
     * test can check what a tap actually wrote.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Set up before any page is built, because every page opened here carries a download bar.
        TasksManager.getInstance().init();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** As HomeJingxuanListAdapter opens it: "gameId" and "fromPage". */
    private GameDetailActivityBTV2 open(String gameId) {
        Intent intent = new Intent(app, GameDetailActivityBTV2.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("fromPage", 0);
        GameDetailActivityBTV2 activity = Robolectric.buildActivity(GameDetailActivityBTV2.class, intent).setup().get();
        // The wait ends on whichever comes first: the filled game name, or the load view's refresh
        // button. Game "999" never fills the name, so without the second condition its open would
        // only end at the wait's limit.
        TestServer.idleUntil(() -> activity.tvGameName.getText().length() > 0 || activity.loadview.findViewById(R.id.refresh) != null);
        return activity;
    }

    /** Logged in as the login screens leave it: the token, and the user id the pages check. */
    private void login() {
        // TestServer.login gives only the token. saveUserInfo adds user id "1", which the page
        // checks before it sends a favourite or a reminder.
        TestServer.login();
        ((AileApplication) app).saveUserInfo("1", "测试玩家", "");
    }

    private int starResource(GameDetailActivityBTV2 activity) {
        // Drawables cannot be compared directly, so this reads the resource id the star was
        // created from. The tests expect wujiaoxing_kongxin_blue when the game is not a favourite
        // and wujiaoxing_shixin_blue when it is.
        return shadowOf(activity.iv_shoucang.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheGameWithItsTabsServerOpeningAndDownloadBar() {
        GameDetailActivityBTV2 activity = open("1");
        assertEquals("星海纪元", activity.tvGameName.getText().toString());
        assertEquals("512MB", activity.tvGameSize.getText().toString());
        assertEquals(View.VISIBLE, activity.rl_bt_game.getVisibility());
        assertEquals("单日充值满100元返利10%", activity.tv_fanli_content.getText().toString());
        assertTrue(activity.tv_kaifuxinxi_first.getText().toString().startsWith("双线1服"));
        // The pager has four pages, and the page at index 3 is titled 账号交易.
        assertEquals(4, activity.viewpager.getAdapter().getCount());
        assertEquals("账号交易", activity.viewpager.getAdapter().getPageTitle(3));
        assertEquals("下载", ((TextView) activity.gameDetailDownView.findViewById(R.id.tv_down_status)).getText().toString());
        assertEquals(R.mipmap.wujiaoxing_kongxin_blue, starResource(activity));

        // The server has no game "999", so the page shows its error view with a refresh button
        // instead of details.
        GameDetailActivityBTV2 unknown = open("999");
        assertNotNull(unknown.loadview.findViewById(R.id.refresh));
    }

    @Test
    public void favouriteIsStoredAndShownOnTheNextLookThenCancelled() {
        GameDetailActivityBTV2 guest = open("1");
        // A guest's tap opens LoginActivity and sends nothing, so game_collects stays empty.
        guest.iv_shoucang.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.list("game_collects").size());

        login();
        GameDetailActivityBTV2 activity = open("1");
        activity.iv_shoucang.performClick();
        TestServer.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The single stored favourite carries gameid "1" as a string.
        assertEquals("1", server.list("game_collects").get(0).getAsJsonObject().get("gameid").getAsString());

        // A fresh page reads the favourite state from the server, so its star starts filled. A
        // second tap on that same page removes the record and empties the star again.
        GameDetailActivityBTV2 again = open("1");
        assertEquals(R.mipmap.wujiaoxing_shixin_blue, starResource(again));
        again.iv_shoucang.performClick();
        TestServer.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.list("game_collects").size());
        assertEquals(R.mipmap.wujiaoxing_kongxin_blue, starResource(again));
    }

    @Test
    public void reminderIsSetForAServerFromTheDialog() {
        login();
        GameDetailActivityBTV2 activity = open("1");
        // The dialog fills its server list asynchronously, so the rows are read only once both
        // have arrived.
        activity.tv_kaifu_tixing_game_detail.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView servers = dialog.findViewById(R.id.rcy_servers);
        TestServer.idleUntil(() -> servers.getChildCount() == 2);
        TextView remind = servers.getChildAt(0).findViewById(R.id.tv_tixing);
        // The text is trimmed before comparing; the same trimmed compare is used for row 1 below.
        assertEquals("提醒", remind.getText().toString().trim());

        // Only the tapped row changes. The stored reminder carries serid "11", and the second row
        // still offers 提醒.
        remind.performClick();
        TestServer.idleUntil(() -> "取消提醒".equals(((TextView) servers.getChildAt(0).findViewById(R.id.tv_tixing)).getText().toString()));
        assertEquals("11", server.list("server_reminds").get(0).getAsJsonObject().get("serid").getAsString());
        assertEquals("提醒", ((TextView) servers.getChildAt(1).findViewById(R.id.tv_tixing)).getText().toString().trim());
    }

    @Test
    public void shareFetchesTheGamesShareDataThenCopiesOrHandsItToAPlatform() {
        GameDetailActivityBTV2 guest = open("1");
        // As a guest, the share icon leads to login instead of fetching the share data.
        guest.findViewById(R.id.iv_share_title).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login();
        GameDetailActivityBTV2 activity = open("1");
        activity.findViewById(R.id.iv_share_title).performClick();
        // The share dialog appears only after the game's share data has come back, so the test
        // waits for a dialog that has the copy entry.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly AppApi.getApiUrlV7("share/read").
        assertEquals(AppApi.getApiUrlV7("share/read"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        // Runs the main-thread work left over from the copy, so the wait below sees the dialog
        // opened by this second tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_share_title).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // The WeChat stand-in took the share: neither "分享失败" nor "取消分享" came back.
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }
}
