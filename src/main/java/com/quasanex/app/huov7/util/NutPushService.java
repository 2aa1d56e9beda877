/*
 * Keeps one WebSocket open to the customer-service server, stores each incoming JSON frame as a
 * Message row in a per-user local database, and raises a notification for greeting, chat and
 * human-answer frames. onStartCommand cancels any earlier socket and calls connect, which builds
 * the client and the request that openWebSocket then uses. The socket listener sends the user id
 * when the socket opens. For every text frame it first calls openMessageDao, so messageDao points
 * at the right database, then dispatches on the frame's "type" to a handle method. The socket and
 * userId are static, so a later start replaces the connection made by an earlier one.
 */
package com.quasanex.app.huov7.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.activity.ChatActivity;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatus;
import com.quasanex.app.huov7.customerservice.bean.MsgType;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.http.AppApi;
import com.belvadex.greendao.gen.DaoMaster;
import com.belvadex.greendao.gen.DaoSession;
import com.belvadex.greendao.gen.MessageDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NutPushService extends Service {

    Request request;

    OkHttpClient httpClient;

    /**
     * Rewritten from the application's stored "userId" on start, on open and before every frame,
     * so it follows the signed-in user; it names the database file and is sent as the first frame.
     */
    static String userId = "";

    private Context context;

    private AileApplication application;

    /**
     * The current connection; onFailure reconnects only for the socket equal to this field, so a
     * socket that has been replaced stays closed.
     */
    static WebSocket webSocket;

    /**
     * messageDao writes into the database file named by openedDb, through openHelper;
     * openMessageDao changes all three together.
     */
    private MessageDao messageDao;

    private DaoMaster.DevOpenHelper openHelper;

    private String openedDb;

    String serverUrl = AppApi.hostUrl("ws://203.0.113.10:8282");

    @Override
    public IBinder onBind(Intent intent) {return null;}

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        webSocket.cancel();
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        userId = AppLoginControl.getUserId().length() < 1 ? getBuildDeviceId() : AppLoginControl.getUserId();

        application = (AileApplication) getApplication();
        // The connection and the database name use the value stored under "userId" in the
        // application.
        userId = application.readString("userId");

        this.initNotification();

        // Cancelling the previous socket before connecting means a repeated start does not leave
        // the earlier connection open beside the new one.
        if (webSocket != null) {
            webSocket.cancel();
        }
        connect(userId);


        return super.onStartCommand(intent, flags, startId);
    }




    /**
     * Stores a greeting frame as a text message and always notifies. Example: a data time of "12"
     * becomes "12000" (seconds to milliseconds). A non-numeric time throws, and the catch drops
     * the whole frame, with nothing stored or shown.
     */
    private void handleHelloMessage(JSONObject object) {
        try {
            JSONObject data = object.getJSONObject("data");
            String type = getStringOrEmpty(data, "type");
            String title = getStringOrEmpty(data, "name");
            String id = getStringOrEmpty(data, "id");
            String avatar = getStringOrEmpty(data, "avatar");
            String time = "";
            if(getStringOrEmpty(data, "time") != null && !getStringOrEmpty(data, "time").isEmpty()){
                time = time + Long.parseLong(getStringOrEmpty(data, "time")) * 1000;
            }else {
                time = getStringOrEmpty(data, "time");
            }
            String content = getStringOrEmpty(data, "content");
            String src = getStringOrEmpty(data, "src");

            Message message = null;

            message = createMessage(MsgType.TEXT);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(content);
            message.setTextBody(textMsgBody);

            // Fields are filled as in handleChatMessage: the server id goes in avatarUrl and the
            // current user id in nickname. The millisecond time goes in userId, replacing the
            // creation time from createMessage. The avatar goes in extra and the name in
            // sessionId.
            message.setAvatarUrl(id);
            message.setNickname(userId);
            message.setUserId(time);
            message.setExtra(avatar);
            message.setSessionId(title);

            messageDao.insert(message);

            // The notification is stamped with the arrival time, not the server time.
            long time2 = System.currentTimeMillis();

            showNotification(title, content, time2 + "");


        }catch (Exception e){

        }
    }


    /**
     * Shared by the wait, transferLink and close frames: stores content and time as a TIPS message
     * and shows no notification.
     */
    private void handleTipsMessage(JSONObject object) {
        try {
            JSONObject data = object.getJSONObject("data");
            String content = getStringOrEmpty(data, "content");
            String time = getStringOrEmpty(data, "time");


            Message message = null;
            message = createMessage(MsgType.TIPS);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(content);
            message.setTextBody(textMsgBody);
            // A numeric time is scaled from seconds to milliseconds ("7" becomes "7000"). An
            // absent one becomes "", which setUserId then stores over the creation time from
            // createMessage.
            if(time != null && time != ""){
                time = "" + Long.parseLong(time) * 1000;
            }else {
                time = "";
            }

            message.setUserId(time);

            messageDao.insert(message);

        }catch (Exception e){

        }
    }


    /**
     * Answers a successful connection with a systemQuestion request; the server's reply arrives as
     * a systemQuestion frame and is stored by handleSystemQuestion.
     */
    private void handleConnectSuccess(JSONObject object) {
        try {
            JSONObject data = object.getJSONObject("data");
            String flag = getStringOrEmpty(data, "flag");
            // Only the exact text "true" triggers the request; a missing flag reads as "" and
            // sends nothing.
            if(flag.equals("true")){
                // 请求常见问题列表
                JSONObject jo = new JSONObject();
                jo.put("type", "systemQuestion");
                webSocket.send(jo.toString());

            }

        }catch (Exception e){

        }
    }


    /**
     * Stores a chat frame and notifies for it; the notification title comes from data "title",
     * which also becomes the sessionId.
     */
    private void handleChatMessage(JSONObject object) {
        try {
            JSONObject data = object.getJSONObject("data");
            String type = getStringOrEmpty(data, "type");
            String title = getStringOrEmpty(data, "title");
            String id = getStringOrEmpty(data, "id");
            String avatar = getStringOrEmpty(data, "avatar");
            String time = "";
            // The time is parsed before any branch runs, so a frame with a non-numeric time is
            // neither shown nor stored.
            if(getStringOrEmpty(data, "time") != null && getStringOrEmpty(data, "time") != ""){
                time = time + Long.parseLong(getStringOrEmpty(data, "time")) * 1000;
            }else {
                time = getStringOrEmpty(data, "time");
            }
            String content = getStringOrEmpty(data, "content");
            String src = getStringOrEmpty(data, "src");

            Message message = null;

            // The data "type" selects the body. Text keeps content. Image and video keep src as
            // the thumbnail URL of an ImageMsgBody. Any other type, including a missing one, falls
            // back to a text message.
            if(type.equals("text")){
                message = createMessage(MsgType.TEXT);
                TextMsgBody textMsgBody = new TextMsgBody();
                textMsgBody.setContent(content);
                message.setTextBody(textMsgBody);
                showNotification(title, content, System.currentTimeMillis() + "");
            }else if(type.equals("image")){
                // Image and video notifications show a fixed label in place of the content.
                message = createMessage(MsgType.IMAGE);
                ImageMsgBody imageBody = new ImageMsgBody();
                imageBody.setThumbUrl2(src);
                message.setImageBody(imageBody);
                showNotification(title, "图片", System.currentTimeMillis() + "");
            }else if(type.equals("video")){
                message = createMessage(MsgType.VIDEO);
                ImageMsgBody imageBody = new ImageMsgBody();
                imageBody.setThumbUrl2(src);
                message.setImageBody(imageBody);
                showNotification(title, "视频", System.currentTimeMillis() + "");
            }else {
                showNotification(title, content, System.currentTimeMillis() + "");
                message = createMessage(MsgType.TEXT);
                TextMsgBody textMsgBody = new TextMsgBody();
                textMsgBody.setContent(content);
                message.setTextBody(textMsgBody);
            }

            message.setAvatarUrl(id);
            message.setNickname(userId);
            message.setUserId(time);
            message.setExtra(avatar);
            message.setSessionId(title);


            messageDao.insert(message);


        }catch (Exception e){

        }
    }

    public void initNotification() {
        context = this;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        BitmapFactory.decodeResource(getResources(), R.mipmap.nut_logo);
    }

    /**
     * Builds a new client on each call. Failed connections are retried, reads and writes time out
     * after 5 s, and connecting times out after 10 s. The request is kept in a field because
     * openWebSocket and its reconnects reuse it.
     */
    public void connect(String userId) {
        // 1. 创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(5, TimeUnit.SECONDS);
        builder.writeTimeout(5, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        httpClient = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(serverUrl);
        request = requestBuilder.build();
        openWebSocket(httpClient);



    }


    /**
     * Opens a socket from the stored request and installs the listener that drives the whole
     * service; connect must have run first so that request is set. Reconnects call this again with
     * the same client.
     */
    public void openWebSocket(OkHttpClient httpClient) {
        // 创建WebSocket
        webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);

                // The first frame is the raw user id string, sent only when one is stored.
                userId = application.readString("userId");
                if (userId != null && userId.length() > 0) {
                    webSocket.send(userId);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);


                // Chooses the database per user before handling the frame: id "42" opens
                // "42user.db", and an empty id opens "user.db". openMessageDao returns early when
                // that file is already open, so the database is reopened only when the user
                // changes.
                userId = application.readString("userId");
                if (userId != null && userId != "") {
                    String userDb = userId + "user.db";
                    openMessageDao(userDb);
                } else {
                    String userDb = "user.db";
                    openMessageDao(userDb);
                }

                try {
                    // Text that is not JSON throws here and is dropped by the catch. A "type" the
                    // chain does not list, or a missing one (read as ""), does nothing.
                    JSONObject jsonObject = new JSONObject(text);
                    if (getStringOrEmpty(jsonObject, "type").equals("systemQuestion")) {
                        handleSystemQuestion(jsonObject, text);
                    } else if (getStringOrEmpty(jsonObject, "type").equals("answerMessage")) {
                        handleAnswerMessage(jsonObject);
                    } else if(getStringOrEmpty(jsonObject, "type").equals("connectSuccess")) {
                        handleConnectSuccess(jsonObject);
                    } else if(getStringOrEmpty(jsonObject, "type").equals("ping")) {
                        // A ping is answered by echoing the frame unchanged.
                        webSocket.send(text);
                    } else if (getStringOrEmpty(jsonObject, "type").equals("wait")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String content = getStringOrEmpty(data, "content");
                        handleTipsMessage(jsonObject);
                    } else if (getStringOrEmpty(jsonObject, "type").equals("connect")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                    } else if (getStringOrEmpty(jsonObject, "type").equals("transferLink")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        handleTipsMessage(jsonObject);
                    } else if (getStringOrEmpty(jsonObject, "type").equals("helloMessage")) {
                        handleHelloMessage(jsonObject);
                    } else if(getStringOrEmpty(jsonObject, "type").equals("chat")){ // 有聊天消息
                        handleChatMessage(jsonObject);
                    } else if (getStringOrEmpty(jsonObject, "type").equals("close")) {
                        handleTipsMessage(jsonObject);
                    }
                }catch (Exception e) {

                }


            }
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Binary frames change no state.
                bytes.utf8();
            }

            @Override
            public void onFailure(WebSocket webSocket,  Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                // 连接失败回调，在此判断是否进行WebSocket重连
                if (webSocket == NutPushService.webSocket && isServiceRunning(NutPushService.class.getName(), getApplicationContext())) {
                    // Reached only when the failed socket is still the current one and the service
                    // is listed as running. The new socket is opened at once, with no delay, using
                    // the same client and request.
                    openWebSocket(httpClient);
                }
            }
        });
    }


    private void openMessageDao(String userDb) {
        // Keeps the open DAO when the requested file is already open. Otherwise the old helper is
        // closed before the new file is opened, and messageDao and openedDb are switched together.
        if (messageDao != null && userDb.equals(openedDb)) {
            return;
        }
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = new DaoMaster.DevOpenHelper(context, userDb);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        messageDao = new DaoMaster(db).newSession().getMessageDao();
        openedDb = userDb;
    }

    public static boolean isServiceRunning(String serviceName, Context mContext) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are checked; the method returns false if the name is
        // not among them.
        List<ActivityManager.RunningServiceInfo> lists = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info: lists) {
            if (serviceName.equals(info.service.getClassName())) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Maps a missing key, or a value getString cannot read, to "", so callers can call equals or
     * isEmpty without a null check.
     */
    public String getStringOrEmpty(JSONObject jo, String key) {
        try {
            String value = jo.getString(key);
            if (value == null) {
                return "";
            } else {
                return value;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing key or a non-array value gives an empty array, so handleSystemQuestion still
     * stores a list message with no questions.
     */
    private JSONArray getJsonArray(JSONObject jo, String key) throws JSONException {
        if (jo.has(key) && jo.get(key) instanceof JSONArray) {

            return jo.getJSONArray(key);
        } else {
            return new JSONArray();
        }
    }

    /**
     * Stores a human-service reply as a text message and notifies with a fixed title.
     */
    private void handleAnswerMessage(JSONObject object) {
        // 有人工客服回复消息
        try {

            JSONObject data = object.getJSONObject("data");
            String answer = getStringOrEmpty(data, "content");
            // Without a time, userId is set to "" instead of the creation time.
            String time = "";
            if(getStringOrEmpty(data, "time") != null && getStringOrEmpty(data, "time") != ""){
                time = time + Long.parseLong(getStringOrEmpty(data, "time")) * 1000;
            }
            Message message = null;
            message = createMessage(MsgType.TEXT);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(answer);
            message.setTextBody(textMsgBody);
            message.setUserId(time);
            messageDao.insert(message);

            showNotification("人工服务", answer, System.currentTimeMillis() + "");

            Message message2 = null;
            message2 = createMessage(MsgType.TURN);
            TextMsgBody textMsgBody2 = new TextMsgBody();
            textMsgBody2.setContent("人工服务");
            message2.setTextBody(textMsgBody2);


        }catch (Exception e) {

        }
    }

    /**
     * Concatenates the last digit of the length of 13 build fields, in a fixed order. Example: a
     * BOARD of length 12 adds "2" and a BRAND of length 7 adds "7", giving a 13-digit result. If
     * any field read throws, the assignment never happens and "" is returned.
     */
    public static String getBuildDeviceId() {
        String m_szDevIDShort = "";

        try {
            m_szDevIDShort = "" +
                    Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                    Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                    Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                    Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                    Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                    Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                    Build.USER.length()%10;
        } catch (Exception e) {

        }

        return m_szDevIDShort;
    }

    /**
     * Each message starts with a random UUID in content as its key, the creation time in
     * milliseconds as userId, and SENDING status. The handlers overwrite userId with the server
     * time.
     */
    private Message createMessage(MsgType msgType) {
        Message m = new Message();
        m.setContent(UUID.randomUUID() + "");//拿content来唯一标示消息
        m.setUserId(System.currentTimeMillis() + "");
        m.setSendStatus(MsgSendStatus.SENDING);
        m.setType(msgType);
        return m;
    }

    /**
     * webSocket请求回来的机器回复消息
     */
    private void handleSystemQuestion(JSONObject object, String text) {
        try {
            JSONObject data = object.getJSONObject("data");

            // Each element of data "content" becomes a MessageAutoBean holding question, id, type
            // and answer; a missing field reads as "".
            JSONArray content = getJsonArray(data, "content");
            String time = "";
            if(getStringOrEmpty(data, "time") != null && getStringOrEmpty(data, "time") != ""){
                    time = time + Long.parseLong(getStringOrEmpty(data, "time")) * 1000;
            }else {
                time = getStringOrEmpty(data, "time");
            }


            ArrayList<MessageAutoBean> messageList = new ArrayList<>();
            for (int i = 0; i < content.length(); i++) {
                // An element that is not an object throws on the cast, and the catch drops the
                // whole frame.
                JSONObject jsonObject = (JSONObject) content.get(i);
                MessageAutoBean bean = new MessageAutoBean();
                bean.setQuestion(getStringOrEmpty(jsonObject, "question"));
                bean.setQuestionId(getStringOrEmpty(jsonObject, "id"));
                bean.setType(getStringOrEmpty(jsonObject, "type"));
                bean.setAnswer(getStringOrEmpty(jsonObject, "answer"));
                messageList.add(bean);
            }

            Message message;

            // 展示选择问题列表
            message = createMessage(MsgType.LIST);
            // The list message carries data "hello" as its text and the parsed questions as auto
            // messages; no notification is shown.
            message.setUserId(time);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(getStringOrEmpty(data, "hello"));
            message.setTextBody(textMsgBody);
            message.setAutoMessages(messageList);
            messageDao.insert(message);

        }catch (Exception e) {

        }
    }


    /**
     * One notification for the newest message; opening it lands on the customer-service chat,
     * which shows the messages stored here.
     */
    private void showNotification(String title, String content, String currentTimeMillis)
    {
        // The channel is created on every call on Android O and later; creating a channel with an
        // id that already exists leaves the existing one in place.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("nut_push", "客服消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("page", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The time string is parsed back to a long for setWhen, so callers must pass a decimal
        // millisecond value. Tapping opens ChatActivity with page 0 and clears the notification.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
        Notification notification = new NotificationCompat.Builder(this, "nut_push")
                .setSmallIcon(R.mipmap.nut_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(Long.parseLong(currentTimeMillis))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    private static final int NOTIFICATION_ID = 8282;



}
