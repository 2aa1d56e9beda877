/*
 * Runs a customer-service chat screen: it loads the current user's stored messages from a per-user
 * greenDAO database, shows them in a RecyclerView through ChatAdapter, and keeps an OkHttp
 * WebSocket open to the chat server. Each incoming JSON frame is dispatched on its message_type
 * field to a handler that builds a left-side Message, appends it with addMessage and usually
 * inserts it into the database. Outgoing text, image and audio go through createRightMessage,
 * sendText, sendImage or sendAudio, and then sendMessage. The shared field status (1 robot, 2
 * waiting, 3 human agent) decides which frame a send produces and what the exit dialog says, and
 * both socket callbacks and click handlers change it. onCreate must open the database before
 * initChatList fills the adapter, and must open the socket after it, because every frame handler
 * reads chatAdapter.
 */
package com.quasanex.app.huov7.customerservice.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.adapter.ChatAdapter;
import com.quasanex.app.huov7.customerservice.bean.AudioMsgBody;
import com.quasanex.app.huov7.customerservice.bean.ImageBean;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatus;
import com.quasanex.app.huov7.customerservice.bean.MsgType;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.customerservice.myinterface.DataChangeListener;
import com.quasanex.app.huov7.customerservice.util.ChatUiHelper;
import com.quasanex.app.huov7.customerservice.util.ImageViewpagerActivity;
import com.quasanex.app.huov7.customerservice.util.LogUtil;
import com.quasanex.app.huov7.customerservice.widget.DialogRemend;
import com.quasanex.app.huov7.customerservice.widget.MediaManager;
import com.quasanex.app.huov7.customerservice.widget.RecordButton;
import com.quasanex.app.huov7.customerservice.widget.StateButton;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.AgreementActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.UiUtils;
import com.jaeger.library.StatusBarUtil;
import com.belvadex.greendao.gen.DaoMaster;
import com.belvadex.greendao.gen.MessageDao;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面
 */
public class ChatActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.common_toolbar_title)
    TextView common_toolbar_title;
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;

    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.tv_service_tousu)
    TextView tv_service_tousu;
    @BindView(R.id.tv_net_status)
    TextView tv_net_status;
    /**
     * Created in initChatList. The socket handlers and shouldShowTime read its data list, so the
     * socket must not be opened before this is assigned.
     */
    private ChatAdapter chatAdapter;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;

    /**
     * Looked up with findViewById in onCreate, not bound, because the page theme is applied before
     * ButterKnife.bind runs.
     */
    private RelativeLayout titleLayout;
    /**
     * Built once by initComplaintPopup and shown by showPopupAtView when the complaint text is
     * tapped.
     */
    private PopupWindow complaintPopup;
    private View complaintView;
    /**
     * The ImageView whose audio animation is currently running. It is null when no playback was
     * started, and the rlAudio click toggles between the two states.
     */
    private ImageView playingImage;

    ChatUiHelper chatUiHelper;

    //客服状态 1 机器人接待  2 等候人工接待  3 人工接待
    public int status=1;

    /**
     * Set by the connect, transferLink and helloMessage frames and cleared by close and reconnect.
     * Outgoing chatMessage, feedback and upload frames copy these values as the recipient.
     */
    public String kfId;
    public String kfName;

    /**
     * Replaced on every connectWebSocket call, including the automatic reconnect from onFailure,
     * so other code must always read the field rather than keep a reference.
     */
    WebSocket webSocket;
    /**
     * Set true by onOpen or by a network-available broadcast, and false by onFailure or network
     * loss. Every send path checks it first and records the bubble as FAILED instead of sending
     * when it is false.
     */
    public Boolean connected=true;
    OkHttpClient okHttpClient;

    /**
     * Holds only the page loaded in onCreate. initChatList hands it to the adapter once, and later
     * messages go straight to the adapter and the database.
     */
    List<Message> messages=new ArrayList<Message>();

    /**
     * Reused by onRefresh, which sets a new limit and offset on each pull to fetch the next older
     * page.
     */
    QueryBuilder<Message> messageQuery;
    /**
     * Number of pageSize-sized pages in the stored history. onRefresh decrements it and refuses to
     * load once it reaches 1.
     */
    int pageCount;

    /**
     * Filled from the intent extras or, if those are missing, from the application's stored
     * values. The id names the database file and, with the name and avatar, goes into the socket
     * URL and most outgoing frames.
     */
    private String userId = "";
    private String userName = "";
    private String userIcon = "";
    private MessageDao messageDao;
    private AileApplication app;
    /**
     * Theme index from the intent extra "page" (default 0). It picks the title background and
     * status bar colour in onCreate and the popup button style.
     */
    private int page;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Starts at 10, but onRefresh shrinks it to the size of the final, partial page. It keeps that
     * smaller value afterwards.
     */
    private int pageSize =10;
    /**
     * Offset in the query of the oldest message currently shown. For example, with 23 stored
     * messages it starts at 13 and each pull moves it back by up to pageSize.
     */
    private int messageOffset;

    /**
     * Hands the bound input, panel and button views to ChatUiHelper and adds the list behaviours.
     * It is called from initChatList after binding and after the adapter is set, because the
     * layout listener reads chatAdapter.
     */
    private void initChatUi() {
        chatUiHelper = ChatUiHelper.create(ChatActivity.this);
        chatUiHelper.setBodyLayout(mLlContent);
        chatUiHelper.setSendButton(mBtnSend);
        chatUiHelper.setInputText(mEtContent);
        chatUiHelper.setPanelLayout(mRlBottomLayout);
        chatUiHelper.setFuncLayout(mLlEmotion);
        chatUiHelper.setMenuLayout(mLlAdd);
        chatUiHelper.setMoreView(mIvAdd, this);

        chatUiHelper.setEmojiToggle(mIvEmo);
        chatUiHelper.setRecordButton(mBtnAudio);
        chatUiHelper.setAudioToggle(mIvAudio);
        chatUiHelper.setupEmojis();

        mEtContent.clearFocus();
        // When the list's bottom edge moves up, as when the soft keyboard or a panel takes space,
        // this scrolls to the last message. The scroll is posted so it runs after the current
        // layout pass.
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // A touch on the message list closes the emoji and menu panels and the keyboard, and
        // resets the emoji toggle icon.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chatUiHelper.hidePanel(false);
                chatUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_emoji);
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and delivers item clicks.
                return false;
            }
        });
        // Called when recording ends. The file check means a recording that produced no file adds
        // no message.
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtil.log("");
                if(new File(audioPath).exists()){
                    sendAudio(audioPath, time);
                }
            }
        });
    }

    /**
     * Listens for connectivity broadcasts. The receiver is registered here in onCreate and
     * unregistered in onDestroy, so the two calls must stay paired.
     */
    private void registerNetworkReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new ChatActivity.NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }


    /**
     * Inner class, so it can update the status banner and the connected flag of the running
     * activity directly.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);//获取系统的连接服务
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();//获取网络的连接情况
            // The banner's visibility acts as the last known state: connected changes only when
            // the banner actually flips. For example, a second "network lost" broadcast while the
            // banner is already visible changes nothing.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (tv_net_status.getVisibility() == View.VISIBLE) {
                    tv_net_status.setVisibility(View.GONE);
                    connected=true;
                }
            } else {
                // Treats both INVISIBLE and GONE as "currently shown as online" before switching
                // to the offline state.
                if(tv_net_status.getVisibility()== View.INVISIBLE || tv_net_status.getVisibility()== View.GONE){
                    tv_net_status.setVisibility(View.VISIBLE);
                    tv_net_status.setText("");
                    connected=false;
                }
            }
        }
    }

    /**
     * Builds a fresh OkHttpClient with 5-second connect, read and write timeouts and opens the
     * socket. All listener callbacks below run on OkHttp threads, so every view change inside them
     * is wrapped in runOnUiThread.
     */
    private void connectWebSocket() {
        OkHttpClient.Builder  builder =  new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(5, TimeUnit.SECONDS);
        builder.writeTimeout(5, TimeUnit.SECONDS);
        builder.connectTimeout(5, TimeUnit.SECONDS);

        okHttpClient = builder.build();

        // The base address comes from the system property huov7.host.chat, which defaults to
        // empty. The user id, name and avatar are then appended as query values.
        String url = System.getProperty("huov7.host.chat", "") + userId + "&agent=nutapp&name=" + userName + "&avatar=" + userIcon;
        Request request = new Request.Builder().url(url).build();
        webSocket=okHttpClient.newWebSocket(request, new WebSocketListener() {
            // Marks the session usable and hides the offline banner on the UI thread.
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                connected=true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_net_status.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Any exception from parsing or from the handlers below is caught and ignored, so
                // a malformed frame produces no UI change and no stored message.
                try{
                    JSONObject jsonData = new JSONObject(text);
                    //异常处理
                    if(getJsonString(jsonData,"code").equals("1")){
                        // A code of "1" shows the frame's msg as a toast, or an empty one if msg
                        // is missing. Processing then continues into the message_type dispatch
                        // below.
                        String msg="";
                        if(getJsonString(jsonData,"msg").length()>0){
                            msg=getJsonString(jsonData,"msg");
                        }
                        final String finalMsg = msg;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AileApplication.showToast(ChatActivity.this, finalMsg);
                            }
                        });
                    }
                    //机器人  问答消息
                    if(getJsonString(jsonData,"message_type").equals("systemQuestion")){
                        // The robot's suggested-question list; handleSystemQuestion renders it as
                        // a LIST message.
                        handleSystemQuestion(jsonData, text);
                    //回答问题答案
                    }else if(getJsonString(jsonData,"message_type").equals("answerMessage")){
                        handleAnswerMessage(jsonData);
                    //初始化成功回调
                    }else if(getJsonString(jsonData,"message_type").equals("connectSuccess")){
                        handleConnectSuccess(jsonData);
                    //心跳
                    }else if(getJsonString(jsonData,"message_type").equals("ping")){
                        // Heartbeat: the ping frame is echoed back unchanged as the reply.
                        webSocket.send(text);
                    //等候回调
                    }else if(getJsonString(jsonData,"message_type").equals("wait")){
                        // The user is now queued for a human agent. The title is reset and the
                        // server's tip text is shown as a TIPS row.
                        status=2;
                        JSONObject data = jsonData.getJSONObject("data");
                        getJsonString(data, "content");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                common_toolbar_title.setText("示例平台-客服中心");
                            }
                        });
                        handleTipsMessage(jsonData);
                    //人工座席进入回调
                    }else if(getJsonString(jsonData,"message_type").equals("connect")){
                        // A human agent has taken the session. status 3 makes later sends address
                        // kfId and kfName, and the title shows the agent's name. No tip row is
                        // added for this frame.
                        status=3;
                        JSONObject data = jsonData.getJSONObject("data");
                        kfName=getJsonString(data,"kf_name");
                        kfId=getJsonString(data,"");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                common_toolbar_title.setText(kfName+"");
                            }
                        });
                    //转接坐席回调
                    }else if(getJsonString(jsonData,"message_type").equals("transferLink")){
                        // Same state change as connect, but a transfer also adds the server's tip
                        // as a TIPS row.
                        status=3;
                        JSONObject data = jsonData.getJSONObject("data");
                        kfName=getJsonString(data,"kf_name");
                        kfId=getJsonString(data,"");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                common_toolbar_title.setText(kfName+"");
                            }
                        });
                        handleTipsMessage(jsonData);
                    //人工座席 欢迎消息
                    }else if(getJsonString(jsonData,"message_type").equals("helloMessage")){
                        // The greeting marks the session as agent-served before handleHelloMessage
                        // stores the agent and shows the text.
                        status=3;
                        handleHelloMessage(jsonData);
                    //人工消息回调 这里是坐席发来的消息
                    }else if(getJsonString(jsonData,"message_type").equals("chatMessage")){
                        handleChatMessage(jsonData);
                    //关闭对话消息回调
                    }else if(getJsonString(jsonData,"message_type").equals("close")){
                        // The agent ended the session. Clearing the agent fields and returning to
                        // status 1 makes the next send open a new session with userInit.
                        kfId="";
                        kfName="";
                        status=1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                common_toolbar_title.setText("示例平台-客服中心");
                            }
                        });
                        handleTipsMessage(jsonData);
                    //重新连接入口
                    }else if(getJsonString(jsonData,"message_type").equals("reconnect")){
                        kfId="";
                        kfName="";
                        status=1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                common_toolbar_title.setText("示例平台-客服中心");
                            }
                        });
                        // After the reset, a userInit with empty text re-registers the user with
                        // the server, and then the tip is shown.
                        sendUserInit("text","");
                        handleTipsMessage(jsonData);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);

                bytes.utf8();

            }

            // On any socket failure the session drops back to robot mode and, unless the activity
            // is dead, a new client and socket are built at once by calling connectWebSocket
            // again.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                connected=false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        common_toolbar_title.setText("示例互动-客服中心");
                    }
                });
                status=1;
                //网络异常 重新连接
                if (!AileApplication.isActivityDead(ChatActivity.this)) {
                    connectWebSocket();
                }
            }
        });
        okHttpClient.dispatcher().executorService().shutdown();
    }


    /**
     * Status 1 closes the screen immediately. Status 2 or 3 first shows a confirmation dialog
     * whose text warns about losing the queue place or the agent, and only its confirm button
     * finishes the activity.
     */
    private void showExitDialog() {
        String msg="";
        if(status==1){
            ChatActivity.this.finish();
            return;
        }else if(status==2){
            msg="提示：您正在排队中，退出后将不保留您的排队序位";
        }else if(status==3){
            msg="提示：您在退出后5分钟内重新连接可不用排队";
        }
        // The dialog is shown before its texts are set; the cancel button only dismisses it.
        final DialogRemend dialog = new DialogRemend(ChatActivity.this);
        dialog.show();
        dialog.setDialogTexts(msg,"","","");

        dialog.setClickListener(new DialogRemend.ClickInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure() {
                dialog.dismiss();
                ChatActivity.this.finish();
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. When the event string matches the expected value,
     * each image picked in ImagePicker starts a background upload and also gets a local bubble
     * marked SENT or FAILED according to connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if(event.equals("")){
            // sendImage only shows the bubble. The database record for the media is written by
            // uploadFile, and only when the upload succeeds.
            for (String path : ImagePicker.getSelectImages()) {
                uploadFile("https://chatonline.example/upload.php",path);
                if(connected){
                    sendImage(path, MsgSendStatus.SENT);
                }else{
                    sendImage(path, MsgSendStatus.FAILED);
                }
            }
        }
    }

    /**
     * Handles picker results with the same per-item flow as Event: upload in the background, then
     * a local bubble whose status follows connected. Any result code other than RESULT_OK is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode== Activity.RESULT_OK){
            // Request code 1 returns plain paths under the extra "selectItems".
            if(requestCode==1){
                List<String> pathList = intent.getStringArrayListExtra("selectItems");
                for (String path : pathList) {
                    uploadFile("https://chatonline.example/upload.php",path);
                    if(connected){
                        sendImage(path, MsgSendStatus.SENT);
                    }else{
                        sendImage(path, MsgSendStatus.FAILED);
                    }
                }
            }

            // Request code 188 returns LocalMedia objects under "extra_result_media", and each
            // item's getPath() is used.
            if(requestCode==188){
                List<LocalMedia> localMediaList = intent.getParcelableArrayListExtra("extra_result_media");
                LocalMedia localMedia;
                for (int i = 0, l = localMediaList.size(); i < l; i++) {
                    localMedia = localMediaList.get(i);
                    LogUtil.log("获取图片路径成功:" + localMedia.getPath());
                    uploadFile("https://chatonline.example/upload.php",localMedia.getPath());
                    if(connected){
                        sendImage(localMedia.getPath(), MsgSendStatus.SENT);
                    }else{
                        sendImage(localMedia.getPath(), MsgSendStatus.FAILED);
                    }

                }
            }
        }
    }

    /**
     * The order here matters: theme and user first, then the per-user database and the first
     * history page, then the views and adapter, and the socket and network receiver last, since
     * their callbacks use the adapter and the views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 26
                && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        //键盘的模式：默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        app = (AileApplication) getApplication();
        EventBus.getDefault().register(this);

        // Intent extras take priority. They may be null, which the check further down handles.
        userId=getIntent().getStringExtra("userId");
        userName=getIntent().getStringExtra("userName");
        userIcon=getIntent().getStringExtra("userIcon");

        page=getIntent().getIntExtra("page", 0);

        titleLayout=findViewById(R.id.common_toolbar);

        // page 0 to 3 each select a coloured title background, and any other value falls back to
        // blue. Every branch sets the light status bar flag on API 23 and above.
        if(page==0){
            titleLayout.setBackgroundResource(R.mipmap.title_bk_blue);
            // 设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_theme_txt), 0);
        }else if(page==1){
            titleLayout.setBackgroundResource(R.mipmap.title_bk_red);
            // 设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            StatusBarUtil.setColor(this, Color.parseColor(""), 0);
        }else if(page==2){
            titleLayout.setBackgroundResource(R.mipmap.title_bk_yellow);
            // 设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            StatusBarUtil.setColor(this, Color.parseColor(""), 0);
        }else if(page==3){
            titleLayout.setBackgroundResource(R.mipmap.title_bk_green);
            // 设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            StatusBarUtil.setColor(this, Color.parseColor(""), 0);
        }else{
            titleLayout.setBackgroundResource(R.mipmap.title_bk_blue);
            // 设置状态栏字体黑色
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        }

        // A missing or empty intent userId falls back to all three values stored in the
        // application, so the id, name and avatar always come from the same source.
        if(userId==null || userId.isEmpty()){
            userId=app.readString("userId");
            userName=app.readString("userName");
            userIcon=app.readString("userIcon");
        }

        // With no user id, the user is sent to login if the app has already initialised, or to the
        // agreement screen otherwise, with an extra marking chat as the origin.
        if(userId.length()<1){
            if(AileApplication.initFlag){
                LoginActivity.start(this,"chat");
                this.finish();
            }else{
                Intent intent =new Intent(this, AgreementActivity.class);
                intent.putExtra("chat", "chat");
                startActivity(intent);
                this.finish();
            }
        }

        // One database file per account, named the user id followed by "user.db", so each user
        // only sees their own history.
        String dbName=userId+"user.db";

        // The greenDAO helper opens or creates the file, and the session's MessageDao is used for
        // all reads, inserts and deletes below.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, dbName);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        messageDao=daoMaster.newSession().getMessageDao();

        messageQuery=messageDao.queryBuilder();
        // Ceiling of count divided by pageSize. For example, 23 messages give 23/10 = 2 plus 1 for
        // the remainder of 3, so 3 pages; exactly 20 give 2 pages.
        pageCount=(int)(messageQuery.count()/pageSize)+(messageQuery.count()%pageSize>0 ? 1:0);
        // Offset of the newest page. With 23 messages it is 13; with 10 or fewer it is zero or
        // negative.
        messageOffset= (int) messageQuery.count()-pageSize;

        // More than one page: the newest page first, the earlier ones by pulling down.
        if(messageOffset>0){
            List<Message> tempList=null;
            // With 23 messages this reads the 10 rows at offsets 13 to 22 of the query.
            tempList=messageQuery.limit(pageSize).offset(messageOffset).list();
            messages.addAll(tempList);
        }else{
            List<Message> tempList=null;
            // With 10 or fewer messages, or none, the whole table is loaded, so the first pull
            // shows the "no more data" toast.
            tempList=messageDao.loadAll();
            messages.addAll(tempList);
        }

        // The popup uses no bound views, so it can be built before initChatList binds them. The
        // socket is opened after the adapter exists.
        initComplaintPopup();
        initChatList();

        connectWebSocket();
        registerNetworkReceiver();
    }


    /**
     * Closes the socket with code 3000 and then cancels it, stops the client's dispatcher threads,
     * and removes the receiver and EventBus registrations made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webSocket.close(3000,"");
        webSocket.cancel();
        okHttpClient.dispatcher().executorService().shutdown();
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is routed through showExitDialog and consumed, so leaving while queued or with an agent
     * always asks for confirmation first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            showExitDialog();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Loads the next older page and prepends it. Trace with 23 messages (3 pages, offset 13): the
     * first pull sets offset 3 and loads 10 rows; the second pull finds offset 3 not above 10, so
     * it sets pageSize to 3 and offset to 0 and loads the last 3 rows; the third pull only shows
     * the toast.
     */
    @Override
    public void onRefresh() {
        // pageCount counts the page already on screen, so a value of 1 means nothing older is
        // left.
        if(pageCount>1){
            pageCount=pageCount-1;
            // When less than a full page remains, the remainder becomes the limit, so no row is
            // loaded twice.
            if(messageOffset>pageSize){
                messageOffset=messageOffset-pageSize;
            }else{
                pageSize=messageOffset;
                messageOffset=0;
            }

            List<Message> tempList;
            tempList=messageQuery.limit(pageSize).offset(messageOffset).list();
            // Inserting at index 0 places the older rows above the ones already shown.
            chatAdapter.addData(0,tempList);
            mSwipeRefresh.setRefreshing(false);

        }else{
            AileApplication.showToast(ChatActivity.this, "没有数据了！");
            mSwipeRefresh.setRefreshing(false);
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({2131361975, 2131362882, 2131362885, 2131362881, 2131362880, 2131362416, 2131363475})
    public void onViewClicked(View view) {
        // Only the three ids with a case below do anything; any other clicked id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                showExitDialog();
                break;

            case R.id.tv_service_tousu:
                showPopupAtView(complaintPopup, tv_service_tousu);
                break;

            // The entered text is read separately for each call and the box is cleared afterwards.
            // When disconnected, the text is kept only as a FAILED bubble.
            case R.id.btn_send:
                if(connected){
                    // In robot mode the first typed message opens a human-agent session: the text
                    // travels inside userInit rather than as a chatMessage, and status moves to 2
                    // (waiting).
                    if(status==1){
                        common_toolbar_title.setText("示例平台-客服中心");
                        status=2;
                        try{
                            sendUserInit("text",mEtContent.getText().toString());
                            sendText(mEtContent.getText().toString(),MsgSendStatus.SENT);
                        }catch (Exception e){
                            sendText(mEtContent.getText().toString(),MsgSendStatus.FAILED);
                        }
                        mEtContent.setText("");
                    }else if(status==2){
                        // While waiting there is no agent yet, so the chatMessage is built with
                        // empty recipient fields and the user's own id, name and avatar.
                        try{
                            JSONObject object= new JSONObject();
                            object.put("type","chatMessage");
                            JSONObject data =new JSONObject();
                            data.put("type","text");
                            data.put("", "");
                            data.put("to_name","");
                            data.put("content", mEtContent.getText().toString());
                            data.put("from_id",userId);
                            data.put("from_name",userName);
                            data.put("from_avatar",userIcon);

                            object.put("data",data);
                            webSocket.send(object.toString());
                            sendText(mEtContent.getText().toString(),MsgSendStatus.SENT);
                        }catch (Exception e){
                            sendText(mEtContent.getText().toString(), MsgSendStatus.FAILED);
                        }
                        mEtContent.setText("");
                    }else if(status==3){
                        // With an agent present, the chatMessage is addressed to kfId and kfName.
                        // A JSON error leaves the bubble marked FAILED.
                        try{
                            JSONObject object= new JSONObject();
                            object.put("type","chatMessage");
                            JSONObject data =new JSONObject();
                            data.put("type","text");
                            data.put("",kfId);
                            data.put("to_name",kfName);
                            data.put("content", mEtContent.getText().toString());
                            data.put("from_id",userId);
                            data.put("from_name",userName);
                            data.put("from_avatar",userIcon);

                            object.put("data",data);
                            webSocket.send(object.toString());
                            sendText(mEtContent.getText().toString(),MsgSendStatus.SENT);
                        }catch (Exception e){
                            sendText(mEtContent.getText().toString(), MsgSendStatus.FAILED);
                        }
                        mEtContent.setText("");
                    }
                }else{
                    // Offline sends are only shown and stored as FAILED; the chat_item_fail click
                    // later resends them.
                    sendText(mEtContent.getText().toString(), MsgSendStatus.FAILED);
                    mEtContent.setText("");
                }

                break;
        }
    }


    /**
     * Builds the complaint popup with a close button and a submit button. Submit requires text
     * and, when connected, sends a feedback frame, then dismisses the popup and clears it. When
     * offline, submit does nothing and the popup stays open.
     */
    public  void initComplaintPopup(){
        LayoutInflater inflater = LayoutInflater.from(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 90 percent of the screen width; for example, 1080 pixels give 972.
        int screenWidth = (int) (metric.widthPixels * 0.9);

        complaintView = inflater.inflate(R.layout.dialog_tousu, null);
        final EditText contentEdit = complaintView.findViewById(R.id.et_content);
        // The last argument makes the popup focusable, so its text field can take keyboard input.
        complaintPopup= new PopupWindow(complaintView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        complaintPopup.setContentView(complaintView);
        complaintPopup.setOutsideTouchable(true);
        complaintPopup.setFocusable(true);
        complaintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() { }
        });

        final TextView moreBt = complaintView.findViewById(R.id.dialog_close);
        final TextView faceBt= complaintView.findViewById(R.id.dialog_submit);

        BgColorUtils.setCircleButtonStyle(page, moreBt, this);
        BgColorUtils.setCircleButtonStyle(page, faceBt, this);

        moreBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complaintPopup.dismiss();
            }
        });

        faceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast and sends nothing.
                if(contentEdit.getText().length()<1){
                    AileApplication.showToast(ChatActivity.this, "");
                }else{
                    if(connected){
                        try{
                            JSONObject object= new JSONObject();
                            object.put("type","feedback");
                            object.put("uid",userId);
                            object.put("content",contentEdit.getText().toString());
                            object.put("",kfId);

                            webSocket.send(object.toString());
                        }catch (Exception e){ }

                        complaintPopup.dismiss();
                        contentEdit.setText("");
                    }
                }
            }
        });

    }


    /**
     * Binds the views, creates the adapter and its click handling, wires ChatUiHelper, and finally
     * adds the page loaded in onCreate.
     */
    protected void initChatList() {
        // Must run before any @BindView field is used, including by initChatUi below.
        ButterKnife.bind(this);
        mEtContent.clearFocus();

        // The adapter starts empty. The stored page is added at the end of this method, after
        // every listener is attached.
        chatAdapter = new ChatAdapter(this, new ArrayList<Message>(), this);
        chatAdapter.setDataChangeListener(new DataChangeListener() {
            @Override
            public void onDataChanged(Intent data) {
                   // Called when the user taps one of the robot's suggested questions. The
                   // question is sent as a systemQuestion frame with its id and shown as the
                   // user's own bubble, or marked FAILED when offline or when building the JSON
                   // fails.
                   final MessageAutoBean messageAutoBean=data.getParcelableExtra("AutoMessage");
                   if(connected){
                       try{
                           JSONObject object= new JSONObject();
                           object.put("type","systemQuestion");
                           object.put("ques_id",messageAutoBean.getQuestionId());
                           object.put("name",userName);
                           object.put("uid",userId);
                           object.put("avatar",userIcon);

                           webSocket.send(object.toString());
                           sendText(messageAutoBean.getQuestion(),MsgSendStatus.SENT);
                       }catch (Exception e){
                           sendText(messageAutoBean.getQuestion(),MsgSendStatus.FAILED);
                       }
                   }else{
                       sendText(messageAutoBean.getQuestion(),MsgSendStatus.FAILED);
                   }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(chatAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // Called after setAdapter because its layout listener reads chatAdapter.getItemCount.
        initChatUi();
        chatAdapter.setPeopleServiceClickListener(new ChatAdapter.PeopleServiceClickListner() {


        });
        // Handles clicks on child views inside chat rows: the human-agent prompt, an image, a
        // failed-message marker and an audio bubble.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    // Request a human agent. In robot mode this sends userInit with whatever is in
                    // the input box and switches to waiting. When offline, only the banner text is
                    // set.
                    case R.id.item_tv_turnman:
                        if(connected){
                            if (status == 1) {
                                try{
                                    status=2;
                                    sendUserInit("text",mEtContent.getText().toString());
                                    common_toolbar_title.setText("示例平台-客服中心");
                                }catch (Exception e){
                                    common_toolbar_title.setText("");
                                }
                            } else if (status == 2) {
                                // A repeated request while waiting or already served only shows a
                                // toast and sends nothing.
                                AileApplication.showToast(ChatActivity.this, "正在转接，请稍后！");
                                return;
                            } else if (status == 3) {
                                AileApplication.showToast(ChatActivity.this,"当前已在人工服务！");
                                return;
                            }
                        }else{
                            tv_net_status.setText("");
                        }

                        break;
                    case R.id.bivPic:

                        // Opens the full-screen viewer over every image and video row in the list.
                        previewImages(adapter,position);
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {

                        }

                        break;
                    // Resend a failed text. It works only when connected: the failed row is
                    // deleted from the database and the adapter, and the text is added again as a
                    // new message, which sendText stores again.
                    case R.id.chat_item_fail:
                        if(connected){
                            final Message msg = (Message) chatAdapter.getData().get(position);
                            final TextMsgBody textMsgBody = msg.getTextBody();
                            messageDao.delete(msg);
                            chatAdapter.remove(position);
                            // In robot mode a session is opened with userInit carrying the input
                            // box text, and the old text is re-added locally as SENT.
                            if (status == 1) {
                                try{
                                    status=2;
                                    sendUserInit("text",mEtContent.getText().toString());
                                    common_toolbar_title.setText("示例平台-客服中心");
                                }catch (Exception e){
                                    common_toolbar_title.setText("");
                                }
                                sendText(textMsgBody.getContent(), MsgSendStatus.SENT);
                            } else if (status == 2 || status == 3) {
                                try{
                                    JSONObject object= new JSONObject();
                                    object.put("type","chatMessage");
                                    JSONObject data =new JSONObject();
                                    data.put("type","text");
                                    data.put("",kfId);
                                    data.put("to_name",kfName);
                                    data.put("content", textMsgBody.getContent());
                                    data.put("from_id",userId);
                                    data.put("from_name",userName);
                                    data.put("from_avatar",userIcon);

                                    object.put("data",data);
                                    webSocket.send(object.toString());
                                    sendText(textMsgBody.getContent(),MsgSendStatus.SENT);
                                }catch (Exception e){
                                    sendText(textMsgBody.getContent(), MsgSendStatus.FAILED);
                                }
                            }
                            // The row at this index is now the one that followed the removed
                            // message, so this refreshes that row.
                            chatAdapter.notifyItemChanged(position);
                        }
                        break;

                    // Toggles audio playback. A tap while something is playing only stops it and
                    // resets its icon; a tap when nothing is playing starts the tapped clip with
                    // its animation.
                    case R.id.rlAudio:
                        Message msgg = (Message) chatAdapter.getItem(position);
                        // createRightMessage stores "right" in avatarUrl to mark the user's own
                        // messages, which picks the right- or left-facing animation.
                        final boolean isRight= msgg.getAvatarUrl().equals("right");

                        if (playingImage != null) {
                            if(isRight){
                                playingImage.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                            }else{
                                playingImage.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                            }

                            playingImage = null;
                            MediaManager.stop();
                        } else {
                            // MediaManager.stop is called before starting, so only one clip plays
                            // at a time.
                            playingImage = (ImageView) view.findViewById(R.id.ivAudio);
                            MediaManager.stop();
                            if(isRight){
                                playingImage.setBackgroundResource(R.drawable.audio_animation_right_list);
                            }else{
                                playingImage.setBackgroundResource(R.drawable.audio_animation_left_list);
                            }
                            // The drawable list resources set just above are AnimationDrawables,
                            // so this cast holds for both sides.
                            final AnimationDrawable anim = (AnimationDrawable) playingImage.getBackground();
                            anim.start();
                            MediaManager.playSound(ChatActivity.this, ((Message) chatAdapter.getData().get(position)).getAudioBody().getLocalPath(),
                                    new MediaPlayer.OnCompletionListener() {
                                        // When playback ends, the static end frame is restored and
                                        // the player released.
                                        @Override
                                        public void onCompletion(MediaPlayer arg0) {
                                            if(isRight){
                                                playingImage.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                            }else{
                                                playingImage.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                            }
                                            MediaManager.release();
                                        }
                                    });

                        }
                        break;
                    default:
                        break;
                }


            }
        });
        // Keeps up to 50 off-screen row views cached, beyond RecyclerView's default.
        mRvChat.setItemViewCacheSize(50);
        // Adds the page loaded in onCreate and jumps, without animation, to the newest message.
        if(messages.size()>0){
            chatAdapter.addData(messages);
            mRvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }

    }


    /**
     * Turns an agent's chatMessage frame into a left-side row and stores it. Runs on the socket
     * thread; addMessage moves the adapter update to the UI thread, while the insert happens here.
     */
    private void handleChatMessage(JSONObject jsonData) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            String dataType=getJsonString(data,"type");
            String serviceName=getJsonString(data,"name");
            String fromId=getJsonString(data,"");
            String fromAvatar=getJsonString(data,"avatar");

            String time= getJsonString(data, "time");

            if(getJsonString(data,"time")!=null && getJsonString(data,"time")!=""){
                // The server sends time in seconds and the list compares milliseconds, so it is
                // multiplied by 1000; for example "1234567890" becomes "1234567890000". A
                // non-numeric time throws, and the whole frame is dropped.
                time=""+Long.parseLong(getJsonString(data , "time"))*1000;
            }

            String content=getJsonString(data,"content");

            final Message message;
            //服务端返回文本消息处理
            if(dataType.equals("text")){
                // text fills a text body, while image and video store the server URL as thumbUrl2,
                // which previewImages reads.
                message = createLeftMessage(MsgType.TEXT);
                TextMsgBody textMsgBody = new TextMsgBody();
                textMsgBody.setContent(content);
                message.setTextBody(textMsgBody);

              //服务端返回图片消息处理
            }else if(dataType.equals("image")){
                message = createLeftMessage(MsgType.IMAGE);
                ImageMsgBody imageMsgBody = new ImageMsgBody();
                imageMsgBody.setThumbUrl2(content);
                message.setImageBody(imageMsgBody);
            //服务端返回视频消息处理
            }else if(dataType.equals("video")){
                message = createLeftMessage(MsgType.VIDEO);
                ImageMsgBody imageMsgBody = new ImageMsgBody();
                imageMsgBody.setThumbUrl2(content);
                message.setImageBody(imageMsgBody);

            //其他类型消息处理
            }else{
                // Any other type still adds a TEXT row, but without a body.
                message = createLeftMessage(MsgType.TEXT);

            }

            // The Message fields are reused here: avatarUrl holds the sender id in place of
            // "left", nickname the user id, userId the millisecond time string, extra the sender
            // avatar, sessionId the agent name, and read the show-time flag.
            message.setAvatarUrl(fromId);
            message.setNickname(userId);
            message.setUserId(time);
            message.setExtra(fromAvatar);
            message.setSessionId(serviceName);
            message.setRead(shouldShowTime(message, time));


            // The index passed is the current last position. addMessage always appends, so it only
            // selects which row is refreshed.
            addMessage(chatAdapter.getItemCount()-1,message);
            messageDao.insert(message);

        }catch (Exception e){

        }
    }

    /**
     * Returns the named value only when it exists and is a JSONArray. Otherwise it returns a new
     * empty array, so a caller's loop runs zero times.
     */
    private JSONArray getJsonArray(JSONObject jsonData,String property) throws JSONException{
        if(jsonData.has(property)){
            Object obj = jsonData.get(property);
            if(obj instanceof JSONArray){
                return jsonData.getJSONArray(property);
            }
        }
        return new JSONArray();
    }

    /**
     * Shows a server notice (wait, transfer, close or reconnect) as a TIPS row and stores it. A
     * missing time becomes an empty string, so no timestamp is shown unless the list is empty.
     */
    private void handleTipsMessage(JSONObject jsonData) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            final Message message = createLeftMessage(MsgType.TIPS);

            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(getJsonString(data,"content"));

            message.setTextBody(textMsgBody);
            String time= getJsonString(data,"time");
            if(time!=null && getJsonString(data,"time")!=""){
                time=""+Long.parseLong(getJsonString(data,"time"))*1000;
            }else{
                time="";
            }
            message.setUserId(time);
            message.setRead(shouldShowTime(message, time));
            addMessage(chatAdapter.getItemCount()-1,message);
            messageDao.insert(message);
        }catch (Exception e){

        }
    }

    /**
     * After connecting, a flag of "true" asks the robot for its question list by sending a bare
     * systemQuestion frame. Any other value, including a missing flag, sets status 3.
     */
    private void handleConnectSuccess(JSONObject jsonData) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            if(getJsonString(data,"flag").equals("true")){
                JSONObject object= new JSONObject();
                object.put("type","systemQuestion");

                webSocket.send(object.toString());
            }else{
                status=3;
            }
        }catch (Exception e){

        }

    }

    /**
     * Stores the greeting agent in kfId and kfName, shows the name in the title and adds the
     * greeting as a left-side text row, using the same field reuse as handleChatMessage.
     */
    private void handleHelloMessage(JSONObject jsonData) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            getJsonString(data,"type");
            final String serviceName=getJsonString(data,"name");
            // The chained assignment puts the same id into both the local sender id and the shared
            // kfId.
            String fromId=kfId=getJsonString(data,"");
            kfName=serviceName;

            String avatar=getJsonString(data,"avatar");

            String time= getJsonString(data, "time");
            if(getJsonString(data,"time")!=null && getJsonString(data,"time")!=""){
                time=""+Long.parseLong(getJsonString(data , "time"))*1000;
            }

            String content=getJsonString(data,"content");
            getJsonString(data,"src");

            final Message message = createLeftMessage(MsgType.TEXT);

            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(content);

            message.setTextBody(textMsgBody);

            message.setAvatarUrl(fromId);
            message.setNickname(userId);
            message.setUserId(time);
            message.setExtra(avatar);
            message.setSessionId(serviceName);

            // The title update must be posted because this runs on the socket thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    common_toolbar_title.setText(serviceName + "");
                }
            });

            message.setRead(shouldShowTime(message, time));
            addMessage(chatAdapter.getItemCount()-1,message);

            messageDao.insert(message);
        }catch (Exception e){

        }
    }

    /**
     * Returns an empty string whenever getString throws, for example on a missing key, so callers
     * never receive an exception from a lookup.
     */
    public String getJsonString(JSONObject jsonData,String property) {
        try {
           return jsonData.getString(property);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Both arguments are millisecond strings. Whole minutes are counted by integer division, and
     * the result is true only above 3. For example, 1000000 and 1240000 give 4 minutes, so true,
     * while 1180000 gives 3, so false. Strings shorter than 5 characters give false; non-numeric
     * ones throw.
     */
    public Boolean isOverThreeMinutes(String time1,String time2){
        if (time2!=null && time2.length()>=5 && time1!=null && time1.length()>=5){
            long diff=(Long.parseLong(time2)-Long.parseLong(time1))/1000/60;
            if (diff>3){
                return true;
            }
        }else{
            return false;
        }

        return false;
    }

    /**
     * Decides whether a row shows its timestamp by comparing it with the current last row in the
     * adapter, whose userId also holds a time string.
     */
    private Boolean shouldShowTime(Message message,String time){

        // An empty list always shows the time on its first message.
        if(chatAdapter.getData().size() != 0){
            Message last = (Message) chatAdapter.getData().get(chatAdapter.getData().size() - 1);
            // If either time is missing, no timestamp is shown.
            if(time!=null&&time!=""&&message.getUserId()!=null&&message.getUserId()!="" && last.getUserId()!=null&&last.getUserId()!=""){
                return isOverThreeMinutes(last.getUserId(),message.getUserId());
            }else{
                return false;
            }

        }else{
            return true;
        }

    }


    /**
     * Shows the robot's answer as a stored text row, then a TURN row that offers a human agent.
     */
    private void handleAnswerMessage(JSONObject jsonData) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            String content=getJsonString(data,"content");
            String time= getJsonString(data, "time");

            if(getJsonString(data,"time")!=null && getJsonString(data,"time")!=""){
                time=""+Long.parseLong(getJsonString(data , "time"))*1000;
            }else{
                time="";
            }

            final Message message = createLeftMessage(MsgType.TEXT);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(content);
            message.setTextBody(textMsgBody);

            message.setUserId(time);
            message.setRead(shouldShowTime(message, time));
            addMessage(chatAdapter.getItemCount()-1,message);
            messageDao.insert(message);

            // The TURN row is only added to the adapter, not inserted into the database, so it
            // does not come back when history is reloaded.
            final Message messageTemp = createLeftMessage(MsgType.TURN);
            TextMsgBody textMsgBodyTemp = new TextMsgBody();
            textMsgBodyTemp.setContent("");
            messageTemp.setTextBody(textMsgBodyTemp);
            addMessage(chatAdapter.getItemCount()-1,messageTemp);
        }catch (Exception e){

        }
    }

    /**
     * Sends the userInit frame that registers the user and carries the first content. msg_type is
     * "text", "image" or "video" in the callers here. JSON errors are ignored.
     */
    public void sendUserInit(String msg_type,String content) {
        try{
            JSONObject object= new JSONObject();
            object.put("type","userInit");
            object.put("uid",userId);
            object.put("name",userName);
            object.put("avatar",userIcon);
            object.put("msg_type",msg_type);
            object.put("content",content);

            webSocket.send(object.toString());
        }catch (Exception e){

        }
    }

    /**
     * Builds a LIST row from the robot's greeting and its question array. Each array entry becomes
     * a MessageAutoBean, which the adapter shows and which onDataChanged receives when tapped.
     */
    private void handleSystemQuestion(JSONObject jsonData,String temp) {
        try{
            JSONObject data = jsonData.getJSONObject("data");
            // A missing or non-array content gives an empty list, so only the greeting is shown.
            JSONArray content=getJsonArray(data,"content");

            String time= getJsonString(data, "time");
            if(getJsonString(data,"time")!=null && getJsonString(data,"time")!=""){
                time=""+Long.parseLong(getJsonString(data , "time"))*1000;
            }
            String hello=getJsonString(data, "hello");

            ArrayList<MessageAutoBean> messageAutoList=new ArrayList<MessageAutoBean>();

            for (int i=0;i<content.length();i++) {
                // An entry that is not a JSON object throws here, and the whole frame is dropped
                // by the catch below.
                JSONObject tempData= (JSONObject) content.get(i);
                MessageAutoBean messageAuto = new MessageAutoBean();
                messageAuto.setQuestion(getJsonString(tempData, "question"));
                messageAuto.setQuestionId(getJsonString(tempData, ""));

                messageAuto.setType(getJsonString(tempData, "type"));
                messageAuto.setAnswer(getJsonString(tempData, "answer"));

                messageAutoList.add(messageAuto);
            }

            // The question list is attached to the row and stored with it in the database insert
            // below.
            final Message message = createLeftMessage(MsgType.LIST);
            message.setUserId(time);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setContent(hello);
            message.setTextBody(textMsgBody);
            message.setAutoMessages(messageAutoList);

            message.setRead(shouldShowTime(message, time));

            addMessage(chatAdapter.getItemCount()-1,message);
            messageDao.insert(message);
        }catch (Exception e){

        }
    }


    /**
     * Appends the message and scrolls to the end on the UI thread, whichever thread calls it;
     * socket handlers and uploads call it from background threads.
     */
    public void addMessage(int i,Message message) {
        // Changing the adapter while RecyclerView is computing a layout throws, so in that case
        // the update is posted to run after the pass.
        if (mRvChat.isComputingLayout() ) {
            mRvChat.post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // addData always appends at the end; i only chooses which row
                            // notifyItemChanged refreshes.
                            chatAdapter.addData(message);
                            chatAdapter.notifyItemChanged(i);
                            mRvChat.smoothScrollToPosition(chatAdapter.getData().size());
                        }
                    });
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.addData(message);
                    chatAdapter.notifyItemChanged(i);
                    mRvChat.smoothScrollToPosition(chatAdapter.getData().size());
                }
            });
        }
    }

    /**
     * Collects every image and video row in list order and opens the viewer at the tapped one.
     */
    private void previewImages(BaseQuickAdapter baseQuickAdapter, int position) {
        List<ImageBean> imageBeans=new ArrayList<>();

        List<Message> messagesTemp = baseQuickAdapter.getData();
        int temPosition=0;
        for(int i=0;i<messagesTemp.size();i++){
            if(messagesTemp.get(i).getType().equals(MsgType.IMAGE) || messagesTemp.get(i).getType().equals(MsgType.VIDEO)){
                ImageBean imageBean=new ImageBean();
                imageBean.setIndex(i);
                ImageMsgBody imageMsgBody=messagesTemp.get(i).getImageBody();
                // The server URL is preferred, and the local path is used when no URL is set.
                if(imageMsgBody.getThumbUrl2()==null){
                    imageBean.setPath(imageMsgBody.getThumbPath());
                }else{
                    imageBean.setPath(imageMsgBody.getThumbUrl2());
                }
                imageBeans.add(imageBean);

                // The size is read after the add, so the value is the tapped item's 1-based place
                // among the media. For example, with media rows at list indices 2, 5 and 7,
                // tapping index 5 gives 2.
                if(i==position){
                    temPosition=imageBeans.size();
                }
            }
        }

        Intent intent = new Intent(ChatActivity.this, ImageViewpagerActivity.class);
        intent.putExtra("picPosition", temPosition);
        intent.putExtra("childGroup", (ArrayList<ImageBean>) imageBeans);
        startActivity(intent);
    }


    /**
     * Adds the user's own media bubble with the local path as thumbUrl2 and the given send status.
     * It does not write to the database; uploadFile stores a separate record after a successful
     * upload.
     */
    private void sendImage(String path,MsgSendStatus msgSendStatus) {
        final Message message;
        if(path.endsWith("")){
            message = createRightMessage(MsgType.VIDEO);
        }else {
            message = createRightMessage(MsgType.IMAGE);
        }

        ImageMsgBody imageMsgBody = new ImageMsgBody();
        imageMsgBody.setThumbUrl2(path);

        message.setImageBody(imageMsgBody);
        // Replaces the SENDING status set by createRightMessage.
        message.setSendStatus(msgSendStatus);

        String time=""+ System.currentTimeMillis();

        message.setUserId(time);
        message.setRead(shouldShowTime(message, time));

        // Refreshes the current last row before sendMessage appends the new one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
            }
        });
        sendMessage(message);
    }

    /**
     * Creates the user's own text row with the given status, stores it, and then appends it
     * through sendMessage.
     */
    private void sendText(String content,MsgSendStatus msgSendStatus) {
        final Message message = createRightMessage(MsgType.TEXT);
        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setContent(content);
        message.setTextBody(textMsgBody);
        message.setSendStatus(msgSendStatus);

        String time= ""+System.currentTimeMillis();
        message.setUserId(time);
        message.setRead(shouldShowTime(message, time));

        // Inserted before it is shown, so even FAILED texts survive a restart and can be resent.
        messageDao.insert(message);
        sendMessage(message);
    }

    /**
     * Base for every message the user sends: "right" in avatarUrl marks the side and drives the
     * audio animation choice, and a random UUID in content is the identity that sendMessage looks
     * up.
     */
    private Message createRightMessage(MsgType messageType) {
        Message message = new Message();
        message.setExtra(userIcon);
        message.setContent(UUID.randomUUID() + "");
        message.setAvatarUrl("right");
        message.setNickname("left");
        // The creation time in milliseconds goes into userId, which this class uses as the message
        // time for shouldShowTime.
        message.setUserId(System.currentTimeMillis() + "");
        message.setSendStatus(MsgSendStatus.SENDING);
        message.setType(messageType);
        return message;
    }


    /**
     * Stores and shows a recorded clip with its local path and duration. No frame is sent on the
     * socket here, and the status stays SENDING.
     */
    private void sendAudio(String audioPath, int audioTime) {
        final Message message = createRightMessage(MsgType.AUDIO);
        AudioMsgBody audioMsgBody =new AudioMsgBody();
        audioMsgBody.setLocalPath(audioPath);
        audioMsgBody.setDuration(audioTime);
        message.setAudioBody(audioMsgBody);

        messageDao.insert(message);
        sendMessage(message);
    }

    /**
     * Uploads one file on a new thread with its own OkHttpClient and a synchronous call. On a
     * response code of "0" it stores a record holding both the local path and the returned URL,
     * then tells the server: a chatMessage to the agent in status 3, otherwise a userInit carrying
     * the URL.
     */
    public void uploadFile(final String actionUrl, final String filePath) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                OkHttpClient client =new OkHttpClient();
                MultipartBody multipartBody = null;

                // Any failure here, including network errors, a body that is not JSON or a missing
                // data object, ends in a toast posted to the UI thread.
                try {
                    final String fileUrl;
                    final File file=new File(filePath);
                    JSONObject jsonDataT= new JSONObject();
                    RequestBody fileBody;
                    if(filePath.endsWith("")){
                        fileBody =RequestBody.create(MediaType.parse("video/mp4"), file);
                    }else {
                        fileBody =RequestBody.create(MediaType.parse("image/png"), file);
                    }
                    MultipartBody.Builder builder=new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // The form field is named "file", and the full local path is sent as its file
                    // name.
                    builder.addFormDataPart("file",filePath,fileBody);
                    multipartBody=builder.build();

                    Request request=new Request.Builder().url(AppApi.hostUrl(actionUrl)).post(multipartBody).build();
                    Response response=client.newCall(request).execute();
                    jsonDataT = new JSONObject(response.body().string());

                    String code=getJsonString(jsonDataT,"code");
                    JSONObject dataS=jsonDataT.getJSONObject("data");
                    fileUrl=getJsonString(dataS,"src");

                    // Any other code ends the upload silently, with nothing stored or sent.
                    if(code.equals("0")){
                        try{
                            JSONObject object= new JSONObject();
                            object.put("type","chatMessage");
                            JSONObject data =new JSONObject();
                            if(fileUrl.endsWith("")){
                                data.put("type","video");
                            }else {
                                data.put("type","image");
                            }
                            data.put("",kfId);
                            data.put("to_name",kfName);
                            data.put("content", fileUrl);
                            data.put("from_id",userId);
                            data.put("from_name",userName);
                            data.put("from_avatar",userIcon);

                            object.put("data",data);

                            final Message message;
                            if(fileUrl.endsWith("")){
                                message = createRightMessage(MsgType.VIDEO);
                            }else {
                                message = createRightMessage(MsgType.IMAGE);
                            }
                            ImageMsgBody imageMsgBody = new ImageMsgBody();
                            // The record keeps the local path as well, so previewImages can fall
                            // back to it if the URL is null.
                            imageMsgBody.setThumbPath(filePath);
                            imageMsgBody.setThumbUrl2(fileUrl);
                            message.setImageBody(imageMsgBody);
                            message.setSendStatus(MsgSendStatus.SENT);

                            String time=""+System.currentTimeMillis();

                            message.setUserId(time);
                            message.setRead(shouldShowTime(message, time));
                            // The record is written to the database only and is not added to the
                            // adapter here.
                            messageDao.insert(message);

                            if(status==3){
                                webSocket.send(object.toString());
                            }else{
                                if(fileUrl.endsWith("")){
                                    sendUserInit("video",fileUrl);
                                }else {
                                    sendUserInit("image",fileUrl);
                                }
                            }
                        }catch (Exception e){
                        }
                    }
                } catch (Exception e) {
                    // A toast needs the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AileApplication.showToast(ChatActivity.this, "");
                        }
                    });
                }

            }
        }.start();

    }

    /**
     * Base for messages received from the server: "left" marks the side. Unlike the right-hand
     * version, it sets no avatar in extra.
     */
    private Message createLeftMessage(MsgType messageType) {
        Message message = new Message();
        message.setContent(UUID.randomUUID() + "");
        message.setAvatarUrl("left");
        message.setNickname("right");
        message.setUserId(System.currentTimeMillis() + "");
        message.setSendStatus(MsgSendStatus.SENDING);
        message.setType(messageType);
        return message;
    }

    /**
     * Finds the last adapter row whose UUID matches the message's and passes that index to
     * addMessage, or 0 if none matches. The message is always appended; the index only chooses
     * which row is refreshed.
     */
    private void sendMessage(Message message) {
        message.setSendStatus(message.getSendStatus());
        int position = 0;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            Message liveMessage = (Message) chatAdapter.getData().get(i);
            if (message.getContent().equals(liveMessage.getContent())) {
                position = i;
            }
        }
        addMessage(position,message);
    }

    /**
     * Closes the panels and keyboard first, so they do not overlap the popup, and then centres the
     * popup in the window over the given view.
     */
    public void showPopupAtView(PopupWindow popup, View view) {
        chatUiHelper.hidePanel(false);
        chatUiHelper.hideSoftInput();
        mEtContent.clearFocus();
        mIvEmo.setImageResource(R.mipmap.ic_emoji);

        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
