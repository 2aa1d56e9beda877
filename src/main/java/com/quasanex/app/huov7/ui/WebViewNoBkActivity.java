/*
 * Shows a web page in a full-width WebView under a custom title bar with back and share buttons.
 * start() checks the network and passes title, URL, an optional POST body, a page origin code and
 * an activity id as intent extras. onCreate binds the views, then initData reads the extras and
 * calls initWebView, which configures the WebView and loads the URL. The share button needs a
 * stored user id; it leads through requestShareDetail, showShareDialog, shareTo and reportShare.
 * Page scripts reach the activity through the object registered as "injectedObject", which can
 * restyle the title bar through applyTitleBackground.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.ShareUpResultInfo;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.view.WebView4Scroll;
import com.game.sdk.http.HttpJsonCallBackDialog;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and are null before that call.
 */
public class WebViewNoBkActivity extends ImmerseActivity {

    @BindView(R.id.webView)
    WebView4Scroll webView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private WebSettings webSettings;
    /**
     * Both come from the intent. A non-empty title is shown in place of any title the loaded page
     * reports.
     */
    String title, url;
    /**
     * A query-style string; when present, the page is loaded by POST with this string as the body
     * instead of by GET.
     */
    private String urlParams;
    private String html;
    private String activityId;
    /**
     * When true, closing this screen launches MainActivity. start() never puts this extra, so it
     * is false unless another caller sets "gotoMain".
     */
    private boolean gotoMain;
    /**
     * Selects the title bar background through BgColorUtils; defaults to 0 when the extra is
     * missing.
     */
    private int fromPage;
    private AileApplication app;
    /**
     * Set only by a successful requestShareDetail and read by shareTo and the share dialog's
     * actions.
     */
    private ShareResultBean.DateBean shareData;
    private Dialog shareDialog;
    /**
     * Image attached to a share; written by the thread in downloadBitmap or set to the bundled
     * logo in shareTo.
     */
    private Bitmap shareBitmap;

    /**
     * Sends a signed request to share/detail for the current activity id. A non-null payload is
     * stored in shareData and opens the share dialog; an empty payload or a transport failure
     * shows a toast.
     */
    private void requestShareDetail(){
        HttpParams httpParams = AppApi.createSignedParams("share/detail");
        // The "activity" parameter is sent with the literal value "activity".
        httpParams.put("activity","activity");
        httpParams.put("activity_id",activityId);

        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean shareResultBean) {
                if (shareResultBean != null && shareResultBean.getData() != null){
                    shareData = shareResultBean.getData();
                    showShareDialog(mContext);
                }else {
                    AileApplication.showToast(WebViewNoBkActivity.this,"分享信息获取失败");
                }
            }

            @Override
            public void onFailure(int stateCode, String errorMsg, String url) {
                super.onFailure(stateCode, errorMsg, url);
                AileApplication.showToast(WebViewNoBkActivity.this,"分享信息获取失败");
            }
            @Override
            public void onDataFailure(int code, String errorMsg, String url) {
                // Data failures with code 1002 skip the base class handling; every other code is
                // passed up to it.
                if (code != 1002){
                    super.onDataFailure(code, errorMsg, url);
                }
            }
        });
    }

    /**
     * Must run after initData has read url and urlParams, because it loads them at the end.
     */
    private void initWebView() {
        webSettings = webView.getSettings();

        webView.setDownloadListener(new MyWebViewDownLoadListener());

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Allows up to 8 MB (1024 * 1024 * 8 = 8,388,608 bytes) of app cache under
        // AileApplication.documentsPath. LOAD_NO_CACHE below still makes ordinary page loads go to
        // the network.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = AileApplication.documentsPath;
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//强制不使用缓存

        webSettings.setBuiltInZoomControls(false);

        // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);

        //支持自适应布局。自适应屏幕大小显示
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.requestFocusFromTouch();

        webSettings.setSupportZoom(true);

        // Served pages see the device's default user agent with " NutGame" appended.
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + " NutGame");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (!url.contains("http:") && !url.contains("https:") && !url.contains("ftp:")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the URL even when no app could open it, so the
                    // WebView stays on the current page.
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (!TextUtils.isEmpty(title)) {
                    tvTitleName.setText(title);
                }
            }
        });

        if (TextUtils.isEmpty(html)) {
            if (TextUtils.isEmpty(urlParams)) {
                webView.loadUrl(url);
            } else {
                // For example, "?a=1&b=2" becomes "a=1&b=2" before it is posted as the body bytes
                // in the platform default charset.
                if (urlParams.startsWith("?")) {
                    urlParams = urlParams.substring(1);
                }
                webView.postUrl(url, urlParams.getBytes());
            }
        } else {
            AppApi.loadHtmlContent(webView, html);
        }
    }

    /**
     * The share icon is made visible for every page, whatever the intent holds.
     */
    private void initData() {
        iv_share.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title_name");
            url = getIntent().getStringExtra("url");
            activityId = getIntent().getStringExtra("activity_id");
            urlParams = getIntent().getStringExtra("urlParams");
            gotoMain = getIntent().getBooleanExtra("gotoMain", false);
            fromPage = getIntent().getIntExtra("fromPage", 0);
        }
        BgColorUtils.setTitleBackground(fromPage, huo_sdk_rl_title, this);

        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }

        // LOLLIPOP is API 21, so the strict comparison turns mixed content on only from API 22
        // upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // With an empty url the WebView is left unconfigured and blank, but the JavaScript object
        // below is still registered.
        if (TextUtils.isEmpty(url)) {
            AileApplication.showToast(mActivity, "无效的请求地址");
        } else {
            initWebView();
        }

        // Pages can call MyJavascriptInterface's annotated methods through the global name
        // injectedObject.
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "injectedObject");
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share:
                if (app.readString("userId") == null || app.readString("userId").equals("")){
                    LoginActivity.start(this, "");
                    return;
                }
                requestShareDetail();
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_nobk);
        ButterKnife.bind(this);
        app = (AileApplication)getApplication();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden, emptied and detached from its parent before destroy(). The field
        // is then set to null, which the null checks in onPause, onResume and reportShare rely on.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            ViewParent viewParent = webView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(webView);
            }

            webView.destroy();
            webView = null;
        }
        // Launches MainActivity with index 0 and an empty string as the screen closes.
        if (gotoMain) {
            MainActivity.launch(this, 0, "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Builds the share content from shareData for the chosen target name. The same URL fills
     * titleUrl, url and siteUrl. The bundled logo is used whenever downloadBitmap returns null.
     */
    private void shareTo(String way) {
        //分享
        Bitmap aniBitmap = downloadBitmap(shareData.getIcon());
        if (aniBitmap == null){
            shareBitmap  = BitmapFactory.
                    decodeResource(getResources(), R.mipmap.nut_logo);
        }
        if (shareData == null){
            AileApplication.showToast(mContext,"暂未获取到分享信息，请稍后再试!");
            return;
        }
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        shareDataEvent.shareText = shareData.getSharetext();
        shareDataEvent.title = shareData.getTitle();
        shareDataEvent.titleUrl = shareData.getUrl();
        shareDataEvent.url = shareData.getUrl();
        shareDataEvent.siteUrl = shareData.getUrl();
        shareDataEvent.platformName = way;
        shareDataEvent.imageBitmap = shareBitmap;
        // The share chooser title is fixed for every target.
        ShareUtil.setShareTitle("分享");
        ShareUtil shareUtil = new ShareUtil();
        // The listener only logs the result or shows a toast; shareData and the dialog are left
        // unchanged.
        shareUtil.share(getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.log(TAG, "分享成功！：" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.log(TAG, "失败！");
                AileApplication.showToast(mContext,"分享失败 " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.log(TAG, "取消！");
                AileApplication.showToast(mContext,"取消分享");
            }
        });

        // The report is sent as soon as share() returns, without waiting for any of the listener
        // callbacks above.
        reportShare(way);
    }

    /**
     * Posts the activity id and target name to Gift/share. A data failure reloads the page, if it
     * still exists; a transport failure shows the detail text as a toast.
     */
    private void reportShare(String way){
        HttpParams httpParams = AppApi.createSignedParams("Gift/share");
        httpParams.put("activity_id", activityId);
        httpParams.put("share_way", way);

        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("Gift/share"), new HttpJsonCallBackDialog<ShareUpResultInfo>() {
            @Override
            public void onDataFailure(int code, String errorMsg, String url) {
                if (webView != null){
                    webView.reload();
                }
            }
            @Override
            public void onFailure(int stateCode, String errorMsg, String detail) {
                AileApplication.showToast(mContext,detail);
            }
        });
    }

    /**
     * 网络图片地址将其转换为bitmap
     */
    public Bitmap downloadBitmap(final String urlpic) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlpic);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    // BitmapFactory returns null for data it cannot decode, and that null is
                    // stored in shareBitmap.
                    shareBitmap = BitmapFactory.decodeStream(input);
                    input.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return shareBitmap;
    }



    /**
     * 网络可用时打开此页面
     */
    public static void start(Context context, String title, String url, String urlParams, int fromPage, String activityId) {
        if (!BaseAppUtil.isNetworkAvailable(context)){
            AileApplication.showToast(context,"网络不通，请稍后再试！");
            return;
        }

        Intent intent = new Intent(context, WebViewNoBkActivity.class);
        intent.putExtra("title_name", title);
        intent.putExtra("url", url);
        intent.putExtra("urlParams", urlParams);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("activity_id", activityId);
        context.startActivity(intent);
    }

    public class MyJavascriptInterface {
        /**
         * The argument is accepted but not stored.
         */
        public MyJavascriptInterface(Context view){}

        @JavascriptInterface
        public void startFunction() {
            Log.e("startFunction", "----无参");
        }


        @JavascriptInterface
        public void startFunction(String string) {
            Log.e("startFunction", "----有参" + string);
        }

        @JavascriptInterface
        public void showToasts(String msg) {
            AileApplication.showToast(WebViewNoBkActivity.this,msg);
        }

        @JavascriptInterface
        public void imageClick(String src) {
            Log.e("imageClick", "----点击了图片");
            Log.e("src", src);
        }

        @JavascriptInterface
        public void textClick(String type, String item_pk) {
            if(TextUtils.isEmpty(type) || TextUtils.isEmpty(item_pk)){
                return;
            }
            Log.e("textClick", "----点击了文字");
            Log.e("type", type);
            Log.e("item_pk", item_pk);
        }

        @JavascriptInterface
        public void setTitleBackground(final String[] colors,final String orientation, final String shape, final String theme) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyTitleBackground(colors,orientation,shape ,theme);
                }
            });
        }
    }

    /**
     * 设置标题栏渐变背景及字体颜色
     */
    public  void applyTitleBackground(String[] colors, String orientation, String shape, String theme){
        if (theme.equals("light")){//字体颜色
            tvTitleName.setTextColor(Color.WHITE);
            ivTitleLeft.setColorFilter(Color.WHITE);
            iv_share.setColorFilter(Color.WHITE);
        }else {
            tvTitleName.setTextColor(Color.BLACK);
            ivTitleLeft.setColorFilter(Color.BLACK);
            iv_share.setColorFilter(Color.BLACK);
        }
        try {
            GradientDrawable.Orientation bgOrientation;
            // Accepted strings match the GradientDrawable.Orientation constant names; any other
            // string falls back to TOP_BOTTOM.
            if(orientation.equals("TOP_BOTTOM")){
                bgOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
            }else if(orientation.equals("TR_BL")){
                bgOrientation = GradientDrawable.Orientation.TR_BL;
            }else if(orientation.equals("RIGHT_LEFT")){
                bgOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
            }else if(orientation.equals("BR_TL")){
                bgOrientation = GradientDrawable.Orientation.BR_TL;
            }else if(orientation.equals("BOTTOM_TOP")){
                bgOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
            }else if(orientation.equals("BL_TR")){
                bgOrientation = GradientDrawable.Orientation.BL_TR;
            }else if(orientation.equals("LEFT_RIGHT")){
                bgOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
            }else if(orientation.equals("TL_BR")){
                bgOrientation = GradientDrawable.Orientation.TL_BR;
            }else {
                bgOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
            }


            // Each entry goes through Color.parseColor, so "#FF8800" and "#80FF8800" are accepted.
            // An unparsable entry throws IllegalArgumentException, which is caught below and shown
            // as a toast, and the background stays unchanged.
            int[] cr = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                cr[i] = Color.parseColor(colors[i]);
            }

            // "LINE", "LEFT_RIGHT" and unknown strings map to a sweep gradient. "LINEAR_GRADIENT"
            // and "RECTANGLE" map to linear, "OVAL" and "RADIAL_GRADIENT" map to radial, and
            // "BL_TR" passes the raw value 3.
            int bgShape;
            if(shape.equals("LINE")){
                bgShape = GradientDrawable.SWEEP_GRADIENT;
            }else if(shape.equals("LINEAR_GRADIENT")){
                bgShape = GradientDrawable.LINEAR_GRADIENT;
            }else if(shape.equals("OVAL")){
                bgShape = GradientDrawable.RADIAL_GRADIENT;
            }else if(shape.equals("RADIAL_GRADIENT")){
                bgShape = GradientDrawable.RADIAL_GRADIENT;
            }else if(shape.equals("RECTANGLE")){
                bgShape = GradientDrawable.LINEAR_GRADIENT;
            }else if(shape.equals("BL_TR")){
                bgShape = 3;
            }else if(shape.equals("LEFT_RIGHT")){
                bgShape = GradientDrawable.SWEEP_GRADIENT;
            }else {
                bgShape = GradientDrawable.SWEEP_GRADIENT;
            }

            GradientDrawable drawable = new GradientDrawable();

            drawable.setOrientation(bgOrientation);
            drawable.setColors(cr);
            drawable.setGradientType(bgShape);

            // Replaces whatever background BgColorUtils set in initData.
            huo_sdk_rl_title.setBackground(drawable);
        } catch (Exception e) {
            AileApplication.showToast(mContext,e.getMessage());
        }
    }
    /**
     * 显示底部分享对话框
     */
    public void showShareDialog(Context context) {

        dismissShareDialog();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        shareDialog = new Dialog(context, R.style.dialog_bg_style);
        shareDialog.setContentView(view);
        LinearLayout ll_weibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_wx_circle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_qzone = (LinearLayout) view.findViewById(R.id.ll_qzone);
        LinearLayout ll_copy = (LinearLayout) view.findViewById(R.id.ll_copy);

        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each target row shares first and then closes the dialog.
                shareTo(SinaWeibo.NAME);
                dismissShareDialog();
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(Wechat.NAME);
                dismissShareDialog();
            }
        });
        ll_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(WechatMoments.NAME);
                dismissShareDialog();
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(QQ.NAME);
                dismissShareDialog();
            }
        });
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(QZone.NAME);
                dismissShareDialog();
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the share/read API address produced by AppApi, not the URL held in
                // shareData.
                BaseAppUtil.copyToClipboard(mContext,AppApi.getApiUrlV7("share/read"));
                AileApplication.showToast(mContext,"链接已复制到剪贴板");
                dismissShareDialog();

            }
        });

        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // dip2px of 0 is 0, so the dialog spans the full screen width and sits at the bottom with
        // its content's height.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 0.0F);// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // A tap outside the dialog closes it without sharing.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

}
