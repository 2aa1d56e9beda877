/*
 * Shows the sign-in rules as HTML in a WebView. onCreate binds the views and configures the
 * WebView. initData then loads the rules passed in the "signDesc" extra, or requests them from the
 * server when the extra is absent, and onCreate requests the sign list once more in either case.
 * The server reply goes to showSignDesc, which loads its signdesc text into the same WebView. Each
 * time a page finishes loading, the WebView client injects a script that limits image widths.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SignInResultBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 签到说明
 */
public class SignInExplainActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.webView_content)
    WebView webViewContent;


    /**
     * Null when the activity was started without the "signDesc" extra or with a null value for it.
     */
    private String signDesc;//签到说明

    private void initData(){
        tvTitleName.setText("签到说明");
        signDesc = getIntent().getStringExtra("signDesc");
        if (signDesc != null) {
            AppApi.loadHtmlContent(webViewContent,signDesc);
        } else {
            loadSignList();
        }
    }


    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_titleLeft) {
            finish();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_explain);
        ButterKnife.bind(this);
        // The WebView settings and client must be in place before initData, so the first HTML load
        // already runs with JavaScript enabled and gets the image styling when it finishes.
        initWebView();
        initData();
        // This request runs whether or not the extra was present, and its reply is loaded into the
        // same WebView once it arrives.
        loadSignList();
    }


    private void initWebView() {
        //设置支持JS
        webViewContent.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient,之后所有的链接都不会打开新的浏览器而是在当前WebView中显示
        webViewContent.setWebViewClient(new ArticleWebViewClient());
    }


    /**
     * 获取签到明细
     */
    private void loadSignList(){
        BaseRequestBean body = new BaseRequestBean();
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(body));

        HttpCallbackDecode<SignInResultBean> listCallback
                = new HttpCallbackDecode<SignInResultBean>(this, httpParams.getAuthkey()) {

            @Override
            public void onDataSuccess(SignInResultBean data) {
                // A null decoded body is ignored, leaving whatever the WebView already shows.
                if (data != null) {
                    Log.e("SignInExplain","getSignData:" + signDesc);
                    showSignDesc(data);
                }
            }

            @Override
            public void onFailure(String msg, String errorCode) {
                super.onFailure(msg, errorCode);
            }
        };
        listCallback.setShowTs(true);
        listCallback.setLoadingCancel(false);
        listCallback.setShowLoading(true);
        HttpParams params = httpParams.getHttpParams();
        RxVolley.post(AppApi.getApiUrlV7("user/sign/list"), params, listCallback);
    }


    /**
     * 显示签到说明
     */
    private void showSignDesc(final SignInResultBean data) {
        AppApi.loadHtmlContent(webViewContent, data.getSigndesc());
    }


    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script runs only after loading finishes, because the img elements it restyles
            // must already exist in the document.
            injectImageStyle();
        }

        /**
         * Returning true after loading the URL in this same view keeps link navigation inside the
         * WebView instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    private void injectImageStyle() {
        /* 限制图片宽度，高度自适应 */
        String etImageListener =  "javascript:(function(){"+
                "var objs = document.getElementsByTagName('img'); "+
                "for(var i=0;i<objs.length;i++)  "+
                "{"
                +"var img = objs[i]; "+
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  "+
                "}" +
                "})()";

        // Loading a javascript: URL runs the script in the current page, capping every img at the
        // view's width and letting its height scale to keep the aspect ratio.
        webViewContent.loadUrl(etImageListener);
    }

    /**
     * Passes signDesc as the extra that initData reads; passing null makes the screen fetch the
     * rules from the server instead.
     */
    public static void start(Context mContext, String signDesc) {
        Intent intent = new Intent(mContext,SignInExplainActivity.class);
        intent.putExtra("signDesc",signDesc);
        mContext.startActivity(intent);
    }
}
