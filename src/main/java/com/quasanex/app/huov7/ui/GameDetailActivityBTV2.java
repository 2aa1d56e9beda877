/*
 * Shows the detail screen for one game. It reads the game id from the intent, requests the game
 * record and then its limited coupons, and only after the coupon reply calls bindGameData, which
 * fills the header, top image or video, server-opening row, collect star and four tab fragments,
 * then swaps the loading view for content. gameBean, the two coupon lists, collectState,
 * pendingCollect and the single noticeDialog slot are shared across callbacks. Actions that need a
 * login send the user to LoginActivity when the stored userId is empty, and onResume finishes a
 * collect that was waiting on that login. The top video pauses while scrolled off screen and
 * switches layout on rotation.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameDetaiRankTypeAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.adapter.GameDetailYouhuiquanAdapter;
import com.quasanex.app.huov7.customerservice.widget.DialogRemend1;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyLimitCouponRequestBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.GameLikeRequstBean;
import com.quasanex.app.huov7.model.HomeSignBean;
import com.quasanex.app.huov7.model.LimitCouponBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.fragment.AccountGoodsListFragment;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.KaifuFragment;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.video.GSYVideoOptionBuilder;
import com.quasanex.app.huov7.video.OrientationUtils;
import com.quasanex.app.huov7.video.SampleCoverVideo;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView4Num;
import com.quasanex.app.huov7.view.GameTagViewColorful;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpNoLoginNodataCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailActivityBTV2 extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_bg)
    RoundedImageView ivBg;
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.game_detail_info)
    LinearLayout game_detail_info;
    @BindView(R.id.tv_fanli_content)
    TextView tv_fanli_content;
    @BindView(R.id.iv_youhuiquan_zhankai)
    ImageView iv_youhuiquan_zhankai;
    @BindView(R.id.iv_bt_game_zhankai)
    ImageView iv_bt_game_zhankai;
    @BindView(R.id.rec_detail_youhuiquan)
    RecyclerView rec_detail_youhuiquan;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.coordinatorlayout_detail_game)
    CoordinatorLayout coordinatorlayout_detail_game;

    @BindView(R.id.tv_kaifuxinxi_first)
    TextView tv_kaifuxinxi_first;
    @BindView(R.id.tv_kaifu_tixing_game_detail)
    TextView tv_kaifu_tixing_game_detail;
    @BindView(R.id.ll_kaifuxinxi)
    LinearLayout ll_kaifuxinxi;//开服信息
    /**
     * Opening-server entries from the last loaded game; the same list object is handed to
     * DialogRemend1, and bindGameData refills it in place and pushes it to an open dialog.
     */
    List<StartServerInfo> serverList = new ArrayList<>();
    /**
     * Three formats used by formatServerTime: month-day with time for other days, day alone to
     * compare against today and tomorrow, and time alone after a today or tomorrow label.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日  HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * today and tomorrow are formatted once, when the activity object is built, and every
     * formatServerTime call compares against these fixed strings.
     */
    String today = dateFormat.format(new Date(System.currentTimeMillis()));
    /**
     * Tomorrow is the current instant plus 86,400,000 ms (24 × 60 × 60 × 1000), formatted with the
     * day-only pattern.
     */
    String tomorrow = dateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));


    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;

    @BindView(R.id.tv_shenqingfanli)
    TextView tv_shenqingfanli;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rl_youhuiquan;
    @BindView(R.id.rl_detail_title)
    RelativeLayout rl_detail_title;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;

    @BindView(R.id.gameTagView)
    GameTagView4Num gameTagView;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagViewcolorful)
    GameTagViewColorful gameTagViewcolorful;
    @BindView(R.id.rl_bt_game)
    LinearLayout rl_bt_game;
    @BindView(R.id.ll_set_padding)
    RelativeLayout ll_set_padding;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;

    @BindView(R.id.rank_recyclerview)
    RecyclerView rank_recyclerview;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.ll_size_type1)
    LinearLayout ll_size_type1;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;

    /**
     * Whether the rebate description under iv_bt_game_zhankai is showing all lines (true) or at
     * most three (false); flipped by that arrow's click handler.
     */
    private Boolean expanded = false;
    List<Fragment> fragmentList = new ArrayList<>();
    private DetailDescFragment descFragment;
    private KaifuFragment kaifuFragment;
    private AccountGoodsListFragment accountGoodsFragment;
    /**
     * Titles must stay in the same order as the four fragments added in bindGameData: description,
     * KaifuFragment, gift list, account goods.
     */
    private String[] tabTitles = {"详情", "专属活动", "礼包", "账号交易"};
    private VpAdapter vpAdapter;
    /**
     * While true, the app bar offset listener in setupVideo returns at once, so scrolling neither
     * pauses nor resumes the video.
     */
    Boolean scrollLocked = false;
    private Dialog noticeDialog;
    private String gameId = "0";
    /**
     * The adapter is bound to displayCouponList, never to couponList. displayCouponList holds
     * either the first coupon (collapsed) or a copy of every entry in couponList (expanded), and
     * the item click handlers index into it.
     */
    GameDetailYouhuiquanAdapter couponAdapter;
    ArrayList<LimitCouponBean.DataBean.ListBean> couponList = new ArrayList<>();
    ArrayList<LimitCouponBean.DataBean.ListBean> displayCouponList = new ArrayList<>();


    /**
     * 使用GSYVideoPlayer
     */
    @BindView(R.id.video_player)
    SampleCoverVideo videoPlayer;
    @BindView(R.id.card_view_video)
    CardView cardview_video;

    private int screenHeight;
    private DialogRemend1 remindDialog; // 提醒弹窗

    private View dialogView;
    TextView dialogSubmit;
    OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared; gates passing rotation to the player and releasing it in onDestroy.
     */
    private boolean videoStarted;   // 视频是否已开始播放
    /**
     * True between onPause and onResume; onConfigurationChanged skips the player's rotation
     * handling while it is set.
     */
    private boolean paused;
    private Animation loadAnimation; //匀速旋转的动画效果
    private ShareResultBean.DateBean shareData;
    private Bitmap shareBitmap; // 分享图标
    private int fromPage = 0;
    /**
     * Set when a logged-out user taps the star. When the detail is next bound after login,
     * bindGameData sends the collect request, and toggleCollect clears the flag once the reply
     * arrives.
     */
    private Boolean pendingCollect = false;
    private AileApplication app;
    /**
     * Tab to select after binding; starts from the "position" extra and follows the user's tab
     * choice, so a reload of the detail reopens the same tab.
     */
    private int initialTab;

    /**
     * Opens the system details page for this package in a new task, which is where the reminder
     * dialog's confirm button sends the user.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the application-details settings action with a package: URI; the
        // else branch targets the older settings activity by class name with the package passed as
        // an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first returns the screen to portrait. If the player was in window fullscreen,
     * backFromWindowFull leaves it and the press is consumed; only otherwise does the activity
     * close.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToPortrait();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Title-bar and reminder clicks. The messages, customer-service and share buttons each require
     * a non-empty stored userId and open LoginActivity instead when it is missing.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_share_title, R.id.iv_gotoMsg, R.id.iv_kefu_title, R.id.iv_downManager, R.id.tv_kaifu_tixing_game_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mActivity);
                break;
            case R.id.iv_gotoMsg:
                // The messages route passes "MessageActivity" and fromPage to LoginActivity as
                // well, unlike the other login redirects here.
                if (app.readString("userId") == null || app.readString("userId").length() < 1) {
                    LoginActivity.start(mActivity, "", "MessageActivity", fromPage);
                    return;
                }
                MessageActivity.start(mActivity, fromPage);

                break;
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_kefu_title:
                if (app.readString("userId") == null || app.readString("userId").length() <= 0) {
                    LoginActivity.start(mActivity, "");
                    return;
                }
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            // Share does nothing until the detail has loaded; after the login check it fetches
            // share data, and that reply opens the platform picker.
            case R.id.iv_share_title:
                if (gameBean == null) {
                    return;
                }
                if (app.readString("userId") == null
                        || app.readString("userId").equals("")) {
                    LoginActivity.start(this, "");
                    return;
                }
                loadShareDetail();
                break;
            case R.id.tv_kaifu_tixing_game_detail:
                if (gameBean == null) {
                    return;
                }
                // The dialog gets the shared serverList, so later refreshes in bindGameData reach
                // it through updateServers.
                remindDialog = new DialogRemend1(this, serverList, this, fromPage);
                remindDialog.show();
                // Width is applied after show() so it overrides the dialog style's default and
                // spans the full display width.
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = remindDialog.getWindow().getAttributes();
                layoutParams.width = display.getWidth();
                remindDialog.getWindow().setAttributes(layoutParams);

                // Cancel and a successful reminder both reload the detail so the opening-server
                // row and list refresh; confirm opens app settings, then closes the dialog.
                remindDialog.setClickListener(new DialogRemend1.ClickInterface() {
                    @Override
                    public void onCancel() {
                        remindDialog.dismiss();
                        loadGameDetail();
                    }

                    @Override
                    public void onSure() {
                        // 跳转系统设置界面
                        openAppSettings();
                        remindDialog.dismiss();
                    }

                    @Override
                    public void onRemindSuccess() {
                        loadGameDetail();
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * The activity handles rotation itself. The player only gets the change while the video has
     * started and the activity is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        if (videoStarted && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
        // Landscape hides the title bar, tabs, pager and top block and removes all padding,
        // margins and corner radius so the video card fills the screen, and freezes app bar
        // scrolling. Portrait restores 5 dp padding, margins and radius.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rl_detail_title.setVisibility(View.GONE);
            tablayout.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            ll_top_view.setVisibility(View.GONE);
            coordinatorlayout_detail_game.setPadding(0, 0, 0, 0);
            // The same wrap-content parameters are rebuilt in both branches because only the
            // margins differ.
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
            );

            cardParams.setMargins(dp2px(this, 0),
                    dp2px(this, 0),
                    dp2px(this, 0),
                    dp2px(this, 0));
            cardview_video.setLayoutParams(cardParams);
            cardview_video.setRadius(0);
            setAppBarScrolling(false);
        } else {
            rl_detail_title.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            ll_top_view.setVisibility(View.VISIBLE);
            coordinatorlayout_detail_game.setPadding(dp2px(this, 5),
                    dp2px(this, 5),
                    dp2px(this, 5),
                    dp2px(this, 5));
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
            );

            cardParams.setMargins(dp2px(this, 5),
                    dp2px(this, 5),
                    dp2px(this, 5),
                    dp2px(this, 5));
            cardview_video.setLayoutParams(cardParams);
            setAppBarScrolling(true);
            cardview_video.setRadius(dp2px(this, 5));
        }
    }

    /**
     * Order matters: the layout is set before ButterKnife.bind so the bound views exist, and
     * handleIntent needs those views plus app and initialTab set before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_game_detail_bt_v2);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy; onMessageEvent is the
        // subscriber.
        EventBus.getDefault().register(this);
        app = (AileApplication) getApplication();
        initialTab = getIntent().getIntExtra("position", 0);
        // Passing null makes handleIntent read the game id from the launching intent.
        handleIntent(null);
        initLoadAnimation();

    }

    /**
     * The player is released only if it reached onPrepared, and the rotation helper only if a
     * video was set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoStarted) {
            videoPlayer.getCurrentPlayer().release();

        }
        if (orientationUtils != null) {
            orientationUtils.release();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * The single app bar listener tied to the current video; kept so setupVideo can remove it
     * before adding a new one, which stops listeners stacking up across reloads.
     */
    private AppBarLayout.OnOffsetChangedListener videoOffsetListener;
    private String videoUrl;

    /**
     * Called from bindGameData on every detail load. It rebuilds the player only when the top
     * video URL changes, so a reload after collecting or a reminder keeps the current playback.
     */
    private void setupVideo(String topVideo) {
        if (topVideo.equals(videoUrl)) {
            return;
        }
        videoUrl = topVideo;
        // Releases the rotation helper of the previous video before initVideo creates a new one.
        if (orientationUtils != null) {
            orientationUtils.release();
        }
        initVideo(topVideo);

        if (videoOffsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(videoOffsetListener);
        }
        videoOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Checked first so a locked state ignores every offset change.
                if (scrollLocked) return;

                // Uses the video container's window position rather than the offset value, so the
                // check reflects where the container is actually drawn.
                int[] location = new int[2];
                ll_set_padding.getLocationInWindow(location);
                int x = location[0]; // 控件的X坐标
                int y = location[1]; // 控件的Y坐标
                // The video counts as off screen once its top is more than 300 px above the window
                // or below the screen height. Example: with screenHeight 2340, y = -450 pauses a
                // playing video and y = 120 resumes it.
                if (y < -300 || y > screenHeight) {
                    // 元素已滚出屏幕，停止视频播放
                    if (videoPlayer != null && videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE &&
                            videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                        // Marks a scroll pause so the else branch resumes only videos this
                        // listener paused; a video the user paused or one that finished stays as
                        // it is.
                        pausedByScroll =true;
                        videoPlayer.getCurrentPlayer().onVideoPause();
                    }
                } else {
                    // 元素在屏幕内，开始视频播放
                    if (videoPlayer != null && pausedByScroll &&
                            videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                        pausedByScroll =false;
                        videoPlayer.getCurrentPlayer().onVideoResume(false);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(videoOffsetListener);
    }

    /**
     * True only while the offset listener holds the video paused; cleared when it resumes it.
     */
    Boolean pausedByScroll = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && "2".equals(messageEvent.getNewMsg())) {
            ivGotoMsg.setImageResource(R.mipmap.title_white_notice);
        } else {
            ivGotoMsg.setImageResource(R.mipmap.title_white_notice);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new intent re-runs handleIntent with that intent, so the same activity instance switches
     * to the new game id and reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);

    }

    /**
     * Playback pauses before the activity pauses; onResume resumes it without seeking.
     */
    @Override
    public void onPause() {
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
        // Coupons are re-fetched on return once a game is loaded, so a coupon claimed or changed
        // elsewhere shows its current state.
        if (gameBean!=null){
            loadLimitCoupons(gameBean);

        }
        // Coming back from a login started by the star: reloading the detail leads bindGameData to
        // send the collect request.
        if (pendingCollect) {
           loadGameDetail();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds the themed screen and its listeners, resolves gameId, then starts the load. Every
     * listener set here reads shared fields at click time, so it works with whatever the latest
     * load stored.
     */
    private void handleIntent(Intent intent) {
        // fromPage is read from the launching intent in every call, not from the intent argument.
        fromPage = getIntent().getIntExtra("fromPage", 0);
        loadview.showLoadingView();
        gameDetailDownView.setFromPage(fromPage);
        BgColorUtils.setTitleBackground(fromPage, rl_detail_title, this);
        BgColorUtils.setHomeItemBackground(fromPage, rl_youhuiquan, this);
        BgColorUtils.setHomeItemBackground(fromPage, game_detail_info, this);
        BgColorUtils.setHomeItemBackground(fromPage, ll_kaifuxinxi, this);
        BgColorUtils.setHomeItemBackground(fromPage, rl_bt_game, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_shenqingfanli, this);
        BgColorUtils.setTextColorByTheme(fromPage, tv_kaifu_tixing_game_detail, this);

        BgColorUtils.setHollowStarImage(fromPage, iv_shoucang, this);
        BgColorUtils.setImageColorFilter(fromPage, iv_youhuiquan_zhankai, this);
        BgColorUtils.setImageColorFilter(fromPage, iv_bt_game_zhankai, this);

        // fromPage 0 to 3 pick the tab and pager backgrounds and accent colour; any other value
        // leaves the layout's defaults.
        if (fromPage == 0) {

            tablayout.setBackgroundResource(R.mipmap.item_bk_lanse_top);
            viewpager.setBackgroundResource(R.mipmap.item_bk_lanse_botom);
            tablayout.setTextSelectColor(getResources().getColor(R.color.bg_theme_txt));
            tablayout.setIndicatorColor(getResources().getColor(R.color.bg_theme_txt));


        } else if (fromPage == 1) {

            tablayout.setBackgroundResource(R.mipmap.item_bk_hongse_top);
            viewpager.setBackgroundResource(R.mipmap.item_bk_hongse_botom);
            tablayout.setTextSelectColor(getResources().getColor(R.color.bg_theme_red));
            tablayout.setIndicatorColor(getResources().getColor(R.color.bg_theme_red));

        } else if (fromPage == 2) {

            tablayout.setBackgroundResource(R.mipmap.item_bk_lanse_top);
            viewpager.setBackgroundResource(R.mipmap.item_bk_lanse_botom);
            tablayout.setTextSelectColor(getResources().getColor(R.color.bg_theme_yellow));
            tablayout.setIndicatorColor(getResources().getColor(R.color.bg_theme_yellow));

        } else if (fromPage == 3) {

            tablayout.setBackgroundResource(R.mipmap.item_bk_green_top);
            viewpager.setBackgroundResource(R.mipmap.item_bk_green_bottom);
            tablayout.setTextSelectColor(getResources().getColor(R.color.bg_theme_green));
            tablayout.setIndicatorColor(getResources().getColor(R.color.bg_theme_green));
        }
        // Star click when logged out: mark the collect as pending and open login.
        iv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.readString("userId") == null
                        || app.readString("userId").length() <= 0) {
                    pendingCollect = true;
                    LoginActivity.start(GameDetailActivityBTV2.this, "");
                    return;
                }
                //登陆了操作
                if (collectState == 1) {
                    // Optimistic toggle: collectState 1 sends do_type 1 and shows the filled star,
                    // 2 sends do_type 2 and shows the hollow star. toggleCollect's reply may reset
                    // both.
                    toggleCollect(collectState);
                    collectState = 2;
                    BgColorUtils.setFilledStarImage(fromPage, iv_shoucang, GameDetailActivityBTV2.this);

                } else {
                    toggleCollect(collectState);
                    collectState = 1;
                    BgColorUtils.setHollowStarImage(fromPage, iv_shoucang, GameDetailActivityBTV2.this);

                }

            }
        });

        iv_youhuiquan_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 or 1 coupons only show a toast. Otherwise the list toggles: with 3 coupons, a
                // collapsed list of 1 expands to all 3 with the up arrow, and the next tap shrinks
                // it back to the first.
                if (couponList.size() == 1) {
                    AileApplication.showToast(GameDetailActivityBTV2.this, "已展示全部");

                } else if (couponList.size() == 0) {
                    AileApplication.showToast(GameDetailActivityBTV2.this, "当前没有优惠券");
                } else if (displayCouponList.size() == 1) {
                    displayCouponList.clear();
                    displayCouponList.addAll(couponList);
                    couponAdapter.notifyDataSetChanged();
                    iv_youhuiquan_zhankai.setImageResource(R.mipmap.zhankai_up);
                } else {
                    displayCouponList.clear();
                    displayCouponList.add(couponList.get(0));
                    couponAdapter.notifyDataSetChanged();
                    iv_youhuiquan_zhankai.setImageResource(R.mipmap.zhankai_blue);

                }

            }
        });


        // The adapter is created before any data arrives and keeps a reference to
        // displayCouponList, so later clear and add calls on that list only need
        // notifyDataSetChanged.
        couponAdapter = new GameDetailYouhuiquanAdapter(GameDetailActivityBTV2.this, displayCouponList, fromPage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rec_detail_youhuiquan.setLayoutManager(layoutManager);
        rec_detail_youhuiquan.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_parent://进入优惠券详情界面
                        LimitCouponDetailActivity.start(view.getContext(), displayCouponList.get(position).getCouponid(), fromPage);
                        break;
                    // is_apply 2 marks a coupon already claimed; applyCoupon sets it on success,
                    // so a second tap only shows the toast.
                    case R.id.tv_lingqu://点击领取优惠券
                        if (displayCouponList.get(position).getIs_apply() == 2) {//判断是否已领取
                            AileApplication.showToast(GameDetailActivityBTV2.this, "不能重复领取哦！");
                            return;
                        }

                        applyCoupon(GameDetailActivityBTV2.this, displayCouponList.get(position));
                        break;
                }

            }
        });

        fragmentList.clear();

        // A missing extra leaves gameId null, which toggleCollect treats like the default "0" and
        // refuses to send.
        if (intent != null) {
            gameId = intent.getStringExtra("gameId");
        } else {
            gameId = getIntent().getStringExtra("gameId");
        }
        loadview.showLoadingView();
        // The fail view's retry repeats the whole chain from the detail request.
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadGameDetail();
            }
        });


        // Opens the rebate application with the username of the last stored login.
        tv_shenqingfanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyRebateActivity.start(mActivity, null, null, UserLoginInfodao.getInstance(mActivity).getLastLoginInfo().username, 0);
            }
        });
        iv_bt_game_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing sets three lines at once, then a posted check after layout shrinks to
                // the real count. Example: a 2-line text ends at 2 lines, a 5-line text stays at
                // 3. Expanding sets the full count after layout.
                if (expanded) {
                    tv_fanli_content.post(new Runnable() {
                        @Override
                        public void run() {
                            // 在布局完成后按实际行数设置显示行数
                            int lineCount = tv_fanli_content.getLineCount();

                            if (lineCount > 3) {
                                tv_fanli_content.setLines(3); // 设置为原来的最大显示行数
                            } else {
                                tv_fanli_content.setLines(tv_fanli_content.getLineCount());

                            }
                        }
                    });
                    // 切换到收起
                    expanded = false;
                    tv_fanli_content.setLines(3); // 设置为原来的最大显示行数
                    iv_bt_game_zhankai.setRotation(360);
                } else {
                    // 切换到展开
                    expanded = true;
                    iv_bt_game_zhankai.setRotation(180);
                    tv_fanli_content.post(new Runnable() {
                        @Override
                        public void run() {
                            // 在布局完成后按实际行数显示全部内容
                            tv_fanli_content.setLines(tv_fanli_content.getLineCount());
                        }
                    });

                }
            }
        });
        // Starts the chain loadGameDetail, showGameDetail, coupon request, bindGameData.
        loadGameDetail();

    }

    /**
     * Builds the inline player for the top video. Sound is muted inline and on while fullscreen,
     * and rotation follows the device only after the video is prepared.
     */
    private void initVideo(String topVideo) {
        videoPlayer = (SampleCoverVideo) findViewById(R.id.video_player);

        // The second argument tells the player to cache the stream while playing.
        videoPlayer.setUp(topVideo, true, "");

        //增加封面
        ImageView imageView = new ImageView(this);
        // Cover image: Glide loads the video URL itself into the thumbnail, with black shown while
        // loading and on error.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.black)
                .error(R.color.black);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mActivity).load(topVideo);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setThumbImageView(imageView);
        //设置旋转，初始化不打开外部的旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Rotation tracking stays off until onPrepared, so turning the device before playback
        // starts does not trigger fullscreen.
        orientationUtils.setEnabled(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView);
        gsyVideoOption.setIsTouchWiget(true);
        gsyVideoOption.setRotateViewAuto(false);
        gsyVideoOption.setLockLand(false);
        gsyVideoOption.setAutoFullWithSize(false);
        gsyVideoOption.setShowFullAnimation(false);
        gsyVideoOption.setNeedLockFull(true);
        gsyVideoOption.setUrl(topVideo);
        gsyVideoOption.setCacheWithPlay(false);
        gsyVideoOption.setRotateWithSystem(false);
        gsyVideoOption.setVideoTitle("");
        // Callbacks keep sound in step with the mode: entering fullscreen unmutes, leaving it
        // mutes and returns to portrait, and preparing mutes unless already fullscreen.
        gsyVideoOption.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToPortrait();
                        }
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // From here videoStarted lets onConfigurationChanged and onDestroy act on
                        // the player.
                        orientationUtils.setEnabled(true);
                        videoStarted = true;
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });
        // While the screen lock is on, rotation tracking is off; unlocking turns it back on.
        gsyVideoOption.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合onConfigurationChanged
                            orientationUtils.setEnabled(!lock);
                        }
                    }
                });
        gsyVideoOption.build(videoPlayer);

        videoPlayer.getCurrentPlayer().setEnlargeImageRes(R.mipmap.screen_full);
        videoPlayer.getCurrentPlayer().setShrinkImageRes(R.mipmap.screen_exit);
        videoPlayer.getFullscreenButton().setImageResource(R.mipmap.screen_full);
        // Playback starts as soon as setup ends.
        videoPlayer.startPlayLogic();
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button rotates the screen and opens window fullscreen, so it goes
                // through both the rotation helper and the player.
                orientationUtils.toggleOrientation();

                videoPlayer.startWindowFullscreen(GameDetailActivityBTV2.this, true, true);
            }
        });
    }

    /**
     * Sends the share data from loadShareDetail to one platform by its ShareSDK name. The image is
     * shareBitmap, which falls back to the bundled logo when loadIconBitmap returns null.
     */
    private void share(final String plat) {
        if (loadIconBitmap(gameBean.getIcon()) == null) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.nut_logo);
        }

        if (gameBean == null) {
            AileApplication.showToast(mActivity, "暂未获取到分享信息，请稍后再试!");
            return;
        }

        if (shareData == null) {
            AileApplication.showToast(mActivity, "暂未获取到分享信息，请稍后再试!");
            return;
        }
        // The same share URL fills titleUrl, url and siteUrl, so every platform links to one page
        // whichever field it reads.
        ShareDataEvent data = new ShareDataEvent();
        data.shareText = shareData.getSharetext();
        data.title = shareData.getTitle();
        data.titleUrl = shareData.getUrl();
        data.url = shareData.getUrl();
        data.siteUrl = shareData.getUrl();
        data.platformName = plat;
        data.imageBitmap = shareBitmap;
        ShareUtil.setShareTitle("分享");
        new ShareUtil().share(getApplicationContext(), data, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.debug(TAG, "分享成功！：" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.debug(TAG, "失败！");
                AileApplication.showToast(mActivity, "分享失败 " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.debug(TAG, "取消！");
                AileApplication.showToast(mActivity, "取消分享");
            }
        });
    }

    /**
     * Fetches the game record with signed params for game/detail. Any failure or an empty payload
     * shows the fail view, whose retry calls this again; success goes on to showGameDetail.
     */
    private void loadGameDetail() {
        NetRequest request;
        String url = AppApi.getApiUrlV7("game/detail");
        HttpParams params = AppApi.createSignedParams("game/detail");
        params.put("gameid", gameId + "");
        request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(url, new HttpJsonOnDataSuccessCallBackDialog<GameDetail>() {

            @Override
            public void onDataFailure(int code, String data, String msg) {
                loadview.showFailView();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String url) {
                loadview.showFailView();
            }

            @Override
            public void onDataSuccess(GameDetail data) {
                if (data == null || data.getData() == null) {
                    loadview.showFailView();
                    return;
                }
                GameBean gameBean = data.getData();
                showGameDetail(gameBean);

            }
        });
    }

    /**
     * Fetches share text, title and URL for this game. Data code 1002 returns with no message;
     * other failures use the base handling, and network failures add a toast.
     */
    private void loadShareDetail() {
        NetRequest request;
        String url = AppApi.getApiUrlV7("share/detail");
        HttpParams params = AppApi.createSignedParams("share/detail");
        params.put("togameid", gameId);
        request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(url, new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataFailure(int code, String data, String msg) {
                if (code == 1002) {
                    return;
                }
                super.onDataFailure(code, data, msg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String url) {
                super.onFailure(errorNo, strMsg, url);
                AileApplication.showToast(GameDetailActivityBTV2.this, "分享信息获取失败");

            }

            @Override
            public void onDataSuccess(ShareResultBean data1) {
                if (data1 == null || data1.getData() == null) {
                    AileApplication.showToast(GameDetailActivityBTV2.this, "分享信息获取失败");
                    return;
                }
                // Stores the share data first, because the platform picker's clicks call share(),
                // which reads shareData.
                shareData = data1.getData();
                showShareDialog(mActivity);


            }
        });
    }

    //网络图片url转bitmap
    public Bitmap loadIconBitmap(String url) {
        // Opens a plain HTTP connection on a new thread, decodes the response into shareBitmap and
        // closes the stream; malformed URLs and I/O errors are printed. The method returns the
        // current shareBitmap without waiting for that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL pictureUrl = null;
                try {
                    pictureUrl = new URL(url);
                    //返回一个HttpURLConnection对象
                    HttpURLConnection conn = (HttpURLConnection) pictureUrl.openConnection();
                    conn.setDoInput(true);
                    //连上此URLConnection引用的资源
                    conn.connect();

                    InputStream in = conn.getInputStream();
                    shareBitmap = BitmapFactory.decodeStream(in);
                    //关闭输入流
                    in.close();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }).start();
        return shareBitmap;
    }

    /**
     * noticeDialog holds whichever dialog was created last, the notice or the share picker, so
     * this closes that one.
     */
    public void dismissNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }

    /**
     * Loads the rotation animation and gives it a linear interpolator so it turns at a steady
     * rate.
     */
    public void initLoadAnimation() {
        loadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.load_circle);
        LinearInterpolator linearInterpolator = new LinearInterpolator(); //策略属性
        loadAnimation.setInterpolator(linearInterpolator);

    }

    /**
     * 展示通知弹窗
     */
    public void showNoticeDialog(String field) {
        // Builds the notice dialog for mem_game_check HTML. The title rows are hidden, and tapping
        // the body or the submit button closes it.
        LayoutInflater factory = LayoutInflater.from(mActivity);

        dialogView = factory.inflate(R.layout.dialoghome_tongzhi, null);
        noticeDialog = new Dialog(mActivity, R.style.dialog_bg_style);
        noticeDialog.setContentView(dialogView);
        noticeDialog.setCanceledOnTouchOutside(false);
        dialogSubmit = (TextView) dialogView.findViewById(R.id.dialog_submit);
        LinearLayout ll_parent = (LinearLayout) dialogView.findViewById(R.id.ll_parent);
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
        textView.setVisibility(View.GONE);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.tv_title_fu);
        textView1.setVisibility(View.GONE);

        // The WebView runs JavaScript with DOM storage, file access and an 8 MB app cache, at 90%
        // text size in a single column.
        WebView webView = (WebView) dialogView.findViewById(R.id.webview_tonghzi);
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//支持文件操作
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setAppCacheMaxSize(1024 * 1024 * 8);// 开启 application Cache 功能
        settings.setAppCacheEnabled(true);
        settings.supportMultipleWindows();//支持打开多窗口
        settings.setTextZoom(90);//设置字体大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//表示将网页按单列的方式显示
        settings.setLoadWithOverviewMode(true);//按view的大小去缩放内容
        settings.setDisplayZoomControls(false);//设置显示或隐藏缩放工具按钮
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        loadHtmlContent(webView, field);

        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();

            }
        });
        BgColorUtils.setCircleButtonStyle(fromPage, dialogSubmit, this);
        BgColorUtils.setTextColorByTheme(fromPage, dialogSubmit, this);
        // The dialog is shown only once loading reaches 100%, sized to the device width minus 40
        // dp and to wrap its content, so it never appears empty.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 网页加载完成后再调整弹窗大小并显示
                if (newProgress == 100) {
                    Window dialogWindow = noticeDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = BaseAppUtil.getDeviceWidth(mActivity) - BaseAppUtil.dip2px(mActivity, 40);
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(lp);

                    noticeDialog.show();


                }
            }
        });

    }

    /**
     * 1 means not collected, so the next tap sends do_type 1; 2 means collected, so the next tap
     * sends 2. bindGameData sets it from is_collect.
     */
    int collectState = 1;

    /**
     * Posts the collect action for gameId with an encoded JSON body and no loading UI. Every reply
     * path clears pendingCollect. Success reloads the detail, so the star ends up matching the
     * server's is_collect.
     */
    public void toggleCollect(int doType) {
        // Does nothing while gameId is still the default "0" or null, because the request needs a
        // real game.
        if (gameId == null || gameId.equals("0")) return;
        GameLikeRequstBean requstBean=new GameLikeRequstBean();
        requstBean.setDo_type(doType);
        requstBean.setGame_id(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpNoLoginNodataCallbackDecode<HomeSignBean> callback = new HttpNoLoginNodataCallbackDecode<HomeSignBean>(
                mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HomeSignBean data) {
                // The reply counts as success only when its code is "200". A message containing
                // "取消" shows the hollow star; any other code resets to not collected with a filled
                // star and a toast.
                if (data != null && data.getCode().equals("200")) {
                    if (data.getMsg().contains("取消")) {
                        BgColorUtils.setHollowStarImage(fromPage, iv_shoucang, GameDetailActivityBTV2.this);

                    }
                    AileApplication.showToast(GameDetailActivityBTV2.this, data.getMsg());
                } else {
                    collectState = 1;
                    AileApplication.showToast(GameDetailActivityBTV2.this, "操作失败");
                    BgColorUtils.setFilledStarImage(fromPage, iv_shoucang, GameDetailActivityBTV2.this);

                }
                loadGameDetail();
                pendingCollect = false;

            }

            @Override
            public void onDataSuccess(HomeSignBean homeSignBean, String code, String msg) {
                super.onDataSuccess(homeSignBean, code, msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Both branches reset to not collected; code "1002" gets no toast, any other code
                // shows the server message. The star then goes hollow.
                if (code.equals("1002")) {
                    collectState = 1;
                    pendingCollect = false;
                } else {
                    collectState = 1;
                    pendingCollect = false;
                    AileApplication.showToast(getApplicationContext(), msg);
                }
                BgColorUtils.setHollowStarImage(fromPage, iv_shoucang, GameDetailActivityBTV2.this);

            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/collect/collect"), httpParamsBuild
                .getHttpParams(), callback);
    }

    /**
     * Opens a bottom sheet of share targets at full device width; tapping outside closes it. Each
     * target calls share() with its platform name, then closes the sheet.
     */
    public void showShareDialog(Context context) {
        // Closes any notice or earlier picker first, because this dialog takes over the
        // noticeDialog field.
        dismissNoticeDialog();
        LayoutInflater factory = LayoutInflater.from(context);
        View dialogView = factory.inflate(R.layout.dialog_share_option, null);
        noticeDialog = new Dialog(context, R.style.dialog_bg_style);
        noticeDialog.setContentView(dialogView);
        LinearLayout ll_weibo = (LinearLayout) dialogView.findViewById(R.id.ll_weibo);
        LinearLayout ll_wx = (LinearLayout) dialogView.findViewById(R.id.ll_wx);
        LinearLayout ll_wx_circle = (LinearLayout) dialogView.findViewById(R.id.ll_wx_circle);
        LinearLayout ll_qq = (LinearLayout) dialogView.findViewById(R.id.ll_qq);
        LinearLayout ll_qzone = (LinearLayout) dialogView.findViewById(R.id.ll_qzone);
        LinearLayout ll_copy = (LinearLayout) dialogView.findViewById(R.id.ll_copy);
        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SinaWeibo.NAME);
                dismissNoticeDialog();

            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(Wechat.NAME);
                dismissNoticeDialog();
            }
        });
        ll_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME);
                dismissNoticeDialog();
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QQ.NAME);
                dismissNoticeDialog();

            }
        });
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QZone.NAME);
                dismissNoticeDialog();

            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy puts the share/read API address on the clipboard rather than the shareData
                // URL.
                BaseAppUtil.copyToClipboard(mActivity, AppApi.getApiUrlV7("share/read"));
                AileApplication.showToast(mActivity, "链接已复制到剪贴板");
                dismissNoticeDialog();

            }
        });
        Window dialogWindow = noticeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context)
                - BaseAppUtil.dip2px(context, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.show();
    }

    private GameBean gameBean;

    /**
     * Refreshes coupons without rebuilding the screen and keeps the current expand state. A list
     * of one stays collapsed to the first entry, a longer list reshows all entries, and an empty
     * list hides the section. An empty server list or any failure changes nothing.
     */
    public void loadLimitCoupons(GameBean bean) {
        NetRequest request;
        String url = AppApi.getApiUrlV7("limit_coupon/list");
        HttpParams params = AppApi.createSignedParams("limit_coupon/list");
        params.put("gameid", gameId);
        request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(url, new HttpJsonOnDataSuccessCallBackDialog<LimitCouponBean>() {

            @Override
            public void onDataFailure(int code, String data, String msg) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String url) {

            }

            @Override
            public void onDataSuccess(LimitCouponBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    return;
                }
                if (data.getData().getList().size() > 0) {

                    couponList.clear();
                    couponList.addAll(data.getData().getList());
                    if (displayCouponList.size()==1&&couponList.size()>0){
                        displayCouponList.clear();
                        displayCouponList.add(couponList.get(0));
                    }else if (displayCouponList.size()>1){
                        displayCouponList.clear();
                        displayCouponList.addAll(couponList);

                    }else {
                        rl_youhuiquan.setVisibility(View.GONE);

                    }

                    couponAdapter.notifyDataSetChanged();

                }
            }
        });


    }

    /**
     * isFinishing covers every API level; isDestroyed is only checked from API 17, where it
     * exists.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Binds a loaded game into every view. It returns early once the activity is finishing or
     * destroyed, since the coupon reply that calls it can arrive after the screen closes.
     */
    private void bindGameData(GameBean gameBean, boolean hasCoupons) {
        if (isActivityDestroyed(this)) {
            return;
        }
        this.gameBean = gameBean;
        // Starts the background icon download so shareBitmap may be ready by the time the user
        // shares.
        loadIconBitmap(gameBean.getIcon());
        fragmentList.clear();
        if (gameBean.getTop_ad() != null && gameBean.getTop_ad().length() > 0) {
            // top_ad ending in .jpg, .png, .jpeg or .gif shows as a picture; any other non-empty
            // value goes to the player. An empty or null value hides both.
            if (gameBean.getTop_ad().endsWith(".jpg") || gameBean.getTop_ad().endsWith(".png") || gameBean.getTop_ad().endsWith(".jpeg") || gameBean.getTop_ad().endsWith(".gif") ) {
                GlideDisplay.loadImage( ivBg, gameBean.getTop_ad());
                ivBg.setVisibility(View.VISIBLE);
                ll_set_padding.setVisibility(View.GONE);

            } else {
                // 非图片地址按视频播放
                ivBg.setVisibility(View.GONE);
                ll_set_padding.setVisibility(View.VISIBLE);

                String topVideo = gameBean.getTop_ad();

                setupVideo(topVideo);
            }
        } else {
            ivBg.setVisibility(View.GONE);
            ll_set_padding.setVisibility(View.GONE);

        }
        // Fresh fragments are created on each bind, and the pager gets a new adapter with them
        // below.
        descFragment = new DetailDescFragment();
        kaifuFragment = KaifuFragment.newInstance(fromPage, gameId);
        serverList.clear();
        if (gameBean.getSerlist() != null) {
            serverList.addAll(gameBean.getSerlist());
            if (remindDialog != null) {
                remindDialog.updateServers(serverList);

            }
            // The row shows only when server_outer is present, as its name plus the formatted
            // start time. A missing list or missing server_outer hides it with the "暂无开服信息" text.
            if (gameBean.getServer_outer() != null) {
                tv_kaifuxinxi_first.setText(gameBean.getServer_outer().getSername() + "   " + formatServerTime(gameBean.getServer_outer().getStarttime()));
                ll_kaifuxinxi.setVisibility(View.VISIBLE);

            } else {
                tv_kaifuxinxi_first.setText("暂无开服信息");
                ll_kaifuxinxi.setVisibility(View.GONE);

            }
        } else {
            tv_kaifuxinxi_first.setText("暂无开服信息");
            ll_kaifuxinxi.setVisibility(View.GONE);
        }
        // is_collect 0 maps to state 1, any other value to state 2. The star is filled only for
        // exactly 1.
        if (gameBean.getIs_collect() == 0) {
            collectState = 1;
        } else {
            collectState = 2;
        }
        if (gameBean.getIs_collect() == 1) {
            BgColorUtils.setFilledStarImage(fromPage, iv_shoucang, this);
        } else {
            BgColorUtils.setHollowStarImage(fromPage, iv_shoucang, this);

        }
        fragmentList.add(descFragment);
        fragmentList.add(kaifuFragment);
        fragmentList.add(GiftListFragment.newInstance(gameId, true, fromPage));
        accountGoodsFragment = AccountGoodsListFragment.newInstance(0, fromPage);
        accountGoodsFragment.setGameName(gameBean.getGamename());
        fragmentList.add(accountGoodsFragment);
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        // A limit of 5 is above the four pages, so all tab fragments stay alive while switching
        // tabs.
        viewpager.setOffscreenPageLimit(5);
        // Swiping between pages is off; pages change only through the tab strip.
        viewpager.setCanScroll(false);

        viewpager.setAdapter(vpAdapter);
        tablayout.setViewPager(viewpager);
        // Pager and tab strip both move to initialTab so they agree after a reload.
        viewpager.setCurrentItem(initialTab);
        tablayout.setCurrentTab(initialTab);


        tablayout.setDividerWidth(60);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initialTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Rank tags show in a two-column grid; tapping one opens RankTypeActivity with that
        // entry's type and rank type.
        final ArrayList<GameBean.TyperankBean> typeRanks = gameBean.getType_rank();
        GameDetaiRankTypeAdapter adapter = new GameDetaiRankTypeAdapter(mActivity, typeRanks);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        rank_recyclerview.setLayoutManager(layoutManager);
        rank_recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_type_rank:
                        RankTypeActivity.start(GameDetailActivityBTV2.this, typeRanks.get(position).getType(), typeRanks.get(position).getRank_type());
                        break;

                }
            }
        });

        GlideDisplay.loadImageWithPlaceholder( ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        tvGameName.setText(gameBean.getGamename());
        tvTitleName.setVisibility(View.INVISIBLE);
        tvGameSize.setText(gameBean.getSize());
        // With no label, the type tag row is used and the colourful tag row is hidden; with a
        // label, the colourful row shows it and the size-type row is hidden.
        if (TextUtils.isEmpty(gameBean.getLabel())) {
            gameTagView.setGameType(gameBean.getType(), fromPage);
            ll_size_type1.setVisibility(View.GONE);
            gameTagViewcolorful.setVisibility(View.GONE);
        } else {
            llSizeType.setVisibility(View.GONE);
            gameTagViewcolorful.setGameType(gameBean.getLabel());

        }
        descFragment.setGameBean(gameBean);
        gameDetailDownView.setGameBean(gameBean);
        // The discount text uses INVISIBLE rather than GONE when empty, so the header keeps its
        // layout.
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 0) {
            tvRate.setVisibility(View.VISIBLE);
            tvRate.setText(gameBean.getDiscount());
        } else {
            tvRate.setVisibility(View.INVISIBLE);
        }
        // Sends the collect that was waiting on login, now that gameBean and gameId are in place.
        if (pendingCollect) {
            toggleCollect(1);
        }
        loadview.showContentView();
    }

    /**
     * Sets up the rebate and notice parts that do not need coupons, then requests coupons.
     * bindGameData runs from each outcome of that request, so the screen always leaves the loading
     * state once the coupon call finishes.
     */
    public void showGameDetail(GameBean bean) {

        // is_bt 2 with a non-empty rebate description shows the rebate block and the alternate
        // size row. Any other is_bt hides the block and restores the normal size row.
        if (bean.getIs_bt() == 2) {
            if (bean.getRebate_description() != null && bean.getRebate_description().length() >= 1) {
                rl_bt_game.setVisibility(View.VISIBLE);
                ll_size_type1.setVisibility(View.VISIBLE);
                llSizeType.setVisibility(View.GONE);
            } else {
                rl_bt_game.setVisibility(View.GONE);

            }
        } else {
            rl_bt_game.setVisibility(View.GONE);
            ll_size_type1.setVisibility(View.GONE);
            llSizeType.setVisibility(View.VISIBLE);
        }
        tv_fanli_content.setText(bean.getRebate_description());
        // Posted so the line count is read after layout: more than 3 lines clamps to 3, fewer
        // shows the real count.
        tv_fanli_content.post(new Runnable() {
            @Override
            public void run() {
                // 在布局完成后按实际行数设置显示行数
                int lineCount = tv_fanli_content.getLineCount();
                if (lineCount > 3) {

                    tv_fanli_content.setLines(3); // 设置为原来的最大显示行数
                } else {
                    tv_fanli_content.setLines(tv_fanli_content.getLineCount());

                }
            }
        });
        // A non-empty mem_game_check is shown as HTML in the notice dialog.
        if (bean.getMem_game_check() != null && bean.getMem_game_check().length() > 0) {
            showNoticeDialog(bean.getMem_game_check());
        }
        NetRequest request;
        String url = AppApi.getApiUrlV7("limit_coupon/list");
        HttpParams params = AppApi.createSignedParams("limit_coupon/list");
        params.put("gameid", gameId);
        request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(url, new HttpJsonOnDataSuccessCallBackDialog<LimitCouponBean>() {

            @Override
            public void onDataFailure(int code, String data, String msg) {

                bindGameData(bean, false);

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String url) {
                bindGameData(bean, false);

            }

            @Override
            public void onDataSuccess(LimitCouponBean data) {
                if (data != null && data.getData() != null && data.getData().getList() != null
                        && data.getData().getList().size() > 0) {
                    // Binding happens before the lists are refilled, and the adapter is notified
                    // afterwards, so the section starts collapsed to the first coupon.
                    bindGameData(bean, true);

                    couponList.clear();
                    displayCouponList.clear();
                    couponList.addAll(data.getData().getList());
                    if (couponList.size() > 0) {

                        rl_youhuiquan.setVisibility(View.VISIBLE);
                        displayCouponList.add(couponList.get(0));
                        // With one coupon there is nothing to expand, so the arrow is hidden.
                        if (couponList.size() == 1) {
                            iv_youhuiquan_zhankai.setVisibility(View.GONE);
                        } else {
                            iv_youhuiquan_zhankai.setVisibility(View.VISIBLE);
                        }

                    } else {
                        rl_youhuiquan.setVisibility(View.GONE);

                    }


                    couponAdapter.notifyDataSetChanged();

                } else {
                    // With an empty or missing list, the section depends on whatever couponList
                    // still holds from an earlier load.
                    bindGameData(bean, false);
                    if (couponList.size() > 0) {
                        rl_youhuiquan.setVisibility(View.VISIBLE);
                        displayCouponList.add(couponList.get(0));
                    } else {
                        rl_youhuiquan.setVisibility(View.GONE);

                    }
                }
            }
        });

    }


    /**
     * Turns a start time in epoch seconds into display text. Example: "3600" becomes 3,600,000 ms;
     * if that day equals today the result is "今天    " plus HH:mm, tomorrow gives "明天    ", and
     * other days give "MM月dd日  HH:mm". Null or non-numeric input makes parseLong throw
     * NumberFormatException, which is caught, so the result is "".
     */
    public String formatServerTime(String time) {
        String showTime = "";
        try {
            String pushDateStr = dateFormat.format(new Date(Long.parseLong(time) * 1000));
            if (today.equals(pushDateStr)) {
                showTime = "今天    " + timeFormat.format(new Date(Long.parseLong(time) * 1000));
            } else if (tomorrow.equals(pushDateStr)) {
                showTime = "明天    " + timeFormat.format(new Date(Long.parseLong(time) * 1000));
            } else {
                showTime = dateTimeFormat.format(new Date(Long.parseLong(time) * 1000));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return showTime;
    }

    /**
     * Sets the scroll flags on the app bar's first child: scroll with exit-until-collapsed when
     * enabled, 0 when disabled.
     */
    private void setAppBarScrolling(boolean enable) {
        View toolbarChild = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarChild.getLayoutParams();

        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            toolbarChild.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
        }
    }

    /**
     * Wraps an HTML fragment in a full UTF-8 page and loads it with a null base URL.
     */
    public static void loadHtmlContent(WebView webView, String htmlContent) {
        WebSettings settings = webView.getSettings();

        settings.setDefaultTextEncodingName("UTF-8");
        // In the format string, %% becomes a literal %, so the CSS keeps max-width:100% and images
        // shrink to the view width with their aspect ratio kept.
        String htmlFormat = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml>" +
                "<head><meta http-equiv=Content-Type content=\"text/html;charset=utf-8\"></head>" +
                "<body>%s</body><style>img{ max-width:100%%;height:auto}</style></html>";
        String formattedHtml = String.format(htmlFormat, htmlContent);
        webView.loadDataWithBaseURL(null, formattedHtml, "text/html", "UTF-8", null);
    }

    /**
     * Claims a limited coupon by id with a visible loading indicator. On a non-null reply the
     * coupon object itself is marked claimed (is_apply 2), so the same entry in couponList and
     * displayCouponList updates on redraw.
     */
    public void applyCoupon(Context context, LimitCouponBean.DataBean.ListBean coupon) {
        ApplyLimitCouponRequestBean applyLimitCouponRequestBean = new ApplyLimitCouponRequestBean();
        applyLimitCouponRequestBean.setCouponid(coupon.getCouponid());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(applyLimitCouponRequestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(
                context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                if (data != null) {
                    coupon.setIs_apply(2);
                    couponAdapter.notifyDataSetChanged();


                }
            }


        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/limit_coupon/add"), httpParamsBuild
                .getHttpParams(), callback);


    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel. Example: 5 dp at density 2.75
     * gives 5 × 2.75 + 0.5 = 14.25, truncated to 14.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
