/*
 * Tests the message centre against the stub server. launchLoggedIn logs in, saves the user's info,
 * starts MessageActivity from a plain host activity, and waits for the pager adapter that holds
 * the menu tabs. list waits for a page's rows, then measures and lays out its RecyclerView so view
 * holders exist for tapping and reading titles. setUp clears AileApplication.initFlag before each
 * test; the logged-out test sets it to reach the login path rather than the agreement path.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.adapter.MessageVpAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.fragment.MessageListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.ApiServer;

/** The message centre: its menu tabs, a tab's list, reading a message and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Kept as AileApplication for saveUserInfo and for initFlag.
     */
    private AileApplication app;
    /** The screen the app starts these from. */
    private Activity host;
    /**
     * Its find and list methods let tests check and change the stored users and messages behind
     * the app's back.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AileApplication.initFlag = false;
    }

    private MessageActivity openLoggedIn() {
        return launchLoggedIn().get();
    }

    /** The centre opened by the test user, its tabs set up. */
    private ActivityController<MessageActivity> launchLoggedIn() {
        // Logs in on the server first, then saves the same user id "1" locally, the user whose
        // newmsg the read test checks.
        TestServer.login();
        app.saveUserInfo("1", "测试玩家", "");
        // The 3 passed here comes back as the fromPage extra on the message's read intent.
        MessageActivity.start(host, 3);
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The pager's adapter is set only after the menu tabs are loaded, so this wait marks the
        // centre as ready.
        TestServer.idleUntil(() -> controller.get().viewpager_message.getAdapter() != null);
        return controller;
    }

    /** The page's list, loaded, with its rows laid out. */
    private static RecyclerView list(MessageListFragment page, int rows) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so after the rows load the
        // list is measured and laid out at a fixed 480 by 1600, enough room for the rows these
        // tests use.
        TestServer.idleUntil(() -> page.getAdapter() != null && page.getAdapter().getItemCount() == rows);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Relies on list having laid the row out; an absent holder throws here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_message_title)).getText().toString();
    }

    @Test
    public void menuTabsListTheirMessagesAndATapReadsOne() throws IOException {
        MessageActivity activity = openLoggedIn();
        MessageVpAdapter tabs = (MessageVpAdapter) activity.viewpager_message.getAdapter();
        assertEquals(2, tabs.getCount());
        assertEquals("系统消息", tabs.getPageTitle(0));
        assertEquals("活动消息", tabs.getPageTitle(1));
        RecyclerView system = list((MessageListFragment) tabs.getItem(0), 2);
        assertEquals("实名认证已通过", title(system, 0));
        assertEquals("欢迎来到星河游戏盒", title(system, 1));

        // Switching tabs first brings the second page into view before its list is awaited.
        activity.viewpager_message.setCurrentItem(1);
        RecyclerView offers = list((MessageListFragment) tabs.getItem(1), 1);
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("周末充值返利开启", read.getStringExtra("title_name"));
        assertEquals(3, read.getIntExtra("fromPage", 0));

        // What the page's WebView posts: the message comes back, and it is read from then on.
        String urlParams = read.getStringExtra("urlParams").substring(1);
        Request request = new Request.Builder().url(read.getStringExtra("url"))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), urlParams)).build();
        try (Response page = new OkHttpClient().newCall(request).execute()) {
            assertTrue(page.body().string().contains("充值满100返20平台币。"));
        }
        // After that post the server has cleared user 1's newmsg count to "0".
        assertEquals("0", server.find("users", "id", "1").get("newmsg").getAsString());
    }

    @Test
    public void longPressDeletesAMessageAndAGoneOneIsRefused() {
        MessageActivity activity = openLoggedIn();
        MessageListFragment page = (MessageListFragment) ((MessageVpAdapter) activity.viewpager_message.getAdapter()).getItem(0);
        RecyclerView system = list(page, 2);
        // A long press opens the delete dialog for that row; the first row is message 2 on the
        // server.
        system.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TextView dialogTitle = ShadowDialog.getLatestDialog().findViewById(R.id.tv_messageTitle);
        assertEquals("实名认证已通过", dialogTitle.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deleteMessage).performClick();
        TestServer.idleUntil(() -> page.getAdapter().getItemCount() == 1);
        assertNull(server.find("messages", "msgid", "2"));

        // A second look from the server, the centre opened again (its list starts empty): still one left.
        MessageListFragment again = (MessageListFragment) ((MessageVpAdapter) openLoggedIn().viewpager_message.getAdapter()).getItem(0);
        assertEquals("欢迎来到星河游戏盒", title(list(again, 1), 0));

        // Deleting it again (the dialog of a row already gone): the server refuses, the list stays.
        server.list("messages").remove(server.find("messages", "msgid", "1"));
        list(again, 1).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deleteMessage).performClick();
        TestServer.idleUntil(() -> "消息不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the row on screen.
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedCentreListsEachTabsOwnMessages() {
        ActivityController<MessageActivity> controller = launchLoggedIn();
        list((MessageListFragment) ((MessageVpAdapter) controller.get().viewpager_message.getAdapter()).getItem(0), 2);

        // Rebuilt by the system (a rotation, say): the pager's pages come back from the saved state.
        controller.recreate();
        MessageActivity activity = controller.get();
        TestServer.idleUntil(() -> activity.viewpager_message.getAdapter() != null);
        // Fragments restored after recreate are not the ones the adapter's getItem returns, so the
        // shown page is looked up through the fragment manager.
        assertEquals("实名认证已通过", title(list(shownPage(activity), 2), 0));
        activity.viewpager_message.setCurrentItem(1);
        assertEquals("周末充值返利开启", title(list(shownPage(activity), 1), 0));
    }

    /** The message page the pager shows, as the screen holds it (after a recreate, the one restored). */
    private static MessageListFragment shownPage(MessageActivity activity) {
        // The page the pager marks as visible is taken; after setCurrentItem(1) that is the second
        // tab's page, and if none is marked the test fails.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageListFragment && page.getUserVisibleHint()) {
                return (MessageListFragment) page;
            }
        }
        throw new AssertionError("no message page shown");
    }

    @Test
    public void loggedOutItAsksForLoginOnceOrShowsTheAgreementFirst() {
        // Set with no login, the centre finishes at once and opens the login screen.
        AileApplication.initFlag = true;
        MessageActivity.start(host, 0);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No menu request goes out, so no second login screen comes from its "please log in" answer.
        long until = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cleared, the same logged-out start leads to the agreement screen instead, carrying
        // "message" in its "chat" extra.
        AileApplication.initFlag = false;
        MessageActivity.start(host, 0);
        MessageActivity first = Robolectric.buildActivity(MessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent agreement = shadowOf(first).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("message", agreement.getStringExtra("chat"));
    }
}
