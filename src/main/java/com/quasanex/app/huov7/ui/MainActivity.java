/*
 * The app's main screen: a four-page ViewPager of fragments driven by a SlidingTabLayout, with a
 * second, non-swipeable ViewPager of coloured title backgrounds that is scrolled in step with it.
 * The title bar's search field opens one of two full-screen popups: a general game search that
 * hands off to SearchActivity, or an account-trade search (tab 2) that queries search/index and
 * keeps a short game history in SharedPreferences. The chosen keyword is kept in the static
 * searchKeyword and announced as "count-…" String events on EventBus. onCreate builds the account
 * popup and the views, registers EventBus and a network receiver that re-initializes the HuoSdk;
 * onResume refreshes the push alias, the unread-message badges and the search hints. It also shows
 * sharing options, and downloads an update APK that is installed only if its signatures match the
 * running app.
 */
package com.quasanex.app.huov7.ui;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Explode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CountSearchAdapter;
import com.quasanex.app.huov7.adapter.CountSearchHistoryAdapter;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.adapter.SearchHistoryAdapter;
import com.quasanex.app.huov7.adapter.SearchHotAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.HomePageSearchGuideBean;
import com.quasanex.app.huov7.model.HomeSignBean;
import com.quasanex.app.huov7.model.HotTypeBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PushSettingBean;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.TabEntity;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.share.ui.dialog.ShareOptionDialogUtil;
import com.quasanex.app.huov7.ui.fragment.MainGameFragmentNew;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.FlowLayoutManager;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.SearchHistoryUtil;
import com.quasanex.app.huov7.util.SoftKeyBoardListener;
import com.quasanex.app.huov7.util.SpaceItemDecoration;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpNoLoginNodataCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.http.NetRequest;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.viewpager.SViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends ImmerseActivity {
    /**
     * Its height is increased by the status bar height in setupViews, so the background pager
     * under it reaches the top of the screen.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.tab_game_home)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ll_page_count)
    LinearLayout ll_page_count;

    @BindView(R.id.iv_gotoMsg_home)
    ImageView iv_gotoMsg_home;
    @BindView(R.id.iv_gotoMsg_homecount)
    ImageView iv_gotoMsg_homecount;
    @BindView(R.id.iv_gotoMsg_home_setting)
    ImageView iv_gotoMsg_home_setting;
    @BindView(R.id.iv_share_home)
    ImageView iv_share_home;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_service_custom)
    ImageView iv_service_custom;
    @BindView(R.id.iv_tj_downManager_home)
    ImageView iv_tj_downManager_home;
    @BindView(R.id.main_vp)
    ViewPager mainVp;
    @BindView(R.id.vp_main_bg)
    SViewPager vp_main_bg;
    @BindView(R.id.tv_knowledge_home)
    TextView tv_knowledge_home;

    /**
     * Static so other classes can read it; set true in onResume and false in onPause.
     */
    public static boolean isForeground = false;

    @BindView(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Handed to MainVpAdapter as page titles; indexes 0 to 3 are the same values that currentTab
     * takes in the tab and page listeners.
     */
    private String[] tabTitles = {"游戏精选", "游戏排行", "账号交易", "个人中心"};
    private MainVpAdapter pagerAdapter;
    /**
     * Page to open, read from the "position" extra in setupViews and onNewIntent; defaults to 0
     * when the extra is absent.
     */
    private int initialPosition;
    /**
     * Updated by both the tab-select and the page-select listeners; it decides which search popup
     * a tap opens, which hint is shown and which page a message or login screen returns to.
     */
    private int currentTab;
    @BindView(R.id.et_search_main)
    TextView et_search_main;
    @BindView(R.id.ll_home_search)
    LinearLayout ll_home_search;

    TextView searchCancel;
    @BindView(R.id.view_llocation)
    View view_llocation;
    /**
     * Built lazily on the first search tap on tab 0 or 1, whereas countPopup is built in onCreate
     * before setupViews runs.
     */
    private PopupWindow searchPopup;

    private EditText searchInput;
    private View searchPopupView;
    @BindView(R.id.ll_home_top)
    LinearLayout ll_home_top;
    private SearchHotAdapter hotSearchAdapter;
    private SearchHistoryAdapter historyAdapter;
    RecyclerView historyRecycler;
    private TextView clearHistoryButton; // 清除历史记录按钮
    private TextView hotExpandButton; // 热门搜索展开按钮
    private TextView historyExpandButton; // 搜索记录展开按钮
    private LinearLayout historyLayout; // 搜索记录布局

    /**
     * Loaded from the SQLite history each time showSearchPopup runs and reversed so the newest
     * entry comes first.
     */
    List<String> searchHistory;
    /**
     * Full hot-type list from game/hottype; visibleHotTypes is the list instance held by
     * hotSearchAdapter, so it is cleared and refilled in place and never reassigned.
     */
    private List<HotTypeBean.DataBean.ListBean> allHotTypes = new ArrayList<>();
    private List<HotTypeBean.DataBean.ListBean> visibleHotTypes = new ArrayList<>();
    /**
     * Recreated in showSearchPopup and handed to a new SearchHistoryAdapter; holds either the
     * first five history entries or all of them.
     */
    ArrayList<String> visibleHistory;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel_main;

    private View countPopupView;
    private PopupWindow countPopup;
    AileApplication app;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_msg_numcount)
    TextView tv_msg_numcount;
    @BindView(R.id.tv_msg_num_setting)
    TextView tv_msg_num_setting;
    @BindView(R.id.view_line)
    View view_line;
    private EditText countSearchInput;
    private CountSearchAdapter countAdapter;
    private CountSearchHistoryAdapter countHistoryAdapter;
    LinearLayout countHistoryLayout;
    LinearLayout countHotLayout;
    TextView countCancel;
    TextView clearCountHistoryButton; // 清除历史记录按钮
    private View countDivider;
    /**
     * Backing list of countAdapter; searchGames clears and refills this same instance so the
     * adapter keeps seeing it.
     */
    ArrayList<GameBean> countResults = new ArrayList<>();
    /**
     * Backing list of countHistoryAdapter, refilled from SharedPreferences in showCountPopup,
     * newest first.
     */
    ArrayList<SearchGameBean> countHistory = new ArrayList<>();
    /**
     * Set through setSearchMode; in the search-bar tap on tab 2, modes 0 and 2 open the account
     * popup while 1 and 3 only clear the field.
     */
    int searchMode = 0;
    /**
     * Kept by the SoftKeyBoardListener; the popup dismiss listeners read it on API levels above 28
     * to decide whether to toggle the keyboard.
     */
    Boolean keyboardVisible = false;
    private boolean isBtMode = false; // 是否开启bt模式
    /**
     * While true, the touch listener on mainVp consumes every touch so the pages cannot be swiped.
     */
    private Boolean scrollLocked = false; // ViewPager滑动是否上锁

    /**
     * When the running activity receives a new intent, the requested page is selected straight
     * away; an intent without "position" lands on page 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initialPosition = intent.getIntExtra("position", 0);
            selectPage(initialPosition);
        }
    }

    /**
     * Null until loadSearchGuide succeeds; every hint update checks it first, so hints stay as
     * they were while it is missing.
     */
    HomePageSearchGuideBean searchGuide;

    /**
     * 加载消息提示
     */
    private void loadMarqueeMessages() {
        // Posts an empty BaseRequestBean to user/msg/marquee and drives the three badge TextViews
        // and bell icons, one set per title-bar variant (game pages, trade page, personal page). A
        // message equal to the no-message text hides every badge; any other text is shown as is
        // when it has at most two characters, else as a placeholder, e.g. "7" and "12" are shown,
        // "128" is not.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        // Two onDataSuccess overloads are defined: the one-argument form also swaps the bell icons
        // and uses "..." as the placeholder, the three-argument form only toggles the badges and
        // uses a three-character dotted string.
        HttpNoLoginNodataCallbackDecode<HomeSignBean> callbackDecode = new HttpNoLoginNodataCallbackDecode<HomeSignBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HomeSignBean data) {
                if (data.getMsg().equals("无消息")) {
                    tv_msg_num.setVisibility(View.GONE);
                    tv_msg_num_setting.setVisibility(View.GONE);
                    tv_msg_numcount.setVisibility(View.GONE);
                    iv_gotoMsg_home.setImageResource(R.mipmap.title_white_notice);
                    iv_gotoMsg_homecount.setImageResource(R.mipmap.title_white_notice);
                    iv_gotoMsg_home_setting.setImageResource(R.mipmap.title_white_notice);
                } else {
                    iv_gotoMsg_home.setImageResource(R.mipmap.title_white_notice_have_num);
                    iv_gotoMsg_homecount.setImageResource(R.mipmap.title_white_notice_have_num);
                    iv_gotoMsg_home_setting.setImageResource(R.mipmap.title_white_notice_have_num);
                    tv_msg_num.setVisibility(View.VISIBLE);
                    tv_msg_num_setting.setVisibility(View.VISIBLE);
                    tv_msg_numcount.setVisibility(View.VISIBLE);
                    tv_msg_num.setText(data.getMsg().length() > 2 ? "..." : data.getMsg());
                    tv_msg_numcount.setText(data.getMsg().length() > 2 ? "..." : data.getMsg());
                    tv_msg_num_setting.setText(data.getMsg().length() <= 2 ? data.getMsg() : "...");
                }
            }

            @Override
            public void onFailure(String code, String desc) {
                super.onFailure(code, desc);
                tv_msg_num.setVisibility(View.GONE);
                tv_msg_numcount.setVisibility(View.GONE);
                tv_msg_num_setting.setVisibility(View.GONE);
            }

            @Override
            public void onDataSuccess(HomeSignBean data, String s, String desc) {
                super.onDataSuccess(data, s, desc);
                if (data.getMsg().equals("无消息")) {
                    tv_msg_num.setVisibility(View.GONE);
                    tv_msg_numcount.setVisibility(View.GONE);
                    tv_msg_num_setting.setVisibility(View.GONE);
                } else {
                    tv_msg_num_setting.setVisibility(View.VISIBLE);
                    tv_msg_num.setVisibility(View.VISIBLE);
                    tv_msg_numcount.setVisibility(View.VISIBLE);
                    tv_msg_num.setText(data.getMsg().length() > 2 ? "\u2027\u2027\u2027" : data.getMsg());
                    tv_msg_numcount.setText(data.getMsg().length() > 2 ? "\u2027\u2027\u2027" : data.getMsg());
                    tv_msg_num_setting.setText(data.getMsg().length() <= 2 ? data.getMsg() : "\u2027\u2027\u2027");
                }
            }
        };
        // No toast, no loading dialog and a non-cancelable flag, so the refresh runs silently; it
        // is repeated on every onResume and every MessageEvent.
        callbackDecode.setShowTs(false);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/msg/marquee"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    /**
     * 设置键盘监听
     */
    private void setupKeyboardListener() {
        // Listens for the soft keyboard; on hiding it, both search inputs lose focus so a later
        // tap must request focus again, and keyboardVisible is cleared for the dismiss listeners.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardVisible = true;
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (countSearchInput != null) {
                    countSearchInput.clearFocus();
                }
                if (searchInput != null) {
                    searchInput.clearFocus();
                }
                keyboardVisible = false;
            }
        });
    }

    /**
     * 初始化视图组件
     */
    private void setupViews() {
        // Returning true from onTouch consumes the event before the ViewPager sees it, which
        // blocks swiping while scrollLocked is set; returning false lets normal paging through.
        mainVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (scrollLocked) {
                    // 吃掉事件
                    return true;
                } else {
                    // 不吃事件
                    return false;
                }
            }
        });
        // Clears the shared trade keyword and the visible field, and posts the String event
        // "count-all" to every String subscriber on EventBus.
        tv_cancel_main.setOnClickListener(v -> {
            // 取消搜索
            EventBus.getDefault().post("count-all");
            searchKeyword = "";
            et_search_main.setText("");
            tv_cancel_main.setVisibility(View.GONE);
        });
        // Tab 2 branches on searchMode; tabs 0 and 1 open the general search popup, building it on
        // first use and reloading hot types every time. Tab 3 has no branch, and onPageSelected
        // makes the search bar invisible there.
        ll_home_search.setOnClickListener(v -> {
            if (currentTab == 2) {
                switch (searchMode) {
                    case 0:
                        et_search_main.setText(searchKeyword);
                        if (searchKeyword.length() > 0) {
                            tv_cancel_main.setVisibility(View.GONE);
                        } else {
                            tv_cancel_main.setVisibility(View.VISIBLE);
                        }
                        showCountPopup(countPopup, et_search_main);
                        ll_page_count.setVisibility(View.GONE);
                        break;
                    case 1:
                        et_search_main.setText("");
                        tv_cancel_main.setVisibility(View.GONE);
                        break;
                    case 2:
                        et_search_main.setText(searchKeyword);
                        if (searchKeyword.length() > 0) {
                            tv_cancel_main.setVisibility(View.GONE);
                        } else {
                            tv_cancel_main.setVisibility(View.VISIBLE);
                        }
                        showCountPopup(countPopup, et_search_main);
                        ll_page_count.setVisibility(View.GONE);
                        break;
                    case 3:
                        et_search_main.setText("");
                        tv_cancel_main.setVisibility(View.GONE);
                        break;
                }
            } else {
                if (currentTab == 0) {
                    tv_cancel_main.setVisibility(View.GONE);
                    et_search_main.setText("");
                    if (searchPopup == null) {
                        createSearchPopup();
                    }
                    loadHotTypes();
                    showSearchPopup(searchPopup, et_search_main);
                    ll_load_msg.setVisibility(View.GONE);
                } else if (currentTab == 1) {
                    tv_cancel_main.setVisibility(View.GONE);
                    et_search_main.setText("");
                    if (searchPopup == null) {
                        createSearchPopup();
                    }
                    loadHotTypes();
                    showSearchPopup(searchPopup, et_search_main);
                    ll_load_msg.setVisibility(View.GONE);
                }
            }
        });
        // The title bar grows by the status bar height and ll_title_bar is padded down by the same
        // amount, so its content starts below the status bar area.
        ViewGroup.LayoutParams layoutParams = rl_title_bar.getLayoutParams();
        layoutParams.height += AileApplication.getStatusBarHeight(MainActivity.this);
        rl_title_bar.setLayoutParams(layoutParams);
        ll_title_bar.setPadding(0, AileApplication.getStatusBarHeight(MainActivity.this), 0, 0);
        initialPosition = getIntent() != null ? getIntent().getIntExtra("position", 0) : 0;
        // MainVpAdapter builds the fragments from the four tab titles; getFragment(0),
        // getFragment(1) and onTabSelected are used against it later.
        pagerAdapter = new MainVpAdapter(getSupportFragmentManager(), tabTitles);

        // A limit of 5 covers all four pages, so no fragment is destroyed when switching tabs.
        mainVp.setOffscreenPageLimit(5);
        vp_main_bg.setOffscreenPageLimit(5);
        // The background pager cannot be swiped by the user; it only moves through scrollTo in
        // onPageScrolled and setCurrentItem.
        vp_main_bg.setCanScroll(false);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // Tapping the already selected tab is forwarded to the adapter so the current page
                // can react.
                pagerAdapter.onTabSelected(position);
            }

            @Override
            public void onTabSelect(int position) {
                // currentTab must be updated before the hint and visibility logic below, which
                // both read it.
                currentTab = position;
                BgColorUtils.setTextColorByTheme(currentTab, tv_msg_num, MainActivity.this);
                if (searchGuide != null) {
                    if (currentTab == 0) {
                        et_search_main.setHint(searchGuide.getData().getHome());
                    } else if (currentTab == 1) {
                        et_search_main.setHint(searchGuide.getData().getSearch());
                    } else if (currentTab == 2) {
                        et_search_main.setHint(searchGuide.getData().getTransaction());
                    }
                }
                // 切换不带动画
                mainVp.setCurrentItem(position, false);

                // On the trade page the field shows the saved keyword and the cancel button
                // appears only if that keyword is non-empty; the other pages clear the field.
                if (position == 2) {//二手
                    ll_page_count.setVisibility(View.VISIBLE);
                    ll_load_msg.setVisibility(View.GONE);
                    ll_load_msg_setting.setVisibility(View.GONE);
                    et_search_main.setText(searchKeyword);
                    if (et_search_main.length() > 0) {
                        tv_cancel_main.setVisibility(View.VISIBLE);
                    } else {
                        tv_cancel_main.setVisibility(View.GONE);
                    }

                } else if (position == 3) {//个人
                    ll_page_count.setVisibility(View.GONE);
                    ll_load_msg.setVisibility(View.GONE);
                    ll_load_msg_setting.setVisibility(View.VISIBLE);
                    tv_cancel_main.setVisibility(View.GONE);
                    et_search_main.setText("");


                } else {
                    ll_page_count.setVisibility(View.GONE);
                    ll_load_msg.setVisibility(View.VISIBLE);
                    ll_load_msg_setting.setVisibility(View.GONE);
                    tv_cancel_main.setVisibility(View.GONE);
                    et_search_main.setText("");

                }
                //隐藏键盘
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        //ViewPager与背景ViewPager联动
        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is SCROLL_STATE_IDLE; once a swipe settles, the background is snapped to
                // currentTab so any rounding left by scrollTo is removed.
                if (state == 0) {
                    vp_main_bg.setCurrentItem(currentTab);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Converts the main pager's scroll into the background pager's scale. Example:
                // both 1080 px wide with no margin, position 1 and 540 px offset gives (1080 +
                // 540) × 1080 / 1080 = 1620; with a 540 px background the result is 1620 × 540 /
                // 1080 = 810. Multiplying before dividing keeps integer precision.
                int realOffset = ((mainVp.getWidth() + mainVp.getPageMargin()) * position
                        + positionOffsetPixels) * (vp_main_bg.getWidth() + vp_main_bg.getPageMargin()) / (mainVp.getWidth() + mainVp.getPageMargin());

                // scrollTo is skipped when the background is already at the computed offset.
                if (vp_main_bg.getScrollX() != realOffset) {

                    vp_main_bg.scrollTo(realOffset, 0);
                }
                // onPageScrolled fires on every scroll frame, so the trade page's keyword is
                // restored, or the field cleared for other pages, many times during one swipe.
                if (position == 2) {//二手
                    et_search_main.setText(searchKeyword);
                    if (searchKeyword.length() > 0) {
                        tv_cancel_main.setVisibility(View.VISIBLE);
                    } else {
                        tv_cancel_main.setVisibility(View.GONE);
                    }
                } else {
                    tv_cancel_main.setVisibility(View.GONE);
                    et_search_main.setText("");
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onTabSelect for swipes, and additionally toggles the search bar,
                // tv_geren and view_line: page 3 hides the search bar and shows tv_geren and the
                // line.
                currentTab = position;
                BgColorUtils.setTextColorByTheme(currentTab, tv_msg_num, MainActivity.this);
                vp_main_bg.setCurrentItem(position);
                if (position == 2) {//二手
                    ll_page_count.setVisibility(View.VISIBLE);
                    ll_load_msg.setVisibility(View.GONE);
                    ll_load_msg_setting.setVisibility(View.GONE);
                    ll_home_search.setVisibility(View.VISIBLE);
                    tv_geren.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                } else if (position == 3) {//个人
                    ll_page_count.setVisibility(View.GONE);
                    ll_load_msg.setVisibility(View.GONE);
                    ll_load_msg_setting.setVisibility(View.VISIBLE);
                    tv_geren.setVisibility(View.VISIBLE);
                    ll_home_search.setVisibility(View.INVISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    ll_page_count.setVisibility(View.GONE);
                    ll_load_msg.setVisibility(View.VISIBLE);
                    ll_load_msg_setting.setVisibility(View.GONE);
                    ll_home_search.setVisibility(View.VISIBLE);
                    tv_geren.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
                if (searchGuide != null) {
                    if (currentTab == 0) {
                        et_search_main.setHint(searchGuide.getData().getHome());
                    } else if (currentTab == 1) {
                        et_search_main.setHint(searchGuide.getData().getSearch());
                    } else if (currentTab == 2) {
                        et_search_main.setHint(searchGuide.getData().getTransaction());
                    }
                }

            }
        });

        // Four tab entries with selected and default icons, in the same order as the pages.
        tabEntities.add(new TabEntity("游戏精选", R.mipmap.huo_tab_ganme_selected, R.mipmap.huo_tab_game_default));
        tabEntities.add(new TabEntity("排行", R.mipmap.huo_tab_paihang_selected, R.mipmap.huo_tab_paihang_default));
        tabEntities.add(new TabEntity("交易", R.mipmap.huo_tab_jiaoyi_selected, R.mipmap.huo_tab_jiaoyi_default));
        tabEntities.add(new TabEntity("我的", R.mipmap.huo_tab_home_selected, R.mipmap.huo_tab_home_default));
        // The adapter is attached before setViewPager because SlidingTabLayout reads the page
        // titles from the ViewPager's adapter.
        mainVp.setAdapter(pagerAdapter);

        slidingTabLayout.setTabSpaceEqual(true);

        slidingTabLayout.setViewPager(mainVp);

        // bgAdapter is created here rather than at declaration because VPAdapter builds ImageViews
        // from the application context.
        bgAdapter = new VPAdapter();
        vp_main_bg.setAdapter(bgAdapter);

        // Runs after both pagers have adapters, so the initial page can be applied to the tabs,
        // the background and the main pager together.
        selectPage(initialPosition);
        checkAppUpdate();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded only to the fragment at index 0, whatever the request
        // code.
        pagerAdapter.getFragment(0).onActivityResult(requestCode, resultCode, data);
    }

    VPAdapter bgAdapter;


    /**
     * Share needs a non-empty userId, otherwise LoginActivity opens. The message icons treat null,
     * "-1" and "" as logged out and pass "MessageActivity" plus currentTab to the login screen.
     * tv_cancel toggles the keyboard above API 28 and switches to adjust-pan below.
     */
    @OnClick({R.id.iv_gotoMsg_home, R.id.iv_gotoMsg_homecount, R.id.iv_gotoMsg_home_setting, R.id.iv_share_home, R.id.iv_tj_downManager_home, R.id.iv_service_custom, R.id.iv_service_my, R.id.tv_cancel, R.id.tv_knowledge_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tj_downManager_home: //下载管理
                DownloadManagerActivity.start(MainActivity.this);
                break;
            case R.id.iv_share_home: //分享
                if (app.readString("userId") == null || app.readString("userId").length() == 0) {
                    LoginActivity.start(MainActivity.this, "");
                } else {
                    loadShareData();
                }

                break;
            case R.id.iv_gotoMsg_home://消息
            case R.id.iv_gotoMsg_home_setting://消息
            case R.id.iv_gotoMsg_homecount://消息
                if (app.readString("userId") == null
                        || app.readString("userId").equals("-1")
                        || app.readString("userId").equals("")) {
                    String t = "";
                    LoginActivity.start(mContext, t, "MessageActivity", currentTab);
                } else {
                    MessageActivity.start(MainActivity.this, currentTab);
                }
                break;
            case R.id.iv_service_custom: //我的--客服
            case R.id.iv_service_my:
                WXCustomerServiceUtil.contactCustomerService(mContext);
                break;
            case R.id.tv_knowledge_home: //交易须知
                WebViewActivity.start(MainActivity.this, "交易须知", AppApi.getApiUrlV7("news/buyNotes"), currentTab);
                break;
            case R.id.tv_cancel:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }

                et_search_main.setText("");
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must be called before the content view is set, so the transition feature
        // is enabled before super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The receiver and the account popup are set up before setupViews, because the search-bar
        // listener built there relies on countPopup and countSearchInput.
        registerNetworkReceiver(); // 注册网络变化广播
        createCountPopup();
        AileApplication.initFlag = true;
        app = (AileApplication) MainActivity.this.getApplication();
        // The "chat" extra from launch selects a start action: "chat" opens customer service,
        // "message" opens MessageActivity with searchMode, which is still 0 at this point, as
        // fromPage.
        String name = getIntent().getStringExtra("chat");
        if (name != null && name != "" && name.equals("chat")) {//客服
            WXCustomerServiceUtil.contactCustomerService(this);

        } else if (name != null && name != "" && name.equals("message")) {//消息
            Intent intent = new Intent(MainActivity.this, MessageActivity.class);
            intent.putExtra("fromPage", searchMode);
            startActivity(intent);
        }
        // Registered before setupViews so the String, MessageEvent, share and page-switch
        // subscribers receive events from this point on.
        EventBus.getDefault().register(this);
        TasksManager.getInstance().init();

        // The registration ID is requested but its value is not kept.
        JPushInterface.getRegistrationID(getApplicationContext());
        // setupViews selects the initial page and checks for updates; then the keyboard listener
        // is attached and the push tag settings are requested.
        setupViews();
        setupKeyboardListener();
        loadPushConfig();
    }

    @Override
    protected void onDestroy() {
        // Unregisters in reverse of onCreate; networkReceiver is nulled after unregistering so a
        // repeated call skips it.
        super.onDestroy();
        AileApplication.initFlag = false;
        // *** 取消事件注册 ***
        EventBus.getDefault().unregister(this);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any MessageEvent from elsewhere refreshes the unread badges.
        loadMarqueeMessages();
    }

    @Override
    public void onBackPressed() {
        // A full-screen video window is closed first and consumes the back press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        long currentTime = System.currentTimeMillis();

        // Two presses within 2000 ms exit. Example: lastBackPressTime is 0, a press at 10000 shows
        // the toast and stores 10000; a press at 11500 (1500 ms later) finishes; a press at 12600
        // instead would show the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            AileApplication.showToast(this, "再按一次退出程序");
        } else {
            finish();
        }
    }

    private long lastBackPressTime = 0;
    /**
     * Handler bound to the main thread's looper, since the field is created during construction on
     * that thread; message 1001, sent by loadPushConfig, applies aliasTags through JPush and
     * reports to mTagsCallback.
     */
    private final Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Log.d(MainActivity.this.TAG, "Set alias in handler.");
                    // The result comes back to mTagsCallback.
                    JPushInterface.setTags(getApplicationContext(), aliasTags, mTagsCallback);
                    break;
                default:
                    Log.i(MainActivity.this.TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Tags from each loadPushConfig success are added here, and setTags sends the whole set, not
     * the message's own object.
     */
    Set<String> aliasTags = new HashSet<>();

    /**
     * Sequence number passed to both setAlias and getAlias; this class does not change it.
     */
    public static int pushSequence = 1;
    /**
     * Last alias sent to JPush, so returning to the screen with the same username does not send
     * the alias again.
     */
    private String lastAlias;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // The alias is the last logged-in username from the SDK's login store and is set only when
        // non-empty and different from lastAlias.
        String username = UserLoginInfodao.getInstance(MainActivity.this).getLastLoginInfo().username;
        if (!TextUtils.isEmpty(username) && !username.equals(lastAlias)) {
            JPushInterface.setAlias(MainActivity.this, pushSequence, username);
            lastAlias = username;
            JPushInterface.getAlias(MainActivity.this, pushSequence);
        }
        int currentItem = mainVp.getCurrentItem();
        // Only when the pager reports item 4 is the fragment at that index cast to
        // MainMineFragmentNew and refreshed.
        if (currentItem == 4) {
            MainMineFragmentNew mainMineFragment = (MainMineFragmentNew) pagerAdapter.getFragment(currentItem);
            mainMineFragment.refreshData();
        }
        // Badges and search hints are reloaded on every resume, so changes made in other screens
        // show up on return.
        loadMarqueeMessages();
        loadSearchGuide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so other classes reading isForeground see the screen is no longer in front.
        isForeground = false;
    }

    /**
     * 应用更新检测
     */
    private void checkAppUpdate() {
        // Reads the sticky UpdateInfo posted on EventBus elsewhere; without one nothing happens.
        // up_status "1" is an optional update, "2" a mandatory one, and any other value returns
        // without a dialog.
        StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo == null) {
            return;
        }
        boolean must;
        if ("1".equals(updateInfo.getUp_status())) {
            //弱更新
            must = false;
        } else if ("2".equals(updateInfo.getUp_status())) {
            //强更新
            must = true;
        } else {
            return;
        }
        // The URL must be non-empty and start with "http"; any https URL already passes that first
        // prefix test.
        if (!TextUtils.isEmpty(updateInfo.getUrl()) && (updateInfo.getUrl().startsWith("http")
                || updateInfo.getUrl().startsWith("https"))) {
            new UpdateVersionDialog().show(0, MainActivity.this, must, updateInfo.getContent(), new UpdateVersionDialog.ConfirmDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void onConfirm() {
                    //开始下载
                    downloadApk(updateInfo.getUrl());
                    AileApplication.showToast(MainActivity.this, "开始下载,请在下载完成后确认安装！");
                    if (!must)
                        MainActivity.this.finish();
                }
            });
        }

    }

    /**
     * 选择显示的Fragment
     *
     * @param position
     */
    private void selectPage(int position) {
        // Moves the background pager, the tab strip and the main pager to the same index; mainVp's
        // change is unanimated, and its page listener then updates currentTab and the bars.
        vp_main_bg.setCurrentItem(position);
        vp_main_bg.setOffscreenPageLimit(6);

        slidingTabLayout.setCurrentTab(position);
        // 切换不带动画
        mainVp.setCurrentItem(position,    false);
    }

    /**
     * 初始化SDK
     */
    private void initHuoSdk() {
        // Initializes the HuoSdk with this activity; both callbacks leave the result unused.
        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initSuccess(String count, String sdkSession) {
                String str = MainActivity.this.TAG;
            }

            @Override
            public void initError(String code, String msg) {
            }
        }, this);
    }

    /**
     * Reacts only to CONNECTIVITY_ACTION: when an active network is available and is Wi-Fi, mobile
     * or Ethernet, the SDK is initialized again. The other registered actions reach onReceive but
     * fail the action check, and other network types are ignored.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获取连接管理器  用于管理网络  包括查看网络状态
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    int type = info.getType();  // 网络类型
                    String name = info.getTypeName(); //网络名称
                    switch (type) {
                        case ConnectivityManager.TYPE_WIFI:

                            initHuoSdk();
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            initHuoSdk();
                            break;

                        case ConnectivityManager.TYPE_ETHERNET:
                            initHuoSdk();
                            break;
                    }
                }
            }
        }
    };

    /**
     * 注册网络变化广播
     */
    private void registerNetworkReceiver() {
        // Registers for Ethernet, connectivity and Wi-Fi changes; the receiver is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * 切换页面事件
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        // Acts only when the event names this activity's class; it selects positions[0], so
        // positions must hold at least one entry.
        if (MainActivity.class.getName().equals(event.activityClassName)) {
            selectPage(event.positions[0]);
            if (event.positions.length == 1) {
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }


    /**
     * Filled by loadShareData and read by shareToPlatform; null until a share request has
     * succeeded.
     */
    private ShareResultBean.DateBean shareData;

    /**
     * 获取分享信息
     */
    private void loadShareData() {
        // Shows a loading dialog, requests share/detail with this app's game id and user_vip "0",
        // and on success stores the data and shows the share option dialog; the choice comes back
        // in onShareOptionevent.
        final LoadWaitDialogUtil loadingDialog = new LoadWaitDialogUtil(true, "加载中...");
        loadingDialog.show(MainActivity.this);
        HttpParams params = AppApi.createSignedParams("share/detail");
        params.put("gameid", SdkConstant.HS_APPID);
        params.put("user_vip", "0");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);

        netRequest.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean shareBean) {
                loadingDialog.dismiss();
                // A response code of "1002" sends the user to LoginActivity instead of showing the
                // options.
                if (shareBean.getCode().equals("1002")) {
                    LoginActivity.start(MainActivity.this, "");
                    return;
                }
                if (shareBean == null || shareBean.getData() == null) {
                    return;
                }
                shareData = shareBean.getData();
                new ShareOptionDialogUtil().show(MainActivity.this);

            }

            @Override
            public void onDataFailure(int code, String msg, String desc) {
                // Code 1002 opens LoginActivity instead of the default failure handling; every
                // path dismisses the dialog.
                if (code == 1002) {
                    LoginActivity.start(MainActivity.this, "");
                } else {
                    super.onDataFailure(code, msg, desc);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int errno, String strMsg, String rawData) {
                super.onFailure(errno, strMsg, rawData);
                if (errno == 1002) {
                    LoginActivity.start(MainActivity.this, "");
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        // Types 1 to 5 map to ShareSDK platform names; 6 copies the share/read URL to the
        // clipboard; any other type is ignored.
        switch (event.type) {
            case 1:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 2:
                shareToPlatform(Wechat.NAME);
                break;
            case 3:
                shareToPlatform(WechatMoments.NAME);
                break;
            case 4:
                shareToPlatform(QQ.NAME);
                break;
            case 5:
                shareToPlatform(QZone.NAME);
                break;
            case 6:
                BaseAppUtil.copyToClipboard(MainActivity.this, AppApi.getApiUrlV7("share/read"));
                AileApplication.showToast(MainActivity.this, "链接已复制到剪贴板");
                break;
        }
    }

    /**
     * 分享各种平台
     */
    private void shareToPlatform(String platform_id) {
        // Builds a ShareDataEvent from the last share/detail response, using "" for missing text
        // and URL and the app name for a missing title, with the launcher icon as image. Errors
        // show the platform's code in a toast; completion is silent.
        if (shareData == null) {
            AileApplication.showToast(MainActivity.this, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent event = new ShareDataEvent();
        event.shareText = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        event.title = TextUtils.isEmpty(shareData.getTitle()) ? getString(R.string.app_name) : shareData.getTitle();
        event.url = TextUtils.isEmpty(shareData.getUrl()) ? "" : shareData.getUrl();
        event.url = TextUtils.isEmpty(shareData.getUrl()) ? "" : shareData.getUrl();
        event.readUrl = AppApi.getApiUrlV7("share/read");
        event.platformName = platform_id;
        event.imageResId = R.mipmap.ic_launcher;
        ShareUtil.setShareTitle("分享");
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.share(getApplicationContext(), event, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AileApplication.showToast(MainActivity.this, "分享失败 " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AileApplication.showToast(MainActivity.this, "取消分享");
            }
        });
    }

    /**
     * Installs the downloaded APK only if the file exists and its signatures match this app; a
     * mismatching file is deleted and nothing is launched.
     */
    private void installDownloadedApk() {
        File file = new File(apkFilePath);
        if (!file.exists()) {
            return;
        }
        if (!hasSameSignatureAsApp(file)) {
            file.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 校验安装包签名与当前应用签名一致
     */
    private boolean hasSameSignatureAsApp(File file) {
        // Compares the archive's signatures with the installed app's as sets, so order does not
        // matter. Example: archive {A} vs app {A} gives true; archive {A, B} vs app {A} gives
        // false. An unreadable archive, missing signatures or a lookup failure gives false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo appInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || appInfo == null || appInfo.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(appInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 显示账号交易搜索弹窗
     *
     * @param popupWindow
     * @param parent
     */
    public void showCountPopup(PopupWindow popupWindow, View parent) {
        // Prepares and shows the account-trade popup: copies the bar's hint and the saved keyword
        // into the popup input, toggles the keyboard and focuses the input.
        countPopup.setFocusable(true); // 让弹窗获取焦点
        countSearchInput.setHint(et_search_main.getHint());
        countSearchInput.setText(searchKeyword);
        InputMethodManager imm = (InputMethodManager) countSearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        countSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        countSearchInput.setFocusable(true);
        countSearchInput.setFocusableInTouchMode(true);
        countSearchInput.requestFocus();

        //加载本地搜索记录，最新的在前
        countHistory.clear();
        ArrayList<SearchGameBean> list = loadSavedSearchGames();
        if (list != null) {
            countHistory.addAll(list);
            Collections.reverse(countHistory);
            if (countHistoryLayout != null) {
                countHistoryLayout.setVisibility(View.VISIBLE);
                countDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (countHistoryLayout != null) {
                countHistoryLayout.setVisibility(View.GONE);
                countDivider.setVisibility(View.VISIBLE);
            }
        }
        countHistoryAdapter.notifyDataSetChanged();
        // With an empty keyword this only clears the result list; otherwise page 1 of results is
        // requested for the saved keyword.
        searchGames(1, "0", searchKeyword);
        // Dropped below view_llocation in the title bar.
        popupWindow.showAsDropDown(view_llocation, 0, 0, 0);
    }

    /**
     * 显示搜索弹窗
     *
     * @param popupWindow
     * @param parent
     */
    public void showSearchPopup(PopupWindow popupWindow, View parent) {
        // Prepares the general search popup: the keyboard is toggled and forced visible through
        // the window's soft input mode, and the input takes the bar's current hint.
        searchPopup.setFocusable(true); // 让弹窗获取焦点
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(et_search_main.getHint()); // 设置提示文本内容
        searchInput.setFocusable(true); // 让EditText获取焦点
        searchInput.setFocusableInTouchMode(true); // 让EditText可以进行输入
        searchInput.requestFocus(); // 请求焦点
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //加载历史记录数据
        visibleHistory = new ArrayList<>();
        // History is read fresh from the SQLite helper on every show and reversed so the newest
        // search comes first.
        searchHistory = SearchHistoryUtil.queryHistory(new HistoryDBHelper(this, null, 1).getWritableDatabase());

        Collections.reverse(searchHistory);

        historyExpandButton.setText("展开");
        if (searchHistory == null || searchHistory.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);

        }
        //设置历史记录是否显示展开按钮
        if (searchHistory.size() > 5) {
            historyExpandButton.setVisibility(View.VISIBLE);
            for (int i = 0; i < 5; i++) {
                visibleHistory.add(searchHistory.get(i));
            }
        } else {
            historyExpandButton.setVisibility(View.GONE);
            visibleHistory.addAll(searchHistory);
        }

        // A new adapter is built on each show; tapping a history item closes both popups.
        historyAdapter = new SearchHistoryAdapter(this, visibleHistory);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        historyAdapter.setOnClickListener(new SearchHistoryAdapter.OnClickListner() {
            @Override
            public void onClick() {
                if (searchPopup != null) {
                    searchPopup.dismiss();
                }
                if (countPopup != null) {
                    countPopup.dismiss();
                }
            }
        });
        searchCancel.setVisibility(View.VISIBLE);
        popupWindow.showAsDropDown(view_llocation, 0, 0, 0);

    }

    /**
     * 设置游戏搜索组模式
     */
    public void setSearchMode(int mode) {
        // Only stores the mode; it takes effect the next time the search bar is tapped on tab 2.
        searchMode = mode;
    }

    /**
     * 账号交易搜索记录，保存在本地
     */
    public class SearchGameBean {
        /**
         * Gson turns the fields icon, gameId and name into JSON keys stored under "listStr", so
         * renaming them stops earlier saved history from loading.
         */
        String icon;

        public String getGameId() {
            return gameId;
        }

        public String getIcon2() {
            return icon;
        }

        public String getGameName() {
            return name;
        }

        String gameId;
        String name;

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setGameName(String name) {
            this.name = name;
        }
    }

    /**
     * 切换到游戏tab
     *
     * @param tabIndex
     */
    public void showGameTab(int tabIndex) {
        // Always moves every pager to page 1, then, if that fragment is a MainGameFragmentNew,
        // asks it to show its inner tab tabIndex.
        slidingTabLayout.setCurrentTab(1);
        vp_main_bg.setCurrentItem(1);
        // 切换不带动画
        mainVp.setCurrentItem(1, false);
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof MainGameFragmentNew) {
            MainGameFragmentNew mainGameFragment = (MainGameFragmentNew) fragment;
            mainGameFragment.switchTab(tabIndex);
        }

    }

    /**
     * Reads the account-trade history JSON from the "searchGame" preferences; a missing or empty
     * string returns null, which callers treat as no history.
     */
    public ArrayList<SearchGameBean> loadSavedSearchGames() {
        SharedPreferences sp = getSharedPreferences("searchGame", Context.MODE_PRIVATE);// 读取列表
        String listStr = sp.getString("listStr", "");
        if (listStr == null || listStr.length() < 1) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<SearchGameBean> list = gson.fromJson(listStr, new TypeToken<ArrayList<SearchGameBean>>() {
        }.getType());
        return list;
    }

    /**
     * Stores the whole list as JSON, replacing the previous value; commit writes synchronously. A
     * null list leaves the stored value as it is.
     */
    public void saveSearchGames(ArrayList<SearchGameBean> list) {
        SharedPreferences sp = getSharedPreferences("searchGame", Context.MODE_PRIVATE);// 保存列表
        SharedPreferences.Editor editor = sp.edit();
        if (list != null) {
            Gson gson = new Gson();
            String listStr = gson.toJson(list);

            editor.putString("listStr", listStr);

            editor.commit();

        }

    }

    /**
     * Writes an empty string, which loadSavedSearchGames reads back as no history.
     */
    public void clearSearchHistory() {
        SharedPreferences sp = getSharedPreferences("searchGame", Context.MODE_PRIVATE);// 清空列表
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("listStr", "");
        editor.commit();
    }

    /**
     * 创建搜索弹窗
     */
    public void createSearchPopup() {
        // Builds the full-screen focusable search popup and wires its listeners once; the views it
        // finds are kept in fields that showSearchPopup and the handlers use later.
        searchPopupView = LayoutInflater.from(this).inflate(R.layout.layout_search_popwindow, null);
        searchPopup = new PopupWindow(searchPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 设置弹窗大小和样式

        searchPopup.setContentView(searchPopupView);
        searchPopup.setAnimationStyle(R.style.popwindow_style_alpha); // 设置动画样式
        LinearLayout ll = searchPopupView.findViewById(R.id.ll_bottom);

        searchCancel = searchPopupView.findViewById(R.id.tv_cancel);
        ImageView searchButton = searchPopupView.findViewById(R.id.iv_tosearch); // 搜索按钮
        searchInput = searchPopupView.findViewById(R.id.et_search_main); // 输入框
        historyLayout = searchPopupView.findViewById(R.id.ll_history); // 游戏搜索历史记录布局
        clearHistoryButton = searchPopupView.findViewById(R.id.tv_clear_history_home); // 清除历史记录按钮
        //大搜索关键字清除
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除所有搜索记录
                HistoryDBHelper searchHistoryDB = new HistoryDBHelper(MainActivity.this, null, 1);
                SQLiteDatabase db = searchHistoryDB.getWritableDatabase();
                SearchHistoryUtil.clearHistory(db);
                historyLayout.setVisibility(View.GONE); // 隐藏搜索历史
                historyAdapter.notifyDataSetChanged();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only inspects the tab; typing in this popup changes nothing else.
                if (currentTab == 2) {
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否为键盘的搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (currentTab == 2) {
                        return false;
                    }
                    // 进入搜索界面
                    Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                    intent.putExtra("str", searchInput.getText().toString());
                    intent.putExtra("fromPage", 0);
                    intent.putExtra("requestCode", -1);
                    intent.putExtra("resultCode", -1);
                    intent.putExtra("searchGuide", et_search_main.getHint());
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, ll_home_search, "shareView").toBundle());

                    searchInput.setText("");
                    searchPopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        historyExpandButton = searchPopupView.findViewById(R.id.tv_his_zhankai); // 搜索记录展开按钮
        //搜索历史记录关键字展开
        historyExpandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the full history and the first five entries; the button shows
                // only when there are more than five, which keeps the five-item loop in range.
                if (historyExpandButton.getText().equals("展开")) {
                    visibleHistory.clear();
                    visibleHistory.addAll(searchHistory);
                    historyAdapter.notifyDataSetChanged();
                    historyExpandButton.setText("关闭");
                } else {
                    visibleHistory.clear();
                    for (int i = 0; i < 5; i++) {
                        visibleHistory.add(searchHistory.get(i));
                    }
                    historyAdapter.notifyDataSetChanged();
                    historyExpandButton.setText("展开");
                }

            }
        });
        hotExpandButton = searchPopupView.findViewById(R.id.tv_hot_zhankai); // 热门搜索展开按钮
        //热门搜索展开
        hotExpandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no hot types loaded, a toast is shown and nothing is toggled.
                if (allHotTypes.size() == 0) {
                    AileApplication.showToast(MainActivity.this, "已展示全部");
                    return;
                }

                // Toggles between all hot types and the first ten; loadHotTypes shows this button
                // only when there are more than ten.
                if (hotExpandButton.getText().equals("展开")) {
                    visibleHotTypes.clear();
                    visibleHotTypes.addAll(allHotTypes);
                    hotSearchAdapter.notifyDataSetChanged();

                    hotExpandButton.setText("关闭");
                } else {
                    visibleHotTypes.clear();
                    for (int i = 0; i < 10; i++) {
                        visibleHotTypes.add(allHotTypes.get(i));
                    }
                    hotSearchAdapter.notifyDataSetChanged();
                    hotExpandButton.setText("展开");
                }
            }
        });
        // The search icon does the same as the keyboard's search key, but on every tab.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("str", searchInput.getText().toString());
                intent.putExtra("fromPage", 0);
                intent.putExtra("requestCode", -1);
                intent.putExtra("resultCode", -1);
                intent.putExtra("searchGuide", et_search_main.getHint());
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, ll_home_search, "shareView").toBundle());

                searchInput.setText("");
                searchPopup.dismiss();
            }
        });

        searchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the bar's cancel button and the popup's cancel button are hidden and
                // the message area is shown again; the keyboard is toggled only above API 28 when
                // it is open, otherwise the window switches to adjust-pan.
                tv_cancel_main.setVisibility(View.GONE);
                searchCancel.setVisibility(View.GONE);
                ll_load_msg.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (keyboardVisible) {
                        //true说明键盘弹出
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                } else {
                    MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });
        // Tapping the area below the content closes the popup.
        ll.setOnClickListener(view -> {
            searchPopup.dismiss();
            searchCancel.setVisibility(View.GONE);
        });
        searchCancel.setOnClickListener(view -> {
            searchCancel.setVisibility(View.GONE);
            searchPopup.dismiss();
        });
        historyRecycler = searchPopupView.findViewById(R.id.rcy_history);
        RecyclerView hotRecycler = searchPopupView.findViewById(R.id.rcy_hot_search);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        //显示5列
        hotRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        hotSearchAdapter = new SearchHotAdapter(mContext, visibleHotTypes);
        hotSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_game_name://分类

                        if (searchPopup != null) {
                            searchPopup.dismiss();
                        }
                        if (countPopup != null) {
                            countPopup.dismiss();
                        }

                        RankTypeActivity.start(MainActivity.this, visibleHotTypes.get(position).getTypeid() + "", 3);
                        break;

                }
            }
        });
        hotRecycler.setAdapter(hotSearchAdapter);
        // History uses a flow layout with 5 dp spacing, so short keywords share rows.
        historyRecycler.setLayoutManager(flowLayoutManager);
        historyRecycler.addItemDecoration(new SpaceItemDecoration(BaseAppUtil.dip2px(getApplicationContext(), 5)));
    }

    @BindView(R.id.ll_load_msg)
    LinearLayout ll_load_msg;
    @BindView(R.id.ll_load_msg_setting)
    LinearLayout ll_load_msg_setting;
    @BindView(R.id.tv_geren)
    TextView tv_geren;

    /**
     * 账号交易搜索
     */
    public void createCountPopup() {
        // Builds the account-trade popup once, in onCreate: a result grid from search/index, a
        // history grid from SharedPreferences, and cancel paths that reset the shared keyword and
        // post "count-all".
        countPopupView = LayoutInflater.from(this).inflate(R.layout.layout_search_popwindowcount, null);
        countPopup = new PopupWindow(countPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 设置弹窗大小和样式

        countPopup.setContentView(countPopupView);
        countPopup.setAnimationStyle(R.style.popwindow_style_alpha); // 设置动画样式

        LinearLayout ll = countPopupView.findViewById(R.id.ll_bottom);
        countHistoryLayout = countPopupView.findViewById(R.id.ll_historycount);
        countHotLayout = countPopupView.findViewById(R.id.ll_hot_search_count);
        countCancel = countPopupView.findViewById(R.id.tv_cancel_count);

        clearCountHistoryButton = countPopupView.findViewById(R.id.tv_clear_history); // 清除历史记录按钮
        clearCountHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the divider stays only if the results block is visible.
                countHistoryLayout.setVisibility(View.GONE);
                clearSearchHistory();
                countDivider.setVisibility(View.VISIBLE);
                countHistory.clear();
                countHistoryAdapter.notifyDataSetChanged();
                //只有搜索热词和搜索历史都没有的时候才隐藏
                if (countHotLayout.getVisibility() == View.VISIBLE) {
                    countDivider.setVisibility(View.VISIBLE);
                } else {
                    countDivider.setVisibility(View.GONE);
                }
            }
        });
        // Cancel and the empty bottom area both reset searchKeyword and the bar, close the popup
        // and post "count-all".
        countCancel.setOnClickListener(view -> {
            searchKeyword = "";
            et_search_main.setText("");
            countPopup.dismiss();
            tv_cancel_main.setVisibility(View.GONE);
            EventBus.getDefault().post("count-all");
        });
        ll.setOnClickListener(view -> {
            searchKeyword = "";
            tv_cancel_main.setVisibility(View.GONE);
            et_search_main.setText(searchKeyword);
            countPopup.dismiss();
            EventBus.getDefault().post("count-all");

        });
        countPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The page count row hidden when the popup opened is shown again.
                ll_page_count.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (keyboardVisible) {
                        //true说明键盘弹出
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

        ImageView searchButton = countPopupView.findViewById(R.id.iv_tosearch); // 搜索按钮
        countSearchInput = countPopupView.findViewById(R.id.et_search_main); // 输入框
        countDivider = countPopupView.findViewById(R.id.view_5); // 分隔线
        RecyclerView historyRecycler = countPopupView.findViewById(R.id.rcy_history);
        RecyclerView hotRecycler = countPopupView.findViewById(R.id.rcy_hot_search);
        countAdapter = new CountSearchAdapter(this, countResults);
        countHistoryAdapter = new CountSearchHistoryAdapter(this, countHistory);
        // Tapping a result posts "count-" plus the game name and saves it to history: stored
        // entries in the first eight positions are kept unless they have the same game id, then
        // the tapped game is appended. Example: stored A…I (nine entries) and C tapped gives A, B,
        // D, E, F, G, H, C.
        countAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.ll_parent) {
                    //添加至搜索历史
                    {
                        EventBus.getDefault().post("count-" + countResults.get(position).getGamename());
                        ArrayList<SearchGameBean> list = loadSavedSearchGames();
                        ArrayList<SearchGameBean> inList = new ArrayList<>();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
// 添加历史记录
                        SearchGameBean sb = new SearchGameBean();
                        sb.setGameName(countResults.get(position).getGamename());
                        sb.setIcon(countResults.get(position).getIcon());
                        sb.setGameId(countResults.get(position).getGameid() + "");

                        for (int i = 0; i < list.size(); i++) {
                            if (i < 8 && !(countResults.get(position).getGameid() + "").equals(list.get(i).getGameId())) {
                                inList.add(list.get(i));
                            }
                        }
                        // The chosen game name becomes the shared keyword and is shown in the bar,
                        // with the cancel button visible.
                        searchKeyword = countResults.get(position).getGamename();
                        et_search_main.setText(searchKeyword);
                        if (et_search_main.length() > 0) {
                            tv_cancel_main.setVisibility(View.VISIBLE);

                        }
                        inList.add(sb);
                        saveSearchGames(inList);
                    }

                    countPopup.dismiss();
                }
            }

        });
        // Tapping a history item applies the same rebuild rule as a result tap and makes that game
        // the shared keyword.
        countHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_parent) {
                    {
                        EventBus.getDefault().post("count-" + countHistory.get(position).getGameName());
                        ArrayList<SearchGameBean> list = loadSavedSearchGames();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        ArrayList<SearchGameBean> inList = new ArrayList<>();

// 添加历史记录
                        SearchGameBean sb = new SearchGameBean();
                        sb.setGameName(countHistory.get(position).getGameName());
                        sb.setIcon(countHistory.get(position).getIcon2());
                        sb.setGameId(countHistory.get(position).getGameId() + "");

                        for (int i = 0; i < list.size(); i++) {
                            if (i < 8 && !(countHistory.get(position).getGameId() + "").equals(list.get(i).getGameId())) {
                                inList.add(list.get(i));
                            }
                        }

                        searchKeyword = countHistory.get(position).getGameName();
                        tv_cancel_main.setVisibility(View.VISIBLE);

                        et_search_main.setText(searchKeyword);
                        inList.add(sb);
                        saveSearchGames(inList);
                    }
                    countPopup.dismiss();
                }
            }
        });

        //搜索结果
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        hotRecycler.setAdapter(countAdapter);
        //搜索历史
        historyRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        historyRecycler.setAdapter(countHistoryAdapter);

        countSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        countSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key searches the typed text; an empty input is replaced by the bar's
                // hint and searched with that text instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    countSearchInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    if (countSearchInput.getText().toString() != null && !countSearchInput.getText().toString().equals("")) {

                        searchGames(0, "0", countSearchInput.getText().toString());
                    } else {
                        countSearchInput.setText(et_search_main.getHint().toString());
                        searchGames(0, "0", et_search_main.getHint().toString());

                    }

                    return true;
                } else {
                    return false;
                }

            }
        });


    }

    /**
     * 做账号交易游戏搜索
     *
     * @param pageNum
     * @param url
     * @param keyword
     */
    public void searchGames(int pageNum, String url, String keyword) {
        // An empty keyword sends no request; it empties the results, hides their block, and shows
        // the divider only if there is history.
        if (keyword.equals("") || keyword.length() < 1) {
            countResults.clear();
            countAdapter.notifyDataSetChanged();
            countHotLayout.setVisibility(View.GONE);
            if (countHistory.size() > 0) {
                countDivider.setVisibility(View.VISIBLE);

            } else {
                countDivider.setVisibility(View.GONE);

            }

        } else {
            HttpParams params = AppApi.createSignedParams("search/index");

            params.put("searchtype", "game");
            params.put("q", keyword);
            params.put("page", pageNum);
            params.put("offset", 10);
            // is_bt is sent as 2 when isBtMode is set, otherwise 1; results come 10 per page.
            params.put("is_bt", isBtMode ? 2 : 1);
            NetRequest netRequest = NetRequest.request(this);
            netRequest.setParams(params);

            netRequest.doRequest(AppApi.getApiUrlV7("search/index"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {

                @Override
                public void onDataSuccess(GameBeanList gameBeanList) {
                    // A missing body or list empties the results; otherwise the list is replaced
                    // and its block is shown only when non-empty.
                    if (gameBeanList == null || gameBeanList.getData() == null || gameBeanList.getData().getList() == null) {
                        countResults.clear();
                        countAdapter.notifyDataSetChanged();
                        countHotLayout.setVisibility(View.GONE);
                    } else {
                        countResults.clear();
                        countResults.addAll(gameBeanList.getData().getList());
                        if (countResults.size() > 0) {
                            countHotLayout.setVisibility(View.VISIBLE);
                        } else {
                            countHotLayout.setVisibility(View.GONE);
                        }
                        countAdapter.notifyDataSetChanged();
                    }

                    // The divider is visible exactly when one of history and results is empty and
                    // the other is not; both empty or both filled hide it.
                    if (countHistory.size() == 0 && countResults.size() == 0) {
                        countDivider.setVisibility(View.GONE);
                    }
                    if (countHistory.size() > 0 && countResults.size() > 0) {
                        countDivider.setVisibility(View.GONE);
                    }
                    if (countHistory.size() == 0 && countResults.size() > 0) {
                        countDivider.setVisibility(View.VISIBLE);
                    }
                    if (countHistory.size() > 0 && countResults.size() == 0) {
                        countDivider.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDataFailure(int errno, String strMsg, String rawData) {
                }

                @Override
                public void onFailure(int errno, String strMsg, String rawData) {
                    // A network failure keeps the old results but reapplies the divider rule.
                    if (countHistory.size() == 0 && countResults.size() == 0) {
                        countDivider.setVisibility(View.GONE);
                    }
                    if (countHistory.size() > 0 && countResults.size() > 0) {
                        countDivider.setVisibility(View.GONE);
                    }
                    if (countHistory.size() == 0 && countResults.size() > 0) {
                        countDivider.setVisibility(View.VISIBLE);
                    }
                    if (countHistory.size() > 0 && countResults.size() == 0) {
                        countDivider.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

    }

    /**
     * 加载热词
     */
    private void loadHotTypes() {
        // Requests game/hottype; more than ten types shows the first ten and resets the expand
        // button, otherwise all are shown and the button is hidden. A failed or empty response
        // leaves both lists as they were.
        HttpParams apiParams = AppApi.createSignedParams("game/hottype");


        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(apiParams);

        netRequest.doRequest(AppApi.getApiUrlV7("game/hottype"), new HttpJsonOnDataSuccessCallBackDialog<HotTypeBean>() {
            @Override
            public void onDataSuccess(HotTypeBean hotTypeBean) {
                if (hotTypeBean != null && hotTypeBean.getData() != null && hotTypeBean.getData().getList() != null) {

                    allHotTypes.clear();
                    visibleHotTypes.clear();
                    allHotTypes.addAll(hotTypeBean.getData().getList());
                    if (allHotTypes.size() > 10) {
                        hotExpandButton.setText("展开");
                        hotExpandButton.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 10; i++) {
                            visibleHotTypes.add(allHotTypes.get(i));
                        }
                    } else {
                        hotExpandButton.setVisibility(View.GONE);
                        visibleHotTypes.addAll(allHotTypes);
                    }
                    hotSearchAdapter.notifyDataSetChanged();

                }

            }
        });
    }

    public void loadPushConfig() {

        // Requests the user's push settings and turns each flag equal to "1" into a JPush tag:
        // system to "xitong", activity to "pingtai", announcement to "guanfang". The tags are
        // added to aliasTags and applied through aliasHandler message 1001. Failures with code
        // "1002" skip the default handling.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<PushSettingBean> callbackDecode = new HttpNoLoginCallbackDecode<PushSettingBean>(mContext, httpParamsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(PushSettingBean pushSettingBean) {
                if (pushSettingBean != null) {
                    Set<String> tagAlias = new HashSet<>();
                    if (pushSettingBean.getSystem().equals("1")) {
                        tagAlias.add("xitong");
                    }
                    if (pushSettingBean.getActivity().equals("1")) {
                        tagAlias.add("pingtai");
                    }
                    if (pushSettingBean.getAnnouncement().equals("1")) {
                        tagAlias.add("guanfang");
                    }
                    aliasTags.addAll(tagAlias);
                    // 通过 Handler 异步设置推送标签
                    aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, tagAlias));
                }
            }

            @Override
            public void onFailure(String code, String desc) {
                if (!"1002".equals(code)) {
                    super.onFailure(code, desc);
                }
            }
        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/pushConfig/config"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    // 极光推送tag标签设置回调逻辑
    private TagAliasCallback mTagsCallback = new TagAliasCallback() {
        // Only logs the JPush result: 0 as success, 6002 as the timeout case, anything else with
        // its code.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("baby", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("baby", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e("baby", "Failed with errorCode = " + code);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent( String tag) {
        // Receives every String posted on EventBus, including the "count-…" strings this class
        // posts, and acts only on "switch-sell", which selects page 2.
        if ("switch-sell".equals(tag)) {
            selectPage(2);
        }
    }

    /**
     * 下载apk，完成后通知安装
     */
    private class DownloadApk implements Runnable {
        /**
         * Runs on a background thread: streams the URL into apkFilePath in 1024-byte chunks and
         * updates the dialog's progress; when read returns 0 or less it sends message 2, and
         * downloadHandler installs on the main thread.
         */
        private String url;
        private ProgressDialog progressDialog;
        private int progress;

        public DownloadApk(ProgressDialog progressDialog, String url) {
            this.progressDialog = progressDialog;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                URL url = new URL(this.url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // Used for the percentage: a 2,048,000-byte file with 512,000 bytes read gives
                // (512000 / 2048000) × 100 = 25.
                int fileLength = urlConnection.getContentLength(); // 文件大小
                InputStream inputStream = urlConnection.getInputStream();

                File file = new File(downloadDirectory);
                // mkdir creates only the last directory level, so documentsPath must already
                // exist.
                if (!file.exists()) {
                    file.mkdir();
                }
                String apkFile = apkFilePath;
                File apkFiles = new File(apkFile);
                FileOutputStream fileOutputStream = new FileOutputStream(apkFiles);

                int total = 0;
                byte[] bytes = new byte[1024];
                int count;
                do {
                    count = inputStream.read(bytes);
                    total += count;
                    // 获取下载进度....
                    progress = (int) (((float) total / fileLength) * 100);
                    progressDialog.setProgress(progress);
                    // 下载完成
                    if (count <= 0) {
                        downloadHandler.sendEmptyMessage(2);
                        break;
                    }

                    fileOutputStream.write(bytes, 0, count);
                } while (!cancelDownload);

                fileOutputStream.close();
                inputStream.close();
                progressDialog.dismiss();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                Log.e("baby", "MalformedURLException:" + e);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("baby", "IOException:" + e);
                progressDialog.dismiss();
            }
        }

    }

    /**
     * 下载最新的apk
     */
    private void downloadApk(String url) {
        // Shows a non-cancelable horizontal progress dialog, then starts the download thread,
        // which updates and closes it.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setIcon(R.mipmap.nut_logo);
        progressDialog.setTitle("更新中");
        progressDialog.show();
        //开启一个新的子线程进行软件的下载
        new Thread(new DownloadApk(progressDialog, url)).start();
    }

    /**
     * The APK always goes to the same path, so each download overwrites the previous file.
     */
    private String downloadDirectory = AileApplication.documentsPath + "/" + "jianguoappp/"; // 下载目录
    private String apkFilePath = downloadDirectory + "belvadex.apk";
    /**
     * Checked after each written chunk; this class does not set it.
     */
    private boolean cancelDownload = false;

    /**
     * Created on the main thread, so installDownloadedApk runs there when DownloadApk sends
     * message 2.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                installDownloadedApk();
            }
        }

    };

    /**
     * Background pager with one fixed colour image per tab index (blue, red, yellow, green); its
     * four ImageViews are built once and reused.
     */
    private class VPAdapter extends PagerAdapter {
        ArrayList<ImageView> pageViews = new ArrayList<>();
        int[] backgroundImages = {
                R.mipmap.title_bk_blue,
                R.mipmap.title_bk_red,
                R.mipmap.title_bk_yellow,
                R.mipmap.title_bk_green
        };

        public VPAdapter() {
            // 初始化4个背景ImageView
            ImageView pageView = new ImageView(getApplicationContext());
            pageView.setImageResource(R.mipmap.title_bk_blue);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(pageView);

            pageView = new ImageView(getApplicationContext());
            pageView.setImageResource(R.mipmap.title_bk_red);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(pageView);

            pageView = new ImageView(getApplicationContext());
            pageView.setImageResource(R.mipmap.title_bk_yellow);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(pageView);

            pageView = new ImageView(getApplicationContext());
            pageView.setImageResource(R.mipmap.title_bk_green);
            pageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(pageView);
        }

        @Override
        public int getCount() {
            // The count comes from backgroundImages, which must keep the same length as pageViews
            // or instantiateItem would index past the list.
            return backgroundImages.length;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the cached view so the same instance can be added again in instantiateItem.
            container.removeView(pageViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * 加载搜索默认提示
     */
    public void loadSearchGuide() {
        // Loads per-tab search hints from game/guide, keeps them in searchGuide for later tab
        // changes and applies the one for the current tab; tab 3 keeps its hint, and failures
        // change nothing.
        HttpParams apiParams = AppApi.createSignedParams("game/guide");


        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(apiParams);

        netRequest.doRequest(AppApi.getApiUrlV7("game/guide"), new HttpJsonOnDataSuccessCallBackDialog<HomePageSearchGuideBean>() {
            @Override
            public void onDataSuccess(HomePageSearchGuideBean carouselBean) {
                if (carouselBean != null && carouselBean.getData() != null) {
                    searchGuide = carouselBean;
                    if (currentTab == 0) {
                        et_search_main.setHint(carouselBean.getData().getHome());
                    } else if (currentTab == 1) {
                        et_search_main.setHint(carouselBean.getData().getSearch());
                    } else if (currentTab == 2) {
                        et_search_main.setHint(carouselBean.getData().getTransaction());
                    }
                }
            }

            @Override
            public void onDataFailure(int errno, String strMsg, String rawData) {

            }

            @Override
            public void onFailure(int errno, String strMsg, String rawData) {

            }
        });
    }

    /**
     * Static, so the account-trade keyword outlives tab switches and popups and is shared by every
     * instance; cancel paths reset it to "".
     */
    public static String searchKeyword = "";

    /**
     * Starts the main screen with a page index and a "chat" extra that onCreate checks for "chat"
     * or "message".
     */
    public static void launch(Context context, int position, String chat) {
        Intent viewIntent = new Intent(context, MainActivity.class);
        viewIntent.putExtra("position", position);
        viewIntent.putExtra("chat", chat);
        context.startActivity(viewIntent);
    }


}
