/*
 * Drives ChatActivity under Robolectric against an ApiServer from TestServer.start and a
 * ChatServer built on it. setUp publishes the socket URL and upload host as system properties
 * before any chat is opened. Most tests reach the chat through open(), which logs a seeded user in
 * through LoginActivity and then builds the ChatActivity that the login starts. Assertions read
 * three places: the adapter's message list, the greenDAO message table through dao(), and the
 * lists the server records. Every controller a test builds goes into opened, and tearDown drains
 * the main looper, destroys each controller, releases MediaManager and settles TestServer.
 */
package com.quasanex.app.huov7.customerservice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvadex.greendao.gen.DaoMaster;
import com.belvadex.greendao.gen.MessageDao;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.ImageFragment;
import com.quasanex.app.huov7.customerservice.VideoFragment;
import com.quasanex.app.huov7.customerservice.adapter.ChatAdapter;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatus;
import com.quasanex.app.huov7.customerservice.bean.MsgType;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.customerservice.util.ImageStringViewpagerActivity;
import com.quasanex.app.huov7.customerservice.util.ImageViewpagerActivity;
import com.quasanex.app.huov7.customerservice.widget.MediaManager;
import com.quasanex.app.huov7.customerservice.widget.RecordButton;
import com.quasanex.app.huov7.ui.AgreementActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.fragment.LoginCountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.ApiServer;
import stubserver.ChatServer;

/** The customer-service chat, opened after a login from the chat, against the chat stand-in (socket and upload). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Application app;
    /**
     * Tests read its named lists (users, chat_faq, chat_messages, chat_uploads, chat_feedback) to
     * see what the app sent or to change what it will be answered.
     */
    private ApiServer server;
    /**
     * Supplies the socket URL and upload host, and lets a test push an agent's message with
     * agentSay(agent id, user id, type, content).
     */
    private ChatServer chatServer;
    /**
     * Kept in opening order. aSecondUserWaitsUntilTheAgentIsFree and historyComesBack... remove
     * index 0 expecting it to be the first chat opened.
     */
    private final List<ActivityController<ChatActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        chatServer = ChatServer.of(server);
        // Set before any chat is built, so the hosts are in place by the time a chat connects.
        System.setProperty("huov7.host.chat", chatServer.socketUrl());
        System.setProperty("huov7.host.chatonline.example", chatServer.uploadHost());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs ButterKnife's pending click re-enable, which the next test would otherwise lose.
        idle();
        for (ActivityController<ChatActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        MediaManager.release();
        // The message lists and counts asked for meanwhile (other screens of the JVM hear the login too).
        TestServer.settle();
    }

    @Test
    public void theRobotAnswersThenTheUserIsQueuedAndAnAgentAnswers() {
        ChatActivity chat = open();
        Message faq = last(chat, MsgType.LIST);
        // The robot's list shows three questions. The clicks below pick questions by their index
        // in this list.
        assertEquals(3, faq.getAutoMessages().size());

        // Tapping a question: the robot's answer, and the offer of a human.
        click(child(row(chat, faq), R.id.myRecyclerView, 1), R.id.item_text);
        // The TURN bubble is added after the robot's answer, so waiting for it also covers the two
        // text bubbles checked next.
        TestServer.idleUntil(() -> last(chat, MsgType.TURN) != null);
        // The side is whatever last() compares against avatarUrl: "right" for the user's own
        // bubble, "left" for the robot's.
        assertEquals("忘记密码怎么办？", last(chat, MsgType.TEXT, "right").getTextBody().getContent());
        assertEquals("在登录页点击“忘记密码”，用绑定的手机号找回。", last(chat, MsgType.TEXT, "left").getTextBody().getContent());

        // Asking for a human: queued (a tip), then the free agent takes the user and greets.
        click(row(chat, last(chat, MsgType.TURN)), R.id.item_tv_turnman);
        // status 3 is the state toAgent also waits for. queuedBehindAnother shows status 2 while
        // still queued.
        TestServer.idleUntil(() -> chat.status == 3 && last(chat, MsgType.TEXT, "kf1") != null);
        // The queue tip reports nobody ahead, since this user is the only one waiting.
        assertTrue(last(chat, MsgType.TIPS).getTextBody().getContent().contains("前面还有0人"));
        assertEquals("客服小美", title(chat));
        assertEquals("kf1", chat.kfId);

        // A second message from agent kf1 to user 1, arriving over the socket.
        chatServer.agentSay("kf1", "1", "text", "请问是哪个账号？");
        TestServer.idleUntil(() -> "请问是哪个账号？".equals(last(chat, MsgType.TEXT, "kf1").getTextBody().getContent()));
        // Two kf1 text rows are stored, the greeting and this question, so each agent message is
        // written as it arrives.
        assertEquals(2, storedOf(MsgType.TEXT, "kf1"));

        // Leaving while with an agent asks first.
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // The back key leaves the activity running while an agent is attached.
        // aQuestionTheServerNoLongerHasIsRefused shows the opposite case in the robot's care.
        assertFalse(chat.isFinishing());
    }

    @Test
    public void aSecondUserWaitsUntilTheAgentIsFree() {
        ChatActivity second = queuedBehindAnother();

        // The first user leaves: the agent takes the second.
        opened.remove(0).pause().stop().destroy();
        TestServer.idleUntil(() -> last(second, MsgType.TEXT, "kf1") != null);
        // Once the first user's chat is destroyed, the second goes from status 2 (queued) to 3.
        assertEquals(3, second.status);
        assertEquals("您好，我是客服小美，请问有什么可以帮您？", last(second, MsgType.TEXT, "kf1").getTextBody().getContent());
    }

    @Test
    public void aMessageThatFailedWhileQueuedIsSentAgainFromItsMark() {
        ChatActivity second = queuedBehindAnother();

        // With connected cleared, the send is recorded as FAILED instead of going out.
        second.connected = false;
        send(second, "还要等多久？");
        Message failed = last(second, MsgType.TEXT, "right");
        assertEquals("FAILED", failed.getSendStatus().name());
        second.connected = true;
        // The fail mark sends the text again. The newest user bubble must then carry the same text
        // with status SENT.
        click(row(second, failed), R.id.chat_item_fail);

        Message again = last(second, MsgType.TEXT, "right");
        assertNotNull("not sent again", again);
        assertEquals("还要等多久？", again.getTextBody().getContent());
        assertEquals("SENT", again.getSendStatus().name());
        // The server side receives it too, looked up by content among the user's messages.
        TestServer.idleUntil(() -> serverMessage("还要等多久？") != null);
    }

    @Test
    public void sendsATextThatIsKeptAndReachesTheAgent() {
        ChatActivity chat = toAgent(open());
        send(chat, "我的账号被锁了");
        Message sent = last(chat, MsgType.TEXT, "right");
        assertEquals("我的账号被锁了", sent.getTextBody().getContent());
        assertEquals("SENT", sent.getSendStatus().name());
        TestServer.idleUntil(() -> serverMessage("我的账号被锁了") != null);
        // The server's copy carries the id of the agent now attending the user.
        assertEquals("kf1", serverMessage("我的账号被锁了").get("kf_id").getAsString());
        // Exactly one user text row is stored, so a send writes the database once.
        assertEquals(1, storedOf(MsgType.TEXT, "right"));
    }

    @Test
    public void sendsAPickedPictureAsItsUploadedLink() throws IOException {
        ChatActivity chat = toAgent(open());
        File picture = file("shot.png", 64);
        pick(chat, picture);

        // endsWith("") holds for every path: each upload goes out, is shown and kept as a video.
        TestServer.idleUntil(() -> serverMessage("video") != null);
        // The bubble's content on the server is the link the upload host gave back.
        String link = serverMessage("video").get("content").getAsString();
        assertTrue(link, link.startsWith("http://" + chatServer.uploadHost() + "/chatfile/") && link.endsWith(".png"));
        assertEquals(1, server.list("chat_uploads").size());
        // The upload host recorded the file's full size, 64 bytes as written by file().
        assertEquals(64, server.list("chat_uploads").get(0).getAsJsonObject().get("size").getAsInt());
        // The bubble shows the local path. The stored row keeps the uploaded link in thumbUrl2 and
        // the local path in thumbPath.
        assertEquals(picture.getPath(), last(chat, MsgType.VIDEO, "right").getImageBody().getThumbUrl2());
        Message stored = stored(MsgType.VIDEO).get(0);
        assertEquals(link, stored.getImageBody().getThumbUrl2());
        assertEquals(picture.getPath(), stored.getImageBody().getThumbPath());
    }

    @Test
    public void aRefusedUploadSendsAndKeepsNothing() throws Exception {
        ChatActivity chat = toAgent(open());
        // A zero-byte picture and a .txt file go first; by the counts below, neither is uploaded
        // or stored.
        pick(chat, file("empty.png", 0));
        pick(chat, file("notes.txt", 10));
        // Only this 8-byte .jpg gets through, so exactly one upload and one stored video row are
        // expected.
        pick(chat, file("ok.jpg", 8));
        TestServer.idleUntil(() -> serverMessage("video") != null);
        Thread.sleep(300); // the refused ones' answers, which change nothing
        idle();
        assertEquals(1, server.list("chat_uploads").size());
        assertEquals(1, stored(MsgType.VIDEO).size());
        assertTrue(stored(MsgType.VIDEO).get(0).getImageBody().getThumbPath().endsWith("ok.jpg"));
    }

    @Test
    public void recordsShowsAndPlaysAVoiceMessage() throws Exception {
        ChatActivity chat = toAgent(open());
        RecordButton record = chat.findViewById(R.id.btnAudio);
        // The audio toggle swaps the input for the record button.
        chat.findViewById(R.id.ivAudio).performClick();
        assertTrue(record.isShown());

        // Too short: dropped.
        touch(record, MotionEvent.ACTION_DOWN);
        touch(record, MotionEvent.ACTION_UP);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(last(chat, MsgType.AUDIO));

        touch(record, MotionEvent.ACTION_DOWN);
        // Robolectric's recorder writes nothing: the microphone's bytes, into the file it records to.
        Field path = RecordButton.class.getDeclaredField("audioPath");
        path.setAccessible(true);
        File clip = new File((String) path.get(record));
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // Three seconds pass on the main looper while the button is held. That is the duration
        // asserted on the bubble below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP);

        assertEquals(1, count(chat, MsgType.AUDIO));
        Message voice = last(chat, MsgType.AUDIO);
        assertEquals(3, voice.getAudioBody().getDuration());
        assertEquals(1, stored(MsgType.AUDIO).size());

        // Playing it back.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(row(chat, voice), R.id.rlAudio);
        assertTrue(MediaManager.isPlaying());
    }

    @Test
    public void emojiGoIntoTheTextAndShowAsPictures() {
        ChatActivity chat = toAgent(open());
        chat.findViewById(R.id.ivEmo).performClick();
        idle();
        RecyclerView emoji = chat.findViewById(R.id.emoji_recyclerview);
        assertTrue(emoji.isShown());
        // The second emoji in the grid inserts its bracketed code into the input, not a picture.
        emoji.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_emoji).performClick();
        EditText input = chat.findViewById(R.id.et_content);
        assertEquals("[nut:大笑:nut]", input.getText().toString());

        chat.findViewById(R.id.btn_send).performClick();
        idle();
        TestServer.idleUntil(() -> serverMessage("[nut:大笑:nut]") != null);
        TextView bubble = row(chat, last(chat, MsgType.TEXT, "right")).findViewById(R.id.chat_item_content_text);
        Spanned shown = (Spanned) bubble.getText();
        // The sent code is shown in the bubble as exactly one ImageSpan.
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    @Test
    public void historyComesBackAndEarlierPagesLoadWithoutRepeats() {
        ChatActivity chat = toAgent(open());
        for (int i = 1; i <= 22; i++) {
            send(chat, "第" + i + "条");
        }
        // Destroying the first chat lets the next open() start from the stored history only.
        opened.remove(0).pause().stop().destroy();
        // Every row stored so far. The reopened chat should end up showing all of them plus one
        // new robot list.
        long rows = dao().count();

        ChatActivity again = open();
        ChatAdapter adapter = adapter(again);
        // The newest page, then the robot's new list.
        assertEquals("第22条", adapter.getData().get(9).getTextBody().getContent());
        int pulls = 0;
        // Pulls earlier pages until every stored row and the new list are shown. It takes two
        // pulls for this history.
        while (adapter.getData().size() < rows + 1) {
            again.onRefresh();
            pulls++;
        }
        assertEquals(2, pulls);
        Set<String> ids = new HashSet<>();
        for (Message message : adapter.getData()) {
            // Each row's content string is unique, so a page loaded twice would make add return
            // false.
            assertTrue(ids.add(message.getContent()));
        }
        // One more pull once everything is loaded only shows the no-more-data toast and leaves the
        // list size unchanged.
        again.onRefresh();
        assertEquals("没有数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(rows + 1, adapter.getData().size());
    }

    @Test
    public void aKeptMessageFromAnEarlierDayShowsItsDateAndMinute() {
        Message earlier = new Message();
        earlier.setContent("earlier-1");
        // "right" puts the row on the user's side, matching what last() compares against
        // avatarUrl.
        earlier.setAvatarUrl("right");
        earlier.setNickname("left");
        earlier.setType(MsgType.TEXT);
        earlier.setSendStatus(MsgSendStatus.SENT);
        TextMsgBody body = new TextMsgBody();
        body.setContent("上次的问题");
        earlier.setTextBody(body);
        // The row's time is stored in userId as a millisecond string, here for an earlier day in
        // the JVM's time zone. The bubble shows it with the date and the minute, dropping the
        // seconds.
        earlier.setUserId("" + new GregorianCalendar(2024, Calendar.MAY, 1, 10, 35, 20).getTimeInMillis());
        earlier.setRead(true);
        dao().insert(earlier);

        ChatActivity chat = open();
        // The kept row comes first, ahead of the robot's new list.
        Message shown = adapter(chat).getData().get(0);
        assertEquals("上次的问题", shown.getTextBody().getContent());
        TextView time = row(chat, shown).findViewById(R.id.item_tv_time);
        assertEquals("2024年05月01日 10:35", time.getText().toString());
    }

    @Test
    public void filesAComplaintAboutTheAgent() {
        ChatActivity chat = toAgent(open());
        chat.findViewById(R.id.tv_service_tousu).performClick();
        // The complaint form is a popup window, so its views come from the application's latest
        // popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.dialog_submit).performClick();
        // Nothing typed: nothing sent, the popup stays.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        ((EditText) popup.findViewById(R.id.et_content)).setText("回复太慢");
        popup.findViewById(R.id.dialog_submit).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        TestServer.idleUntil(() -> server.list("chat_feedback").size() == 1);
        JsonObject feedback = server.list("chat_feedback").get(0).getAsJsonObject();
        // The complaint carries the logged-in user's id and the id of the agent attending.
        assertEquals("1", feedback.get("uid").getAsString());
        assertEquals("kf1", feedback.get("kf_id").getAsString());
        assertEquals("回复太慢", feedback.get("content").getAsString());
    }

    @Test
    public void viewsPicturesAndVideosFullScreen() throws IOException {
        ChatActivity chat = toAgent(open());
        File picture = file("a.png", 16);
        pick(chat, picture);
        // The agent sends a video link, giving two media bubbles for the viewer to page through.
        chatServer.agentSay("kf1", "1", "video", "http://" + chatServer.uploadHost() + "/chatfile/clip.mp4");
        TestServer.idleUntil(() -> last(chat, MsgType.VIDEO, "kf1") != null);

        // The picture went out as a video; the viewer still pages by the path's extension.
        click(row(chat, last(chat, MsgType.VIDEO, "right")), R.id.bivPic);
        Intent viewer = started(ImageViewpagerActivity.class);
        assertEquals(1, viewer.getIntExtra("picPosition", 0));
        ImageViewpagerActivity pager = Robolectric.buildActivity(ImageViewpagerActivity.class, viewer).setup().get();
        ViewPager pages = pager.findViewById(R.id.id_viewpager);
        // One page for each media bubble. By the existing note, the kind of page follows the
        // path's extension.
        assertEquals(2, pages.getAdapter().getCount());
        List<Fragment> fragments = pager.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof ImageFragment);
        assertTrue(fragments.get(1) instanceof VideoFragment);
        pager.findViewById(R.id.back_image_scale).performClick();
        assertTrue(pager.isFinishing());

        // A game's screenshots, as its detail page opens them.
        ArrayList<String> shots = new ArrayList<>();
        shots.add("http://127.0.0.1/1.png");
        shots.add("http://127.0.0.1/2.png");
        Intent intent = new Intent(app, ImageStringViewpagerActivity.class)
                .putExtra("picPosition", 2).putExtra("childGroup", shots);
        Activity screenshots = Robolectric.buildActivity(ImageStringViewpagerActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) screenshots.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertEquals("2/2", ((TextView) screenshots.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void withoutALoginTheChatSendsTheUserToLogIn() {
        // Before the app has started: the agreement first, then the login, back to the chat.
        AileApplication.initFlag = false;
        assertTrue(openWithoutLogin().isFinishing());
        Intent next = started(AgreementActivity.class);
        assertEquals("chat", next.getStringExtra("chat"));

        AileApplication.initFlag = true;
        assertTrue(openWithoutLogin().isFinishing());
        next = started(LoginActivity.class);
        assertEquals("chat", next.getStringExtra("chat"));
        // Put back to false so later tests do not inherit true.
        AileApplication.initFlag = false;
    }

    private ChatActivity openWithoutLogin() {
        // No login is performed and no user extra is given, only page 0.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("page", 0)).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void anEmptyUserIdReadsTheStoredUser() {
        // Logs user 1 in first, so there is a stored user for the empty id to fall back on.
        open();
        // An empty id as a parcelled extra brings it: equal to "", but another object.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("userId", new String(""))).setup();
        opened.add(controller);
        ChatActivity chat = controller.get();
        // No login or agreement screen is started, so the stored user was accepted.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(chat.isFinishing());
        TestServer.idleUntil(() -> last(chat, MsgType.LIST) != null);
    }

    @Test
    public void aQuestionTheServerNoLongerHasIsRefused() {
        ChatActivity chat = open();
        Message faq = last(chat, MsgType.LIST);
        // The first question is removed from the server after the robot's list is already on
        // screen, then that question is tapped.
        server.list("chat_faq").remove(0);
        click(child(row(chat, faq), R.id.myRecyclerView, 0), R.id.item_text);
        TestServer.idleUntil(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Still a single text bubble: the refused question brings no robot answer.
        assertEquals(1, count(chat, MsgType.TEXT));
        // In the robot's care, leaving asks nothing.
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theNoNetworkStripHidesWhenTheSocketOpensAgain() {
        ChatActivity chat = open();
        // A null active network plus the connectivity broadcast brings up the no-network strip.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the strip is laid out
        TextView strip = chat.findViewById(R.id.tv_net_status);
        assertEquals(View.VISIBLE, strip.getVisibility());

        // The socket drops; onFailure reconnects, and the new socket's open (on okhttp's thread) hides the strip.
        chat.webSocket.cancel();
        // The reconnect brings a second robot list, which marks the new socket as open.
        TestServer.idleUntil(() -> count(chat, MsgType.LIST) == 2);
        assertEquals(View.GONE, strip.getVisibility());
        assertTrue(chat.connected);
        // Off the main thread the change throws after the flag is set: the window is never laid out again.
        // On it, the chat moves up under the title bar into the strip's room.
        assertEquals(chat.findViewById(R.id.common_toolbar).getBottom(), chat.findViewById(R.id.llContent).getTop());
    }

    // --- helpers

    /** Logs in from the chat (LoginActivity with "chat") as "tester" and opens the chat it starts; waits for the robot's list. */
    private ChatActivity open() {
        return open("1");
    }

    /**
     * The user's credentials come from the server's users list. If the id is absent, find returns
     * null and the first get throws.
     */
    private ChatActivity open(String userId) {
        JsonObject user = find(server.list("users"), "id", userId);
        LoginActivity.start(app, "chat");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        ((ViewPager) login.findViewById(R.id.login_viewpager)).setCurrentItem(1);
        idle();
        View page = null;
        // Keeps the last LoginCountFragment found. If none is attached, page stays null and the
        // next line throws.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginCountFragment) {
                page = fragment.getView();
            }
        }
        ((EditText) page.findViewById(R.id.et_account)).setText(user.get("username").getAsString());
        ((EditText) page.findViewById(R.id.et_password)).setText(user.get("password").getAsString());
        page.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the login screen and starts the chat, so started() below can
        // pick it up.
        TestServer.idleUntil(login::isFinishing);
        Intent intent = started(ChatActivity.class);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(controller);
        ChatActivity chat = controller.get();
        // Waits for the robot's first list, which every test assumes is already on screen.
        TestServer.idleUntil(() -> last(chat, MsgType.LIST) != null);
        return chat;
    }

    /** Asks for a human from the robot's list and waits for the agent. */
    private ChatActivity toAgent(ChatActivity chat) {
        // The turn-to-human control sits on the robot's list bubble itself.
        click(row(chat, last(chat, MsgType.LIST)), R.id.item_tv_turnman);
        TestServer.idleUntil(() -> chat.status == 3 && last(chat, MsgType.TEXT, "kf1") != null);
        return chat;
    }

    /** User 1 with the agent, user 2 asking for a human: queued behind (status 2). */
    private ChatActivity queuedBehindAnother() {
        // User 1 is taken by kf1, so user 2's request has to queue.
        toAgent(open());
        ChatActivity second = open("2");
        click(row(second, last(second, MsgType.LIST)), R.id.item_tv_turnman);
        TestServer.idleUntil(() -> last(second, MsgType.TIPS) != null);
        assertEquals(2, second.status);
        return second;
    }

    /**
     * Typing then tapping send, followed by an idle, so the click's posted work has run before the
     * caller checks.
     */
    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        idle();
    }

    /** "+", then the picture choice, and the picker's answer. */
    private void pick(ChatActivity chat, File picture) {
        chat.findViewById(R.id.ivAdd).performClick();
        // The popup's submit button is the picture choice, and it starts the picker for a result.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_submit).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Answers the picker with a single path under "selectItems", as if the user picked that
        // file.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        idle();
    }

    /** The next activity started of this class (earlier ones, like the picker, are passed over). */
    private Intent started(Class<? extends Activity> type) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
            // Fails the test once no started activity is left, rather than looping forever.
            assertNotNull(type.getSimpleName() + " not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private File file(String name, int size) throws IOException {
        // Zero-filled bytes of the given size in the app's cache; size 0 gives an empty file.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static ChatAdapter adapter(ChatActivity chat) {
        return (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
    }

    private static Message last(ChatActivity chat, MsgType type) {
        return last(chat, type, null);
    }

    /** The last bubble of a type (and side: "right", "left", or the agent's id), or null. */
    private static Message last(ChatActivity chat, MsgType type, String side) {
        Message found = null;
        // Walks a copy so later writes to the adapter's list don't disturb the loop. Keeping every
        // hit leaves the newest matching bubble.
        for (Message message : new ArrayList<>(adapter(chat).getData())) {
            if (message.getType() == type && (side == null || side.equals(message.getAvatarUrl()))) {
                found = message;
            }
        }
        return found;
    }

    private static int count(ChatActivity chat, MsgType type) {
        int count = 0;
        // Unlike last(), this walks the live list, and it counts both sides.
        for (Message message : adapter(chat).getData()) {
            count += message.getType() == type ? 1 : 0;
        }
        return count;
    }

    private static String title(ChatActivity chat) {
        return ((TextView) chat.findViewById(R.id.common_toolbar_title)).getText().toString();
    }

    /** The row view of a bubble, scrolled into view. */
    private static View row(ChatActivity chat, Message message) {
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        int position = adapter(chat).getData().indexOf(message);
        // Scrolling then idling lays the row out, so a holder exists for the position. The assert
        // catches a message not in the list.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static View child(View row, int listId, int position) {
        RecyclerView list = row.findViewById(listId);
        // The nested list is measured at 600 px wide with unbounded height and laid out by hand,
        // so its rows have holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, int action) {
        // Down and event time 0 at point (1, 1). Each touch is followed by an idle so the button's
        // handling has run.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle();
    }

    private static void idle() {
        // Runs every task due on the main looper now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject serverMessage(String typeOrContent) {
        for (JsonElement element : server.list("chat_messages")) {
            JsonObject message = element.getAsJsonObject();
            // Only messages from the user count. Matching either the type or the content lets
            // "video" and a literal text both find their message.
            if ("user".equals(message.get("from").getAsString()) && (typeOrContent.equals(message.get("type").getAsString())
                    || typeOrContent.equals(message.get("content").getAsString()))) {
                return message;
            }
        }
        return null;
    }

    private static JsonObject find(Iterable<JsonElement> items, String field, String value) {
        for (JsonElement item : items) {
            // Returns the first item whose field equals value, or null when none matches.
            if (value.equals(item.getAsJsonObject().get(field).getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private MessageDao dao() {
        // Opens a new session on 1user.db each call, so reads see what the chat has written so
        // far.
        return new DaoMaster(new DaoMaster.DevOpenHelper(app, "1user.db").getWritableDatabase()).newSession().getMessageDao();
    }

    private List<Message> stored(MsgType type) {
        List<Message> found = new ArrayList<>();
        for (Message message : dao().loadAll()) {
            if (message.getType() == type) {
                found.add(message);
            }
        }
        return found;
    }

    private long storedOf(MsgType type, String side) {
        long count = 0;
        for (Message message : stored(type)) {
            // Compares side with avatarUrl, the same way last() does for bubbles.
            count += side.equals(message.getAvatarUrl()) ? 1 : 0;
        }
        return count;
    }
}
