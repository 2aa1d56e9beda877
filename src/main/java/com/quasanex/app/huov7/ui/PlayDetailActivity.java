/*
 * Shows one play entry. The entry passed in the intent extra "data" supplies the ids for a
 * gameserver/detail request, and the response fills the header views and the HTML description in
 * the WebView. onCreate binds the views, reads that extra, configures the WebView and then starts
 * the request, so playData must be set before loadDetail runs. The download and join buttons act
 * on the intent's playData, not on the loaded response. A null response or null data hides the
 * content and shows the empty view instead.
 */
package com.quasanex.app.huov7.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PlayDetailBean;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Entry taken from the intent; loadDetail and the click handlers dereference it without a null
     * check.
     */
    private PlayDetailBean.Data playData;
    /**
     * Formats start times as month-day hour:minute with a trailing space; one instance is reused
     * for every showDetail call.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm ");

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        // An 8 MB cap (1024 * 1024 * 8 bytes) for the app cache that is enabled on the next line.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);

        settings.setAppCacheEnabled(true);

        // 支持放大缩小
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        webView.requestFocusFromTouch();

        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Uses contains rather than a prefix check, so any URL with one of these schemes
                // anywhere in it stays in this WebView; returning false lets the WebView load it
                // itself.
                if (url.contains("http:") || url.contains("https:") || url.contains("ftp:")) {
                    return false;
                } else {
                    // 不含http/https/ftp的链接交给系统打开
                    Uri uri = Uri.parse(url);
                    // Other schemes, such as tel:123, go to whichever app handles ACTION_VIEW for
                    // them.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no matching app the error is only logged; true is still returned,
                        // so the WebView never tries to load the URL itself.
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // Color 0 is fully transparent, and alpha 0 on the background drawable keeps the page from
        // covering the layout behind the WebView.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
    }

    /**
     * Picks the lookup key from playData: a serid of 0 queries by game id, and any other serid
     * queries by server id. For example, serid 0 with gameid 12 sends gameid=12, while serid 5
     * sends id=5.
     */
    private void loadDetail() {
        // Signed for the same path that is used to build the request URL below.
        HttpParams params = AppApi.createSignedParams("gameserver/detail");
        if (0 == playData.getSerid()) {
            params.put("gameid", playData.getGameid());
        } else {
            params.put("id", playData.getSerid());
        }
        NetRequest request = NetRequest.request(this);

        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("gameserver/detail"), new HttpJsonCallBackDialog<PlayDetailBean>() {
            @Override
            public void onDataSuccess(PlayDetailBean data) {
                // A null body and a body without data both count as empty.
                if (data == null || null == data.getData()) {
                    llContent.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // 图文详情
                    StringUtil.showHtml(webView, data.getData().getActivity_desc());
                    // Only the response data fills the header; playData from the intent is left
                    // unchanged.
                    showDetail(data.getData());
                }
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_download, R.id.tv_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_download:
                // Opens the game detail by the intent's game id, turned into a string.
                GameDetailV2Activity.start(this, playData.getGameid()+"", 0);
                break;
            case R.id.tv_join:
                // qq_type "1" opens a chat URL built from the qq field, "2" joins a group by
                // idkey, and any other value, including null, shows a toast. Calling equals on the
                // literal avoids a null dereference.
                if ("1".equals(playData.getQq_type())) {
                    String url =
                            "mqqwpa://im/chat?chat_type=wpa&uin=" + playData.getQq();
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if ("2".equals(playData.getQq_type())) {
                    // An empty or null idkey gets the same toast as an unknown type.
                    if (!TextUtils.isEmpty(playData.getIdkey())) {
                        ServiceQqGroupAdapter.joinQqGroup(mContext,playData.getIdkey());
                    } else {
                        AileApplication.showToast(mContext,"参数为空");
                    }
                } else {
                    AileApplication.showToast(mContext,"参数为空");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playtogether_detail);
        ButterKnife.bind(this);
        // Read before initWebView and loadDetail, because loadDetail dereferences it at once.
        playData = (PlayDetailBean.Data) getIntent().getSerializableExtra("data");
        tvTitleName.setText("一起玩");
        initWebView();
        loadDetail();
    }

    private void showDetail(PlayDetailBean.Data data) {
        GlideDisplay.loadImageWithPlaceholder(ivIcon, data.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(data.getGamename());
        tvServer.setText(data.getSername());
        // Stays null if parsing fails, and the isEmpty check below turns that into an empty label.
        String time = null;
        try {
            // starttime is in seconds and is scaled to milliseconds, so "90" becomes 90000. A null
            // or non-numeric value throws NumberFormatException, which is caught below.
            Date date = new Date(Long.parseLong(data.getStarttime()) * 1000);
            time = dateFormat.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        // Appending "" turns the count into text before it is shown.
        tvNum.setText(data.getDown_cnt() + "");
        // Shows only the first comma-separated type, so "RPG,Card" shows "RPG"; a null or empty
        // type shows nothing.
        tvType.setText(TextUtils.isEmpty(data.getType()) ? "" : data.getType().split(",")[0]);
    }
}
