/*
 * Shows the home feed as a RecyclerView of mixed item types, built from the "homepage" API
 * response and backed by a local cache so the list can appear before the network answers or
 * without it. onCreateViewLazy binds the views and fills homeItems from a Base64, Java-serialized
 * copy kept in SharedPreferences. It then schedules a delayed notification-permission prompt and
 * calls loadHomeData, which either falls back to that cache when offline or sends the request. On
 * code 200 parseHomeData rebuilds homeItems, notifies the shared adapter and writes the first ten
 * items back to the cache, while loadPopupNotice may show an HTML notice. Video playback is paused
 * or released through GSYVideoManager on lifecycle and refresh events, and is driven by
 * ScrollCalculatorHelper while scrolling in portrait.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.RecyclerNormalAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.widget.DialogRemend;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameListJingxuanBean;
import com.quasanex.app.huov7.model.HomeHuodongBean;
import com.quasanex.app.huov7.model.HomeListBean;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.model.HomeTongzhiRequestBean;
import com.quasanex.app.huov7.model.HomeTopTypeBean;
import com.quasanex.app.huov7.model.HomeZhuantiListBean;
import com.quasanex.app.huov7.util.LogUtil;
import com.quasanex.app.huov7.util.ScrollCalculatorHelper;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.http.HttpJsonCallBackDialog;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab fragment; AdvRefreshListener lets outside refresh code call requestPageData, which
 * reloads the page the same way the load view's retry does.
 */
public class MainHomeFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * popupWindow and popupView are recreated on each showTongzhiPopup call, so they refer to the
     * most recent notice only.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Assigned in onCreateViewLazy and used to read and write the "HomeTongZhiId" list of
     * confirmed notice ids, so the popup code must not run before the view is created.
     */
    private AileApplication app;
    TextView submitButton;

    /**
     * Both are built in initViews; the adapter holds the homeItems list itself, so every change to
     * homeItems must be followed by notifyDataSetChanged.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerNormalAdapter adapter;

    /**
     * 首页数据 - 一次性完整请求的数据
     */
    private ArrayList<HomeMultiTypeBean> homeItems = new ArrayList<>();

    /**
     * Read by the lifecycle callbacks, which return right after pausing video while it is true.
     */
    Boolean isHidden = false;
    /**
     * Set true by onFragmentPause and cleared by onFragmentStop, so a pause followed by a stop
     * leaves it false.
     */
    private Boolean isPaused = false;

    /**
     * These views are injected from the layout ids shown, and initViews dereferences them, so it
     * runs after setContentView.
     */
    @BindView(R.id.recy_main_tj)
    RecyclerView recy_main_tj;

    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srf_main_tj;

    @BindView(R.id.home_load_view)
    LoadStatusView home_load_view;

    @BindView(R.id.ll_bk_home)
    LinearLayout ll_bk_home;

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        // The layout must be in place before initViews touches the bound views below.
        setContentView(R.layout.fragment_main_tj_new);
        // The cast requires the host application class to be AileApplication.
        app = (AileApplication) getActivity().getApplication();

        //获取屏幕尺寸
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        final int screenWidth  = defaultDisplay.getWidth();
        final int screenHeight = defaultDisplay.getHeight();

        initViews();

        // 通知权限判断打开
        checkNotificationPermission();

        // The cached list is shown first so the page is not blank while the request runs; an empty
        // cache or one that cannot be read back shows the loading view instead.
        try {
            ArrayList<HomeMultiTypeBean> homeBeans = deserializeHomeList(getCachedHomeData());
            if (homeBeans.size()>0) {
                homeItems.addAll(deserializeHomeList(getCachedHomeData()));
                adapter.notifyDataSetChanged();
                home_load_view.showContentView();
            } else {
                home_load_view.showLoadingView();
            }
        } catch (Exception e) {
            home_load_view.showLoadingView();
        }

        // Any list video still playing is released before the list is refilled.
        GSYVideoManager.releaseAllVideos();
        // A network load always follows, even when cached content is already on screen.
        loadHomeData();
    }
    /**
     * handleMessage runs on the looper of the thread that built the fragment. Only message 1 acts,
     * and only while an activity is attached, because the message arrives 1.5 seconds after it is
     * scheduled.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1 && getActivity() != null){
                // The dialog appears only when notifications are turned off for the app; otherwise
                // the message does nothing.
                if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                    DialogRemend dialog = new DialogRemend(getActivity());
                    dialog.show();
                    dialog.setDialogTexts("当前没有打开通知权限，将收不到通知，是否去打开？", "是", "否", "");
                    dialog.setClickListener(new DialogRemend.ClickInterface() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSure() {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 9 the app's details screen opens through the settings
                            // action with a package URI; the older branch targets the settings
                            // component directly and passes the package name as an extra.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                            }
                            // FLAG_ACTIVITY_NEW_TASK is added above before the settings screen is
                            // started.
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    };

    /**
     * A background thread sleeps 1.5 seconds and then posts message 1, so the check runs on the
     * handler's thread after the first layout; an interruption during the sleep is swallowed and
     * no message is sent.
     */
    private void checkNotificationPermission(){
        new Thread(new Runnable() {//起个线程
            public void run() {
                try {
                    Thread.sleep(1500);//延迟1.5秒后通过Handler通知主线程
                    messageHandler.sendEmptyMessage(1);//用messageHandler发送消息
                } catch (Exception e) {
                }
            }
        }).start();//开启这个线程
    }
    /**
     * Builds the list, the refresh handlers and the video scroll tracking; the retry on the load
     * status view releases videos and reloads.
     */
    private void initViews(){// 初始化界面UI
        home_load_view.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                GSYVideoManager.releaseAllVideos();
                loadHomeData();
            }
        });
        // Applies 5dp of padding on every side, converted by dipToPx; at density 3.0 that is
        // 5*3+0.5 = 15.5, cast to 15 px.
        ll_bk_home.setPadding(dipToPx(mContext, 5), dipToPx(mContext, 5),
                dipToPx(mContext, 5), dipToPx(mContext, 5));
        //列表播放器播放

        int firstVisibleDelta = CommonUtil.dip2px(getActivity(),150);
        // The visibility bounds handed to ScrollCalculatorHelper are 150dp from the top and the
        // screen height plus 30dp, together with the id of the player view inside each item.
        int lastVisibleDelta = CommonUtil.getScreenHeight(getActivity()) +  CommonUtil.dip2px(getActivity(),30);
        // scrollHelper must exist before the scroll listener below can fire.
        scrollHelper = new ScrollCalculatorHelper(R.id.video_item_player,firstVisibleDelta,lastVisibleDelta);

        // The adapter is given homeItems itself, so clearing or filling that list changes what it
        // shows.
        adapter = new RecyclerNormalAdapter(getActivity(),homeItems);
        layoutManager = new LinearLayoutManager(mContext);

        recy_main_tj.setLayoutManager(layoutManager);
        recy_main_tj.setAdapter(adapter);
        recy_main_tj.setHasFixedSize(true);
        // Keeps up to 50 item views off screen before they are recycled.
        recy_main_tj.setItemViewCacheSize(50);

        //下拉刷新
        srf_main_tj.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only pauses the current video, while the retry and
                // requestPageData release all videos.
                GSYVideoManager.onPause();
                loadHomeData();
            }
        });

        // Scroll events go to scrollHelper: state changes always, position updates only in
        // portrait.
        recy_main_tj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int  firstVisible;
            int  lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取当前第一个和最后一个可见item的位置
                firstVisible  = layoutManager.findFirstVisibleItemPosition();
                lastVisible   = layoutManager.findLastVisibleItemPosition();
                // The count passed is inclusive; with first 2 and last 4 visible it is 4 - 2 + 1 =
                // 3.
                if (!isLandscape) {
                    // 非横屏时交给滚动计算辅助类处理
                    scrollHelper.onScroll(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible + 1);
                }
            }
        });
    }

    /**
     * Assigned in initViews before the scroll listener is registered.
     */
    ScrollCalculatorHelper scrollHelper;

    /**
     * 是否为横屏
     */
    boolean isLandscape = false;
    /**
     * Every resume pauses video, whether or not the fragment is hidden.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        GSYVideoManager.onPause();
        if (this.isHidden) {
            return;
        }
        if (this.isPaused) {
        }
    }

    /**
     * Pauses video and, unless hidden, records the pause in isPaused.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        GSYVideoManager.onPause();
        if (this.isHidden) {
            return;
        }
        this.isPaused = true;
    }

    /**
     * Pauses video and, unless hidden, clears isPaused.
     */
    @Override
    protected void onFragmentStop() {
        super.onFragmentStop();
        GSYVideoManager.onPause();
        if (this.isHidden) {
            return;
        }
        this.isPaused = false;
    }

    /**
     * 首页弹窗
     */
    public void loadPopupNotice() {

        // The same route string is passed to the signing call and to the URL builder.
        HttpParams params = AppApi.createSignedParams("activity/popup");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);
        String url = AppApi.getApiUrlV7("activity/popup"); // 接口链接地址

        netRequest.doRequest(url, new HttpJsonOnDataSuccessCallBackDialog<HomeTongzhiRequestBean>() {

            @Override
            public void onDataSuccess(HomeTongzhiRequestBean requestBean) {
                // The popup opens only for a notice with data whose id plus a comma is not yet in
                // the stored list; with "12,34," stored, id 34 is skipped and id 56 is shown.
                if (requestBean != null && requestBean.getData() != null) {
                    if (!app.readString("HomeTongZhiId").contains(requestBean.getData().getId()+",")) {
                        showTongzhiPopup(requestBean);
                    }

                }
            }

            // Both failure callbacks do nothing, so a failed notice request leaves the page
            // unchanged.
            @Override
            public void onDataFailure(int statusCode, String de, String entity) {

            }

            @Override
            public void onFailure(int statusCode, String de, String entity) {
            }
        });
    }

    /**
     * 首页数据加载
     */
    private void loadHomeData() {

        // ================ 有数据 - 判断网络连接 - 断网，进行提示，没断网，正常流程
        if (homeItems.size()>0) {
            // With items already on screen and no network, the current list stays: the spinner
            // stops, a toast appears and no request is sent.
            if (!isNetworkAvailable(getActivity())) {
                if (home_load_view != null) {
                    home_load_view.showContentView();
                }
                if (srf_main_tj != null) {
                    srf_main_tj.setRefreshing(false);
                }
                AileApplication.showToast(getActivity(), "网络连接失败");
                return;
            }
        }

        // ================ 没数据 - 判断网络连接 - 断网，进行提示，没断网，正常流程

        // ================ 断网逻辑 - 有缓存，加载缓存数据（提示：当前网络不可用） - 无缓存，加载错误页面
        if (!isNetworkAvailable(getActivity())) {
            // Offline with nothing on screen: the cache replaces homeItems, or the fail view
            // appears if it cannot be read back; the offline toast is shown either way.
            try {
                ArrayList<HomeMultiTypeBean> deserializeHomeBeans = deserializeHomeList(getCachedHomeData()); // 反序列化缓存数据
                homeItems.clear();
                homeItems.addAll(deserializeHomeBeans);
                adapter.notifyDataSetChanged();
                if (home_load_view != null) {
                    home_load_view.showContentView();
                }
                if (srf_main_tj != null) {
                    srf_main_tj.setRefreshing(false);
                }
            } catch (Exception ex) {
                if (home_load_view != null) {
                    home_load_view.showFailView();
                }
                if (srf_main_tj != null) {
                    srf_main_tj.setRefreshing(false);
                }
                ex.printStackTrace();
            }
            AileApplication.showToast(getActivity(), "网络连接失败");
            return;
        }

        // Online path: one signed request returns the whole page, which parseHomeData turns into
        // items.
        HttpParams params = AppApi.createSignedParams("homepage");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);
        String url = AppApi.getApiUrlV7("homepage"); // 接口链接地址

        netRequest.doRequest(url, new HttpJsonCallBackDialog<HomeListBean>() {

            @Override
            public void onSuccess(int statusCode, String de, String entity) {
                // The whole response body is written to the log.
                LogUtil.logLong("baby", entity);
                try {
                    JSONObject jo = new JSONObject(entity);
                    // Success is judged by the "code" field in the body, not by the HTTP status; a
                    // missing or non-numeric code throws and ends in the fail view.
                    int code = jo.getInt("code");
                    // On 200 the notice request starts before parsing, so the popup can appear
                    // even if parseHomeData then fails.
                    if (code == 200) {
                        // 官方公告
                        loadPopupNotice();
                        // 解析接口数据
                        parseHomeData(jo);
                    } else {
                        // 刷新停止
                        srf_main_tj.setRefreshing(false);
                        // For other codes the spinner stops and the server's "msg" is toasted,
                        // while the list keeps its current content.
                        AileApplication.showToast(mContext, jo.get("msg").toString());
                    }
                } catch (Exception e) {

                    // Any JSON error shows the fail view, even when cached content was visible.
                    srf_main_tj.setRefreshing(false);
                    home_load_view.showFailView();
                }
            }
            @Override
            public void onFailure(int statusCode, String de, String entity) {

                // A transport failure also stops the spinner and shows the fail view.
                srf_main_tj.setRefreshing(false);
                home_load_view.showFailView();
            }
        });
    }

    /**
     * Reads the "homeData" key of the private "StorageData" preferences, the same pair
     * saveHomeData writes, with an empty string when nothing is saved; it needs an attached
     * activity.
     */
    public String getCachedHomeData(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("StorageData", Context.MODE_PRIVATE);
        return sharedPreferences.getString("homeData","");
    }

    /**
     * 返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Nothing is handled here beyond the default.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keeps isLandscape in step with the orientation so onScrolled stops feeding scrollHelper
        // while in landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            //竖屏

            isLandscape = false;
        } else {
            //横屏

            isLandscape = true;
        }
    }

    /**
     * 专题区域解析，出错时返回null
     * @param zhuantiName 专题的JSONObject
     */
    private HomeZhuantiListBean parseZhuantiBean(JSONObject zhuantiName) {
        // Any exception here toasts, shows the fail view and returns null, and the caller stores
        // that null in the item as it is.
        HomeZhuantiListBean zhuantiList = null;
        try {
            zhuantiList = new HomeZhuantiListBean();
            zhuantiList.setId(getStringSafe(zhuantiName,"id"));
            zhuantiList.setTitle(getStringSafe(zhuantiName,"title"));
            zhuantiList.setImage(getStringSafe(zhuantiName,"image"));
            zhuantiList.setDescription(getStringSafe(zhuantiName,"description"));
            zhuantiList.setPublishtime(getStringSafe(zhuantiName,"publishtime"));
            zhuantiList.setIcon_app_id(getStringSafe(zhuantiName,"icon_app_id"));

            // A missing "game_list" object throws and takes the null path, while a missing or
            // non-array "list" inside it yields no games.
            JSONObject zhuantiGameNames = zhuantiName.getJSONObject("game_list");
            JSONArray zhuantiNameList =  getJsonArraySafe(zhuantiGameNames, "list");


            ArrayList<HomeZhuantiListBean.HomeZhuantiBean> arrayList = new ArrayList<>();
            for(int ii = 0; ii < zhuantiNameList.length(); ii++){
                // 仅仅需要三个游戏的item
                if (ii < 3) {

                    // An element that is not a JSON object fails this cast, which the catch turns
                    // into a null result.
                    JSONObject gameJson = (JSONObject) zhuantiNameList.get(ii);
                    HomeZhuantiListBean.HomeZhuantiBean zhuantiBean = new HomeZhuantiListBean.HomeZhuantiBean();

                    zhuantiBean.setGameid(getStringSafe(gameJson, "gameid"));
                    zhuantiBean.setIcon(getStringSafe(gameJson, "icon"));
                    zhuantiBean.setGamename(getStringSafe(gameJson,"gamename"));
                    zhuantiBean.setDiscount(getStringSafe(gameJson, "discount"));
                    zhuantiBean.setOneword(getStringSafe(gameJson, "oneword"));
                    zhuantiBean.setFirst_mem_rate(getStringSafe(gameJson, "first_mem_rate"));

                    zhuantiBean.setType(getStringSafe(gameJson, "type"));
                    zhuantiBean.setDownlink(getStringSafe(gameJson, "downlink"));
                    zhuantiBean.setSize(getStringSafe(gameJson, "size"));
                    zhuantiBean.setPackagename(getStringSafe(gameJson, "packagename"));
                    arrayList.add(zhuantiBean);
                }
            }

            zhuantiList.setArrayList(arrayList);

            HomeMultiTypeBean multiTypeBean=  new HomeMultiTypeBean();
            multiTypeBean.setItemType(3);
            multiTypeBean.setZhuantiListBean(zhuantiList);

        }  catch (Exception exx) {
            AileApplication.showToast(mContext, "出错啦");
            home_load_view.showFailView();
            return null;
        }
        return zhuantiList;
    }

    /**
     * 解析一次性返回的首页全部数据
     * @param dataJson 接口返回的JSONObject
     */
    private void parseHomeData(JSONObject dataJson) {
        try {
            // homeItems is cleared before parsing; if a later step throws, it keeps only what was
            // added so far, and the fail view is shown.
            homeItems.clear();

            JSONObject dataObj = dataJson.getJSONObject("data");

            // 首页顶部ICON标志模块
            JSONArray iconJson = dataObj.getJSONArray("icon_flag");
            // The top icon row is always the first item, type 1, and needs at least four entries
            // in "icon_flag" or get throws and the whole parse fails.
            HomeMultiTypeBean homeMultiTypeBean0 = new HomeMultiTypeBean();
            homeMultiTypeBean0.setItemType(1);
            HomeTopTypeBean homeTopTypeBean = new HomeTopTypeBean();
            homeTopTypeBean.setOne(""+iconJson.get(0).toString());
            homeTopTypeBean.setTwo(""+iconJson.get(1).toString());
            homeTopTypeBean.setThree(""+iconJson.get(2).toString());
            homeTopTypeBean.setFour(""+iconJson.get(3).toString());
            homeMultiTypeBean0.setHomeTopTypeBean(homeTopTypeBean);
            homeItems.add(homeMultiTypeBean0);

            // 其他模块
            JSONObject hometopper = dataObj.getJSONObject("hometopper");
            // A missing or non-array "list" gives an empty array, so only the icon row is shown.
            JSONArray list = getJsonArraySafe(hometopper,"list");
            GameListJingxuanBean jingxuanBean = new GameListJingxuanBean();
            jingxuanBean.setCount(getStringSafe(hometopper,"count"));
            // Feed items are gathered here and appended to homeItems in one step after the loop.
            ArrayList<HomeMultiTypeBean> cacheItems = new ArrayList<>();
            for(int i = 0; i < list.length();i++) {
                JSONObject homeObj = (JSONObject) list.get(i);
                // 游戏的精选列表
                String type        = getStringSafe(homeObj,"type");         // 分类
                String showType    = getStringSafe(homeObj,"show");         // 显示形式
                // "item" is read back as text and parsed again; a missing or non-object value
                // makes the JSONObject constructor throw, which ends parsing in the catch below.
                String jsonItem    = getStringSafe(homeObj,"item");         // item
                JSONObject item    = new JSONObject(jsonItem);              // 游戏实体类或者活动专题精选
                HomeMultiTypeBean multiItem = new HomeMultiTypeBean();

                // 游戏的精选列表
                if (type.equals("精选")) {

                    // 官方游戏列表实体
                    GameListJingxuanBean.GameJingxuanBean jx = parseGameJingxuanBean(item);


                    // The image suffix picks the item type, and the check is case-sensitive:
                    // "a.jpg" gives type 2, the image card, while "a.mp4" or "a.JPG" gives type 4,
                    // the video card.
                    if (jx.getImage().endsWith(".png") || jx.getImage().endsWith(".jpg") ||
                            jx.getImage().endsWith(".jpeg") || jx.getImage().endsWith(".gif")) {
                        // 图片的游戏实体
                        multiItem.setItemType(2);
                    } else {
                        // 视频的游戏实体
                        multiItem.setItemType(4);
                    }
                    multiItem.setGameListJingxuanBean(jx);
                    cacheItems.add(multiItem);
                } else if (type.equals("活动")) {
                    // Activity entries become type 5 with their title, image, url and ids copied
                    // as strings.
                    multiItem.setItemType(5);
                    HomeHuodongBean huodongList = new HomeHuodongBean();
                    huodongList.setContribution(getStringSafe(item,"contribution"));
                    huodongList.setTitle(getStringSafe(item,"title"));
                    huodongList.setImage(getStringSafe(item,"image"));
                    huodongList.setUrl(getStringSafe(item,"url"));
                    huodongList.setActivity_id(getStringSafe(item,"activity_id"));
                    multiItem.setHomeHuodongBean(huodongList);
                    cacheItems.add(multiItem);
                } else if (type.equals("专题")) {

                    // 专题区域分块显示
                    if (showType.equals("1")) {
                        //专题
                        HomeZhuantiListBean homeZhuantiListBean = parseZhuantiBean(item);
                        // Topics with show "1" become type 3 and every other show value becomes
                        // type 6, both built by parseZhuantiBean.
                        multiItem.setItemType(3);
                        multiItem.setZhuantiListBean(homeZhuantiListBean);
                        cacheItems.add(multiItem);
                    } else {
                        // 专题
                        HomeZhuantiListBean homeZhuantiListBean = parseZhuantiBean(item);
                        multiItem.setItemType(6);
                        multiItem.setZhuantiListBean(homeZhuantiListBean);
                        cacheItems.add(multiItem);
                    }
                }
            }
            // Entries whose type matches none of the three values are dropped.
            homeItems.addAll(cacheItems);
            adapter.notifyDataSetChanged();
            home_load_view.showContentView();
            srf_main_tj.setRefreshing(false);
            // At most the first ten items are cached, counting the icon row; from 14 items,
            // indices 0 to 9 are saved.
            ArrayList<HomeMultiTypeBean> limitArrays = new ArrayList<>();
            if(homeItems.size()>10) {
                limitArrays.addAll(homeItems.subList(0,10));
            }else {
                limitArrays.addAll(homeItems);
            }
            // 保存缓存
            String cacheItemsString = serializeHomeList(limitArrays);
            // Saving replaces the previous cache entirely.
            saveHomeData(cacheItemsString);
        }  catch (Exception exx) {
            // Any parse error toasts the exception message, shows the fail view and stops the
            // spinner.
            AileApplication.showToast(mContext, exx.getMessage());
            home_load_view.showFailView();
            srf_main_tj.setRefreshing(false);
        }
    }

    /**
     * Returns an empty array when the key is absent or holds something other than an array, so
     * callers' loops just run zero times.
     */
    private JSONArray getJsonArraySafe(JSONObject obj,String objName) throws JSONException {
        if(!obj.has(objName)){
            return new JSONArray();
        }else {
            if(obj.get(objName) instanceof JSONArray){
                return obj.getJSONArray(objName);
            }else{
                return new JSONArray();
            }
        }
    }

    /**
     * 解析游戏实体对象
     * @param item - 游戏实体
     * @return - 返回游戏实体的bean
     */
    private GameListJingxuanBean.GameJingxuanBean parseGameJingxuanBean(JSONObject item) {
        // Each field goes through getStringSafe, so absent keys arrive as empty strings rather
        // than exceptions.
        GameListJingxuanBean.GameJingxuanBean jingxuanBean = new GameListJingxuanBean.GameJingxuanBean();
        jingxuanBean.setGameid(getStringSafe(item,"gameid"));
        jingxuanBean.setFirst_mem_rate(getStringSafe(item,"first_mem_rate"));
        jingxuanBean.setAndroidurl(getStringSafe(item,"androidurl"));
        jingxuanBean.setCategory(getStringSafe(item,"category"));
        jingxuanBean.setClassify(getStringSafe(item,"classify"));
        jingxuanBean.setDownlink(getStringSafe(item,"downlink"));
        jingxuanBean.setGamename(getStringSafe(item,"gamename"));
        jingxuanBean.setGamename(getStringSafe(item,"gamename"));
        jingxuanBean.setIs_hot(getStringSafe(item,"is_hot"));
        jingxuanBean.setIs_new(getStringSafe(item,"is_new"));
        jingxuanBean.setMobile_icon(getStringSafe(item,"mobile_icon"));
        jingxuanBean.setOneword(getStringSafe(item,"oneword"));
        jingxuanBean.setPackagename(getStringSafe(item, "packagename"));
        jingxuanBean.setRuntime(getStringSafe(item,"runtime"));
        jingxuanBean.setSize(getStringSafe(item,"size"));
        jingxuanBean.setType(getStringSafe(item,"type"));
        jingxuanBean.setImage(getStringSafe(item,"image"));
        // New items start in the not-playing state.
        jingxuanBean.setPlaying(false);
        return jingxuanBean;
    }

    /**
     * 反序列化集合 - 供加载缓存时使用
     * @param str 序列化对象数据内容
     * @return 序列化集合对象
     * @throws IOException 错误抛出
     * @throws ClassNotFoundException 找不到对象
     */
    public static ArrayList<HomeMultiTypeBean> deserializeHomeList(String str) throws IOException,
            ClassNotFoundException {
        // Reverses serializeHomeList: the string is decoded as Base64 and read back as a
        // Java-serialized ArrayList. A malformed string or a changed bean class throws, and the
        // callers handle that by showing the loading or fail view.
        byte[] mobileBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new
                ByteArrayInputStream(mobileBytes);
        ObjectInputStream objectInputStream = new
                ObjectInputStream(byteArrayInputStream);
        ArrayList<HomeMultiTypeBean> bean = (ArrayList<HomeMultiTypeBean>) objectInputStream.readObject();
        objectInputStream.close();
        // A null is returned as an empty list only if null itself was written.
        if (bean == null) return new ArrayList<>();
        return bean;
    }

    /**
     * 返回字段内容的值，出错返回空字符串
     * @param jo 对应接口字段的JSONObject
     * @param key 对应字段的key
     */
    public String getStringSafe(JSONObject jo, String key) {
        // Returns the value as text, so a number such as 5 comes back as "5", and returns "" when
        // the key is missing or the read throws.
        String returnString = "";
        try {
            returnString = jo.getString(key);
        } catch (Exception e) {
            returnString = "";
        }
        return returnString;
    }

    // 通知弹窗
    public void showTongzhiPopup( HomeTongzhiRequestBean popupBean) {
        //1.获取屏幕显示信息
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The notice layout is inflated without a parent, and the popup holds it.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.dialoghome_tongzhi, null);
        //将布局设置给弹窗
        popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);

        submitButton = popupView.findViewById(R.id.dialog_submit);


        // 点击外部,popupWindow 消失
        LinearLayout ll_parent =  popupView.findViewById(R.id.ll_parent);
        // Tapping the root layout dismisses the popup without recording the notice, so it is
        // offered again on the next load.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView tv_title =  popupView.findViewById(R.id.tv_title);
        TextView dialog_desp =  popupView.findViewById(R.id.tv_title_fu);
        // The subtitle view is hidden, leaving only the title and the HTML body.
        dialog_desp.setVisibility(View.GONE);
        tv_title.setText(popupBean.getData().getTitle());



        WebView mWebView = popupView.findViewById(R.id.webview_tonghzi);
        WebSettings webSettings = mWebView.getSettings();
        // The notice body is rendered as HTML with JavaScript and DOM storage on, text at 90% and
        // single-column layout so it fits the popup width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCacheEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setTextZoom(90);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        loadHtmlContent(mWebView, popupBean.getData().getContent());

        // Confirming appends the id plus a comma to the stored list unless it is already there;
        // from an empty list, id 7 gives "7,", which loadPopupNotice then matches to skip it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!app.readString("HomeTongZhiId").contains(popupBean.getData().getId()+",")) {
                    app.saveString("HomeTongZhiId",app.readString("HomeTongZhiId")+(popupBean.getData().getId()+",")) ;
                }

                popupWindow.dismiss();

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The popup is shown centred over the refresh layout only once the WebView reports 100%
        // progress, so it appears with its content loaded.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    popupWindow.showAtLocation(srf_main_tj, Gravity.CENTER, 0, 0); // 居中显示
                }
            }
        });


    }



    /**
     * Wraps the notice fragment in a full UTF-8 HTML document with a style that keeps images
     * within the view width.
     */
    public static void loadHtmlContent(WebView web, String content) {
        web.getSettings().setDefaultTextEncodingName("UTF-8" );
        String html = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml><head><meta http-equiv=Content-Type content=\"text/html;charset=utf-8\"></head><body>" + content + "</body><style>img{ max-width:100%;height:auto}</style></html>";
        // The data is passed as plain text with no base URL, so characters such as '#' need no escaping.
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
    /**
     * 序列化集合 - 供加载缓存时使用
     * @param list 要序列化的对象实体集合
     * @return 序列化后的对象数据
     * @throws IOException 错误抛出
     */
    public static String serializeHomeList(List<HomeMultiTypeBean> list) throws IOException {
        // Writes the list with Java serialization and encodes the bytes as Base64 so they fit in a
        // string preference; every stored bean must be Serializable or writeObject throws.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        String desString = new String(Base64.encode(byteArrayOutputStream.toByteArray(),
                Base64.DEFAULT));
        objectOutputStream.close();
        return desString;
    }

    /**
     * commit writes the preference synchronously before returning.
     */
    public void saveHomeData(String result) {
        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences("StorageData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("homeData", result);
        editor.commit();
    }

    // dp转px
    public static int dipToPx(Context context, float dipValue) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds; 10dp at
        // density 2.75 gives 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5F);
    }

    // 用于下拉刷新机制对外开放的接口
    @Override
    public void requestPageData(int index) {
        // The page index is not used; every call releases videos and reloads the whole page.
        GSYVideoManager.releaseAllVideos();
        loadHomeData();
    }

    /**
     * 判断网络连接
     */
    public boolean isNetworkAvailable(Context context) {
        // No active network gives false; getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
        // permission.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    @Override
    protected void onDestroyViewLazy() {

        super.onDestroyViewLazy();
        // All videos are released when the view is destroyed so no player outlives the list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onFragmentHidden() {

        super.onFragmentHidden();
        // Hiding the fragment pauses video, and then returns early if isHidden is already set.
        GSYVideoManager.onPause();
        if (this.isHidden) {
            return;
        }
        if (this.isPaused) {
        }
    }
}
