package com.quasanex.app.huov7.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.belvadex.greendao.gen.DaoMaster;
import com.belvadex.greendao.gen.MessageDao;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.activity.ChatActivity;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubserver.ApiServer;

/** Push: the push settings become the device's JPush tags; a chat message pushed over NutPushService's socket. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AileApplication app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        TestServer.login();
        app.saveUserInfo("1", "测试玩家", "");
    }

    @Test
    public void pushSettingsBecomeTheDeviceTagsThroughTheRegisteredCallback() {
        JsonObject push = new JsonObject();
        for (String kind : new String[]{"system", "activity", "announcement", "information", "mall"}) {
            // Every kind except activity is set to "1"; the assert below expects these settings to
            // become exactly two tags.
            push.addProperty(kind, "activity".equals(kind) ? "0" : "1");
        }
        server.find("users", "id", "1").add("push", push);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("baby").stream().anyMatch(log -> log.msg.equals("Set tag and alias success")));
        // apply() updates the in-memory preferences at once, so reading them here already sees the
        // new set.
        assertEquals(new HashSet<>(Arrays.asList("xitong", "guanfang")),
                app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getStringSet("tags", null));
    }

    @Test
    public void aPushedChatMessageIsStoredItsNotificationOpensTheChatAndALostSocketReconnects() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        JsonObject data = new JsonObject();
        data.addProperty("type", "text");
        data.addProperty("title", "客服小星");
        data.addProperty("id", "9");
        data.addProperty("avatar", "");
        data.addProperty("time", "1714521600");
        data.addProperty("content", "您好，问题已处理");
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "chat");
        frame.add("data", data);
        // The push end of the chat backend: it learns the user from the first frame, then pushes a message.
        MockWebServer socket = new MockWebServer();
        socket.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is upgraded to a websocket. Each frame received is recorded and
                // answered with the same chat frame, so the reconnect below gets the message once
                // more.
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket conn, String message) {
                        received.add(message);
                        conn.send(frame.toString());
                    }
                });
            }
        });
        // Port 0 takes any free port, which getPort reads back for the property.
        socket.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("huov7.host.203.0.113.10:8282", "127.0.0.1:" + socket.getPort());
        // The user's message store, made before the service runs: a first open of one greenDAO file from two
        // threads at once lets one of them fail on "table already exists" (the service's would lose the message).
        MessageDao messages = new DaoMaster(new DaoMaster.DevOpenHelper(app, "1user.db").getWritableDatabase()).newSession().getMessageDao();
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1; the checks below
        // then wait instead of assuming the work is done.
        ServiceController<NutPushService> service = Robolectric.buildService(NutPushService.class).create().startCommand(0, 1);
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Both the stored row and the notification must exist before either is read.
            TestServer.idleUntil(() -> messages.count() == 1 && !shadowOf(manager).getAllNotifications().isEmpty());
            // The service's first frame is "1", the user id saved in setUp. take() blocks, but the
            // frame has already arrived, since the reply it triggered was stored.
            assertEquals("1", received.take());
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("客服小星", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("您好，问题已处理", notification.extras.getString(Notification.EXTRA_TEXT));
            // getSavedIntent gives the intent wrapped in the notification's PendingIntent.
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());

            // While the service runs, a dropped socket is opened again.
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = new ComponentName(app, NutPushService.class);
            // The shadow ActivityManager lists only what setServices gives it, so NutPushService
            // is listed as running before its socket is dropped.
            shadowOf(activities).setServices(Collections.singletonList(running));
            // cancel() drops the static socket at once and discards queued frames, with no close
            // handshake.
            NutPushService.webSocket.cancel();
            // The new connection sends "1" again. poll returns null after 10 seconds instead of
            // blocking, so a missing reconnect fails here.
            assertEquals("1", received.poll(10, TimeUnit.SECONDS));
        } finally {
            // Undone whatever the outcome: the services list is emptied, the service destroyed,
            // the mock server shut down and the property cleared.
            shadowOf(activities).setServices(Collections.emptyList());
            service.destroy();
            socket.shutdown();
            System.clearProperty("huov7.host.203.0.113.10:8282");
        }
    }
}
