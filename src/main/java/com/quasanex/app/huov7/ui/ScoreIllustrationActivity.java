/*
 * Shows the points-mall rules page. After the layout is bound, the title is set, the title bar is
 * coloured and a WebView loads the rule URL from the API. onCreate also builds, but does not show,
 * a popup holding a four-column grid of games. Tapping tv_bukeyong requests a game list from the
 * server, refills the shared gameList and only then shows the popup centred over the WebView. The
 * popup and adapter must exist before loadGameList runs, and onCreate ensures this by calling
 * showGamePopup before any click can arrive.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CountSearchAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

public class ScoreIllustrationActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_bukeyong)
    TextView  tv_bukeyong;
    @BindView(R.id.tv_service)
    TextView  tv_service;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout  huo_sdk_rl_title;
    @BindView(R.id.web_rule)
    WebView webView;
    private WebSettings webSettings;
    private int bgColorMode = 0;
    /**
     * Computed once, when the activity object is created; setupWebView loads it and also reads it
     * each time the WebView asks about a navigation.
     */
    String ruleUrl = AppApi.getApiUrlV7("goods/cent_rule");
    LoadWaitDialogUtil loadWaitDialog;
    /**
     * Filled in place by loadGameList (cleared, then added to) rather than replaced, and the
     * item-click handler reads game ids from it by position.
     */
    ArrayList<GameBean> gameList = new ArrayList<GameBean>();
    private PopupWindow popupWindow;
    private View popupView;
    private CountSearchAdapter countSearchAdapter;
    /**
     * Must run after ButterKnife.bind, because every view it touches is a bound field; the wait
     * dialog created here is reused by each loadGameList call.
     */
    private void initViews(){
        loadWaitDialog = new LoadWaitDialogUtil(false, "努力加载中...");
        tv_titleName.setText("积分商城说明");
        tv_service.setVisibility(View.VISIBLE);
        BgColorUtils.setTitleBackground(bgColorMode,huo_sdk_rl_title,this);
        setupWebView();
    }
    @OnClick({R.id.iv_titleLeft,R.id.tv_service,R.id.tv_bukeyong})
    public void onClick(View view) {
        // One handler serves all three bound ids, and the switch picks the action by the id of the
        // tapped view.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.tv_bukeyong:
                loadGameList();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_illustration);
        // Binding has to come before initViews, which reads the bound title and WebView fields.
        ButterKnife.bind(this);
        initViews();
        // Only builds the popup and its adapter; the popup stays hidden until loadGameList has
        // fetched data.
        showGamePopup();
    }
    public void showGamePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is 95% of the screen width, truncated to an int; on a 1080-pixel-wide screen
        // that is 1026 pixels.
        int width = (int) (dm.widthPixels*.95);
        popupView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_bukeyonglanjingkadajinquanyouxichakan, null);
        // The final true argument makes the popup focusable, so it takes focus while shown.
        popupWindow = new PopupWindow(popupView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(popupView);
        TextView tv_title_shuoming = (TextView)popupView.findViewById(R.id.tv_title_shuoming);
        tv_title_shuoming.setTextSize(12);
        tv_title_shuoming.setText("以下游戏因厂商发行策略游戏内充值不可获得商城积分");
        TextView tv_dmiss = (TextView)popupView.findViewById(R.id.tv_dmiss);
        tv_dmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        countSearchAdapter =new CountSearchAdapter(mContext,gameList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(countSearchAdapter);
        countSearchAdapter.notifyDataSetChanged();
        // The position i indexes gameList directly, so the adapter's rows are expected to be in
        // the same order as that list.
        countSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.ll_parent:
                        Intent intent = new Intent(mContext,GameDetailActivityBTV2.class);
                        intent.putExtra("gameId", gameList.get(i).getGameid());
                        intent.putExtra("fromPage", 0);
                        startActivity(intent);
                        break;
                    default:
                }
            }
        });
    }
    public void loadGameList() {
        // The wait dialog is shown before the request and dismissed on every callback path below,
        // both on success and on failure.
        loadWaitDialog.show(this);
        HttpParams params = AppApi.createSignedParams("game/list");
        params.put("is_integral", "1");
        params.put("offset", "10000");
        NetRequest req = NetRequest.request(this);
        req.setParams(params);
        req.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // A null anywhere along data, data.getData() or the list falls through to the else
                // branch, which clears the grid and still shows the popup, only empty.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    gameList.clear();
                    gameList.addAll(data.getData().getList());
                    countSearchAdapter.notifyDataSetChanged();
                    // The adapter is notified before the popup appears, so it opens with the new
                    // rows; webView only supplies the window to attach to.
                    showPopupAt(popupWindow,webView, Gravity.CENTER);
                    loadWaitDialog.dismiss();
                } else {
                    gameList.clear();
                    countSearchAdapter.notifyDataSetChanged();
                    showPopupAt(popupWindow,webView, Gravity.CENTER);
                    loadWaitDialog.dismiss();
                }
            }
            @Override
            public void onFailure(int code, String msg, String rspData) {
                // Both failure callbacks only toast the message and close the dialog; the popup is
                // not shown, and gameList keeps whatever it held before.
                AileApplication.showToast(mContext, msg);
                loadWaitDialog.dismiss();
            }

            @Override
            public void onDataFailure(int code, String msg, String rspData)
            {
                AileApplication.showToast(mContext, msg);
                loadWaitDialog.dismiss();
            }
        });
    }

    public void setupWebView() {
        webSettings = webView.getSettings();
        // Downloads started by the page are not handled inside the WebView;
        // MyWebViewDownLoadListener passes the URL to an external ACTION_VIEW intent.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件

        webView.getSettings().setDomStorageEnabled(true);//调用DOMStorage接口,注释后无法sessionStorage和localStorage数据缓存

        // 8 * 1024 * 1024 is 8,388,608 bytes, an 8 MB cap for the application cache.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//指定应用缓存最大值

        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();//获取应用缓存的绝对路径
        webView.getSettings().setAppCachePath(appCacheDir);//指定Application Cache的缓存路径

        webView.getSettings().setAppCacheEnabled(true);//开启Application Cache功能
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //如果该字段设置为true，JavaScript线程就可以自动打开窗口，这个窗口可能是弹出窗口，新浏览器窗口或者新标签。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocusFromTouch();
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!(ruleUrl.contains("http:") || ruleUrl.contains("https:")||ruleUrl.contains("ftp:"))) {
                    Uri uri = Uri.parse(ruleUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Loading starts only after the settings and the client are in place, so the first page
        // already uses them.
        webView.loadUrl(ruleUrl);
    }
    /**
     * Only the window that target belongs to is used for placement; with both offsets zero the
     * gravity alone positions the popup, so Gravity.CENTER centres it in that window.
     */
    public void showPopupAt(PopupWindow popupWindow, View target, int gravity) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        popupWindow.showAtLocation(target,
                gravity, 0, 0);
    }
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // If no installed app can view this URL, startActivity throws
            // ActivityNotFoundException.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
    /**
     * Launches with a bare Intent that has no extras or flags; Android requires
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, and this Intent does not add it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ScoreIllustrationActivity.class);
        context.startActivity(starter);
    }
}
