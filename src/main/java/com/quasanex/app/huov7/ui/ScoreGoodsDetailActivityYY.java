/*
 * Shows one points-mall item and runs its exchange. The intent supplies a Goods, a goods/detail
 * request refreshes it, and bindGoods fills the views, the spec grid and two web views. Tapping a
 * spec swaps goodsId and reloads the detail. The exchange buttons validate the input and open the
 * bottom confirm popup, whose submit posts user/goods/add. That reply either opens the result
 * popup directly or starts an Alipay or WeChat payment and records pendingOrderId, so onResume can
 * query the order and show the result. The three popups are built once in onCreate and reused, and
 * the is_verify flag read through the application decides whether the identity popup, login or the
 * order comes first.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.JifenDuihuanGuigeAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.ShimingReslutBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGoodsRequestBean2;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsDetailData;
import com.quasanex.app.huov7.model.PayResultFromServiceBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.WxPayInfoBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.SwitchButton;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpCallbackShimingDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class ScoreGoodsDetailActivityYY extends ImmerseActivity {
    /**
     * Current item: first the parcelable from the intent, then replaced by every goods/detail
     * reply; the click handlers, submitExchange and showResultDialog all read it.
     */
    Goods goods;

    /**
     * Puts the item under the "data" extra that loadIntentData reads; no "fromPage" extra is
     * added, so screens started this way use the default colour scheme 0.
     */
    public static void start3(Context context, Goods goods) {
        Intent intent = new Intent(context, ScoreGoodsDetailActivityYY.class);
        intent.putExtra("data", goods);

        context.startActivity(intent);
    }

    /**
     * Id sent to goods/detail and user/goods/add. It starts as the item's is_default_specs value,
     * changes to the id of any tapped spec, and bindGoods compares it with each spec's id to find
     * the selected entry.
     */
    private String goodsId;
    private int fromPage = 0;
    private ArrayList<Goods.SpecsBean> specs = new ArrayList<>();
    /**
     * Index into specs of the chosen spec, or -1 until bindGoods matches goodsId or the user taps
     * a spec; both exchange buttons refuse to continue while it is -1.
     */
    private int selectedSpec = -1;
    private JifenDuihuanGuigeAdapter specsAdapter;
    /**
     * Order id of a started Alipay or WeChat payment. It is set from the user/goods/add reply,
     * polled on each onResume, and cleared by the first orderquery reply.
     */
    private String pendingOrderId = null;
    /**
     * Set after a spec tap so that finished web page loads call fullScroll(View.FOCUS_DOWN) on the
     * outer scroll view; the shown code never sets it back to false.
     */
    private Boolean needScrollToTop = false;

    @BindView(R.id.myscrollview)
    NestedScrollView myscrollview;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    /**
     * Not bound by ButterKnife; initGuigeList fills it with findViewById, and it later serves as
     * the anchor view for the result popup.
     */
    RelativeLayout titleBar;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int repCode = -1;
        // Only request code 101 is handled. The outcome arrives as the "errCode" extra, defaults
        // to -1 when absent, and is matched against the BaseResp codes; any other value falls
        // through the switch with no effect.
        if (requestCode == 101) {
            repCode = data.getIntExtra("errCode", -1); // 0 成功，-1 错误，-2 用户取消
            switch (repCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // On success the confirm popup closes and the detail reloads so the remaining
                    // count and prices are fetched again; the error and cancel cases only toast
                    // and leave the popup open.
                    payPopup.dismiss();
                    loadGoodsDetail();
                    Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    AileApplication.showToast(mContext, "支付错误" + repCode);
                    Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    AileApplication.showToast(mContext, "用户取消");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must run before loadIntentData writes to bound
        // views. loadIntentData sets fromPage, which the popup builders and initGuigeList pass to
        // BgColorUtils. The adapter and popups must exist before the goods/detail reply reaches
        // bindGoods.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_goods);
        ButterKnife.bind(this);
        loadIntentData();
        initShimingDialog();
        initPayDialog();
        initCopyDialog();
        initGuigeList();
        loadGoodsDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The points figure is refreshed on every return to the screen, and an order started by a
        // payment is queried here once the user comes back.
        loadUserIntegral();
        if (pendingOrderId != null) {
            queryPayResult(pendingOrderId);
        }
    }

    /**
     * PayTask.pay blocks until the payment finishes, so it runs on a new thread; the raw result
     * string goes back through payHandler as message what 1, so views are only touched on the main
     * thread.
     */
    private void payWithAlipay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ScoreGoodsDetailActivityYY.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shows the intent's name, remaining count and points right away, before goods/detail answers.
     * The points are cast to int, so 12.5 shows as 12. goodsId is taken from is_default_specs, so
     * the first detail request and the first spec match use that id.
     */
    private void loadIntentData() {
        if (getIntent() != null) {
            goods = (Goods) getIntent().getParcelableExtra("data");
            goodsId = goods.getIs_default_specs();
            fromPage = getIntent().getIntExtra("fromPage", 0);
            tvTitleName.setText(goods.getGoodsname());
            tvCount.setText("剩余个数：" + goods.getRemain());
            tv_need_scores.setText((int) goods.getIntegral() + "积分");
        }
    }

    /**
     * Requests goods/detail for the current goodsId. A reply with data replaces goods and rebinds
     * the whole screen. A failure is ignored, so the previous content stays on screen.
     */
    private void loadGoodsDetail() {
        // app is only assigned here, and submitExchange reads is_verify through it, so a detail
        // request must have started before any submit.
        app = (AileApplication) getApplication();
        HttpParams httpParams = AppApi.createSignedParams("goods/detail");
        httpParams.put("goodsid", goodsId);

        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/detail"),
                new HttpJsonOnDataSuccessCallBackDialog<GoodsDetailData>() {

                    @Override
                    public void onDataSuccess(GoodsDetailData response) {
                        if (response != null) {
                            if (response.getData() != null) {
                                goods = response.getData();
                                bindGoods(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg, String response) {

                    }
                });
    }

    /**
     * specs is the same list object the adapter holds, so bindGoods refills it in place and only
     * needs to notify the adapter.
     */
    private void initGuigeList() {
        tv_service.setVisibility(View.VISIBLE);
        specs.clear();
        specsAdapter = new JifenDuihuanGuigeAdapter(this, specs);
        specsAdapter.setOnSpecClickListener(new JifenDuihuanGuigeAdapter.OnClickListner() {
            @Override
            public void onItemClick(int position) {
                // 此处应该切换goodsID
                if (goodsId.equals(specs.get(position).getId())) {
                    // A tap on the spec that is already in use triggers no reload.
                    return;
                }
                // Otherwise only the tapped entry is checked, goodsId switches to its id and the
                // detail reloads for it. The adapter is notified at once, so the check shows
                // before the reply arrives.
                for (int i = 0; i < specs.size(); i++) {
                    if (i == position) {
                        specs.get(position).setCheck(true);
                        selectedSpec = position;
                    } else {
                        specs.get(i).setCheck(false);
                    }
                }
                goodsId = specs.get(position).getId();
                needScrollToTop = true;
                loadGoodsDetail();
                specsAdapter.notifyDataSetChanged();
            }
        });
        titleBar = (RelativeLayout) findViewById(R.id.huo_sdk_rl_title);
        guige_recyclerview.setAdapter(specsAdapter);
        BgColorUtils.setTitleBackground(fromPage, titleBar,this);
        // Replaces the item name that loadIntentData set until bindGoods writes the name again.
        tvTitleName.setText("商品详情");
        tvTitleRight.setVisibility(View.GONE);
        // The spec grid has four columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        guige_recyclerview.setLayoutManager(manager);
        //立即兑换
        tv_need_scores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button sends the item's points, cast to int, as the points figure.
                // bindGoods turns its clickability on only when the item costs fewer points than
                // my_integral. Type "1" also needs a non-empty account before the confirm popup
                // opens.
                if (goods == null) {
                    AileApplication.showToast(mContext, "数据加载中，请稍后");
                    return;
                }

                if (selectedSpec == -1) {
                    AileApplication.showToast(mContext, "请选择规格");
                    return;
                }

                if (goods.getType() != null && goods.getType().equals("1")) {
                    if (et_chongzhi_kahao.getText().toString().length() == 0) {

                        AileApplication.showToast(mContext, "请输入充值账号");
                        return;
                    }
                }
                // goods.getType() + "" turns a null type into the text "null", which matches no
                // branch in showPayDialog, so ll_root keeps whatever visibility it last had.
                showPayDialog(payPopup, ivIcon, goods.getGoodsname(),
                        goods.getType() + "", goods.getPay_money() + "", (int) (goods.getIntegral()) + "",
                        et_chongzhi_kahao.getText().toString(), specs.get(selectedSpec).getSpecs());
            }
        });
        //兑换
        tv_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the points button, but the popup's points figure is my_integral,
                // which matches the "points + money" text that bindGoods puts on this button.
                if (goods == null) {
                    AileApplication.showToast(mContext, "数据加载中，请稍后");
                    return;
                }

                if (selectedSpec == -1) {
                    AileApplication.showToast(mContext, "请选择规格");
                    return;
                }

                if (goods.getType() != null && goods.getType().equals("1")) {
                    if (et_chongzhi_kahao.getText().toString().length() == 0) {

                        AileApplication.showToast(mContext, "请输入充值账号");
                        return;
                    }
                }
                showPayDialog(payPopup, ivIcon, goods.getGoodsname(),
                        goods.getType() + "", goods.getPay_money() + "", goods.getMy_integral(),
                        et_chongzhi_kahao.getText().toString(), specs.get(selectedSpec).getSpecs());
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_service})
    public void actionClick(View view) {
        // The back arrow closes the screen; the service label, made visible in initGuigeList,
        // opens customer service through WXCustomerServiceUtil.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }

    @BindView(R.id.tv_duihuanshuoming)
    WebView tv_duihuanshuoming;

    @BindView(R.id.wv_content)
    WebView wvContent;

    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_need_scores)
    TextView tv_need_scores;
    @BindView(R.id.tv_market_price)
    TextView tv_market_price;

    @BindView(R.id.ll_chongzhi_kahao)
    LinearLayout ll_chongzhi_kahao;
    @BindView(R.id.et_chongzhi_kahao)
    EditText et_chongzhi_kahao;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_acount)
    TextView tv_acount;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.guige_recyclerview)
    RecyclerView guige_recyclerview;

    /**
     * The hint and type checks read this.goods rather than the parameter; loadGoodsDetail assigns
     * the reply to this.goods before calling, so both refer to the same object.
     */
    private void bindGoods(Goods goods) {
        if (goods == null) {
            return;
        }
        // The error image also serves as the placeholder. The load starts even for an empty URL,
        // and the visibility check below then hides the icon when the URL is null or empty.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.icon_image_error)
                .placeholder(R.mipmap.icon_image_error);
        RequestBuilder<Drawable> requestBuilder2 = Glide.with(this).load(goods.getOriginal_img());
        requestBuilder2.apply(requestOptions);
        requestBuilder2.into(ivIcon);
        if (goods.getOriginal_img() != null && !goods.getOriginal_img().isEmpty()) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvTitleName.setText(goods.getGoodsname());
        tvCount.setText("剩余个数：" + goods.getRemain());
        et_chongzhi_kahao.setHint(this.goods.getInput_txt());
        setupWebView(tv_duihuanshuoming, goods.getExchange_content());

        tv_market_price.setText("商品价值：" + goods.getMarket_price() + "元");
        tv_need_scores.setText(goods.getIntegral() + "积分");
        try {
            // When my_integral is strictly greater than the item's points, only the points button
            // is active. Otherwise, equal points included, the "points + money" button shows and
            // the points button is disabled. For example, cost 500 with 800 owned uses the points
            // button; cost 500 with 300 owned shows "300积分+" followed by pay_money and "元".
            if (goods.getIntegral() < Float.parseFloat(goods.getMy_integral())) {
                tv_pay_money.setVisibility(View.GONE);
                tv_need_scores.setClickable(true);
                BgColorUtils.setCircleButtonStyle(fromPage,tv_need_scores,this);
            } else {
                tv_pay_money.setVisibility(View.VISIBLE);
                tv_pay_money.setText(goods.getMy_integral() + "积分+" + goods.getPay_money() + "元");
                tv_need_scores.setClickable(false);
                BgColorUtils.setCircleButtonDisabled(tv_need_scores,this);
            }
        } catch (Exception e) {
            // A null or non-numeric my_integral makes parseFloat throw, and the screen falls back
            // to the same points-plus-money layout.
            tv_pay_money.setVisibility(View.VISIBLE);
            tv_pay_money.setText(goods.getMy_integral() + "积分+" + goods.getPay_money() + "元");
            tv_need_scores.setClickable(false);
            BgColorUtils.setCircleButtonDisabled(tv_need_scores,this);
        }


        /**
         * 判断是否显示  充值卡号
         */
        if (this.goods.getType().equals("1")) {
            // Type "1" shows the account input and its label. Other types hide them and clear the
            // typed account, so a stale account from an earlier spec does not appear in the
            // confirm popup.
            ll_chongzhi_kahao.setVisibility(View.VISIBLE);
            tv_acount.setVisibility(View.VISIBLE);
        } else {
            ll_chongzhi_kahao.setVisibility(View.GONE);
            tv_acount.setVisibility(View.GONE);
            et_chongzhi_kahao.setText("");
        }


        // If several specs carry goodsId the last one wins; if none do, selectedSpec keeps its
        // previous value.
        ArrayList<Goods.SpecsBean> specsList = goods.getSpecs();
        for (int i = 0; i < specsList.size(); i++) {
            if (specsList.get(i).getId().equals(goodsId)) {
                selectedSpec = i;
            }
        }
        // The list entries are replaced with those from the reply, and the matched one is marked
        // checked before the adapter redraws.
        this.specs.clear();
        this.specs.addAll(goods.getSpecs());
        if (selectedSpec != -1 && this.specs.size() >= selectedSpec) {
            specs.get(selectedSpec).setCheck(true);
        }
        specsAdapter.notifyDataSetChanged();
        // The item body goes into the second web view; the exchange notes were loaded into the
        // first one above.
        setupWebView(wvContent, goods.getGoods_content());
    }

    /**
     * Both web views get the same settings before their HTML loads: JavaScript, file access and
     * DOM storage are on, text draws at 90 percent, and content is laid out in a single column.
     */
    private void setupWebView(WebView webView, String msg) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 sets the app cache limit to 8 MiB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCacheEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setTextZoom(90);

        webView.getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        loadHtml(webView, msg);
    }

    /**
     * Each call installs a new client whose onPageFinished moves the outer scroll view once
     * needScrollToTop is true.
     */
    public void loadHtml(WebView wv, String html) {
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (needScrollToTop)
                    myscrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Wraps the server fragment in a complete UTF-8 page whose style limits images to the view
        // width with proportional height; the base URL is null, so Android loads it as
        // about:blank.
        String htmlContent = "<!Doctype html><html xmlns=http://www.w3.org/1999/xhtml><head><meta http-equiv=Content-Type content=\"text/html;charset=utf-8\"></head><body>"
                + html
                + "</body><style>img{ max-width:100%;height:auto}</style></html>";
        wv.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    private AileApplication app;

    /**
     * 在屏幕中央显示popupWindow
     */
    public void showPopup(PopupWindow isShow, View v) {
        // The popup is centred over the window that holds v; v only supplies that window.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        isShow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    EditText realNameEdit;
    EditText idCardEdit;
    private PopupWindow shimingPopup;
    private View shimingView;

    /**
     * Builds the identity popup at 90 percent of the screen width, for example 972 px on a 1080 px
     * display, with its height fitted to the content. submitExchange opens it when is_verify is
     * "1".
     */
    public void initShimingDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenWidth90 = (int) (screenWidth * 0.90);
        // 加载popupWindow的布局文件
        shimingView = LayoutInflater.from(this).inflate(
                R.layout.dialog_shiming_renzheng, null);
        realNameEdit = shimingView.findViewById(R.id.et_name);
        idCardEdit = shimingView.findViewById(R.id.et_card_number);
        shimingPopup = new PopupWindow(shimingView, screenWidth90,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shimingPopup.setContentView(shimingView);
        // 点击popup外关闭popup
        shimingPopup.setOutsideTouchable(true);
        shimingPopup.setFocusable(true);
        // 为popup添加关闭监听
        shimingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        TextView dialog_close = shimingView.findViewById(R.id.dialog_close);
        TextView dialog_submit = shimingView.findViewById(R.id.dialog_submit);
        LinearLayout ll_name_real = shimingView.findViewById(R.id.ll_name_real);
        LinearLayout ll_idcard_real = shimingView.findViewById(R.id.ll_idcard_real);
        BgColorUtils.setCircleButtonStyle(fromPage, dialog_close, mContext);
        BgColorUtils.setCircleButtonStyle(fromPage, dialog_submit, mContext);
        BgColorUtils.setHomeItemBackground(fromPage, ll_name_real, mContext);
        BgColorUtils.setHomeItemBackground(fromPage, ll_idcard_real, mContext);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shimingPopup.dismiss();
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID number goes first and the name second, matching verifyIdentity(number,
                // name).
                verifyIdentity(idCardEdit.getText().toString(), realNameEdit.getText().toString());
            }
        });
    }

    private TextView tv_kamiTitle;
    private TextView tv_kami;
    private TextView tv_kahao;
    private TextView tv_tishi;
    private TextView tv_copy_kami;
    private TextView tv_copy_kahao;
    private TextView tv_tishi_duihuan;


    private PopupWindow copyPopup;
    private View copyView;
    /**
     * These hold what the copy buttons put on the clipboard; showResultDialog overwrites both
     * every time it runs.
     */
    private String cardNumber = "";
    private String cardPassword = "";

    /**
     * Builds the reusable result popup at 90 percent of the screen width; showResultDialog sets
     * its texts and row visibility for each result.
     */
    public void initCopyDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenWidth90 = (int) (screenWidth * 0.90);
        // 加载popupWindow的布局文件
        copyView = LayoutInflater.from(this).inflate(
                R.layout.dialog_copy_kami, null);
        copyPopup = new PopupWindow(copyView, screenWidth90,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        copyPopup.setContentView(copyView);
        // 点击popup外关闭popup
        copyPopup.setOutsideTouchable(true);
        copyPopup.setFocusable(true);
        // 为popup添加关闭监听
        copyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        tv_kahao = copyView.findViewById(R.id.tv_kahao);
        tv_kami = copyView.findViewById(R.id.tv_kami);
        tv_tishi = copyView.findViewById(R.id.tv_tishi);
        tv_copy_kahao = copyView.findViewById(R.id.tv_copy_kahao);
        tv_copy_kami = copyView.findViewById(R.id.tv_copy_kami);
        tv_tishi_duihuan = copyView.findViewById(R.id.tv_tishi_duihuan);
        tv_kamiTitle = copyView.findViewById(R.id.ka_tv_title);

        tv_copy_kahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy buttons put the card number and password shown above them on the
                // clipboard.
                BaseAppUtil.copyToClipboard(mContext, cardNumber);
                AileApplication.showToast(mContext, "复制成功");
            }
        });
        tv_copy_kami.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppUtil.copyToClipboard(mContext, cardPassword);
                AileApplication.showToast(mContext, "复制成功");
            }
        });
        TextView dialog_close = copyView.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPopup.dismiss();
                // The check depends on showResultDialog writing 兑换失败 as the title for failures;
                // any other title opens ScoreRecordActivityYY with argument 1 after the popup
                // closes.
                if (tv_kamiTitle.getText().toString().contains("失败")){
                    return;
                }
                ScoreRecordActivityYY.start(ScoreGoodsDetailActivityYY.this, 1);
            }
        });
    }

    private TextView tv_dialog_pay_title;

    private LinearLayout ll_parent;
    private LinearLayout ll_root;


    EditText et_name;
    EditText et_mobile;
    EditText et_address;

    private TextView dialog_tv_jifen;
    private TextView dialog_tv_money;
    private TextView dialog_tv_acount;
    private TextView dialog_tv_guige;
    private LinearLayout dialog_ll_jifen;
    private LinearLayout dialog_ll_money;
    private LinearLayout dialog_ll_acount;
    private LinearLayout dialog_ll_guige;

    private PopupWindow payPopup;
    private View payView;

    /**
     * Builds the full-width bottom confirm popup. Its submit maps the two switches to a pay way
     * and passes it to submitExchange.
     */
    public void initPayDialog() {
        // 加载popupWindow的布局文件
        payView = LayoutInflater.from(this).inflate(
                R.layout.dialog_jifen_pay_order, null);
        payPopup = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payPopup.setContentView(payView);
        // 点击popup外关闭popup
        payPopup.setOutsideTouchable(true);
        payPopup.setFocusable(true);
        payPopup.setAnimationStyle(R.style.dialog_style);
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        IOSScrollView ios_scrollview = payView.findViewById(R.id.ios_scrollview);
        ios_scrollview.setOnScrollTopOrBottomListner(new IOSScrollView.OnScrollTopOrBottomListner() {
            @Override
            public void onScrollEdge(int edge) {
                // Scrolling past the top edge of the popup's scroll view closes the popup; other
                // edges do nothing.
                if (edge == IOSScrollView.topEdge) {
                    payPopup.dismiss();
                }
            }
        });
        et_name = payView.findViewById(R.id.et_name);
        et_mobile = payView.findViewById(R.id.et_mobile);
        et_address = payView.findViewById(R.id.et_address);

        dialog_tv_jifen = payView.findViewById(R.id.dialog_tv_jifen);
        TextView dialog_tv_jifen_title = payView.findViewById(R.id.dialog_tv_jifen_title);
        dialog_tv_money = payView.findViewById(R.id.dialog_tv_money);
        TextView dialog_tv_money_title = payView.findViewById(R.id.dialog_tv_money_title);
        dialog_tv_acount = payView.findViewById(R.id.dialog_tv_acount);
        TextView dialog_tv_acount_title = payView.findViewById(R.id.dialog_tv_acount_title);
        dialog_tv_guige = payView.findViewById(R.id.dialog_tv_guige);
        TextView dialog_tv_guige_title = payView.findViewById(R.id.dialog_tv_guige_title);
        dialog_ll_jifen = payView.findViewById(R.id.dialog_ll_jifen);
        dialog_ll_money = payView.findViewById(R.id.dialog_ll_money);
        dialog_ll_acount = payView.findViewById(R.id.dialog_ll_acount);
        dialog_ll_guige = payView.findViewById(R.id.dialog_ll_guige);
        ImageView dialog_close = payView.findViewById(R.id.dialog_close);

        tv_dialog_pay_title = payView.findViewById(R.id.tv_dialog_pay_title);
        TextView dialog_submit_goods = payView.findViewById(R.id.dialog_submit);
        ll_parent = payView.findViewById(R.id.ll_parent);
        ll_root = payView.findViewById(R.id.ll_root_entity_dialog);

        LinearLayout ll_alipay = payView.findViewById(R.id.ll_alipay);
        LinearLayout ll_wxpay = payView.findViewById(R.id.ll_wxpay);
        final SwitchButton sb_zfb = payView.findViewById(R.id.sb_zfb);
        final SwitchButton sb_wx = payView.findViewById(R.id.sb_wx);
        sb_zfb.setBackColorRes(R.color.selector_chebox_color);
        sb_wx.setBackColorRes(R.color.selector_chebox_color);
        // Each row checks its own switch and unchecks the other, so at most one pay way is on
        // after a tap.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb_zfb.setChecked(true);
                sb_wx.setChecked(false);
            }
        });
        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb_zfb.setChecked(false);
                sb_wx.setChecked(true);
            }
        });

        //设置背景
        BgColorUtils.setHomeItemBackground(fromPage,ll_parent,this);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });
        dialog_submit_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pay way, when neither switch is on, is rejected by submitExchange. The
                // reply's paytype, not this value, decides which payment SDK runs.
                String payWay = "";
                if (sb_zfb.isChecked()) {
                    payWay = "IntegralAliPay";//支付宝
                }
                if (sb_wx.isChecked()) {
                    payWay = "Wxpay";//微信
                }
                submitExchange(payWay);
            }
        });
    }

    /**
     * Posts user/detail with no spinner or toast and stores myintegral in myIntegral; a
     * NumberFormatException from the getter sets it to 0.
     */
    public void loadUserIntegral(){
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null){
                    try {
                        myIntegral = data.getMyintegral();
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                        myIntegral = 0;
                    }
                }
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Asks user/goods/orderquery for the order's state with no spinner or toast.
     */
    public void queryPayResult(String orderId) {
        RequestBeanBaseRequestBean.PayReslutFromService requestBean = new RequestBeanBaseRequestBean.PayReslutFromService();
        requestBean.setOrder_id(orderId);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<PayResultFromServiceBean> callback = new HttpNoLoginCallbackDecode<PayResultFromServiceBean>(this,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(PayResultFromServiceBean data) {
                // Cleared before anything else, so even a null reply stops later onResume calls
                // from querying again. Status "1" opens the result popup as a failure and status
                // "2" as a success with card number and password; any other status shows nothing.
                pendingOrderId = null;
                if (data == null)
                    return;
                else {
                    if (data.getData().getStatus().equals("1")) {
                        showResultDialog(copyPopup, titleBar, false, data.getMsg(), data.getData().getCard_number(), data.getData().getCard_password());
                    } else if (data.getData().getStatus().equals("2")) {
                        showResultDialog(copyPopup, titleBar, true, data.getMsg(), data.getData().getCard_number(), data.getData().getCard_password());
                    }
                }
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getApiUrlV7("user/goods/orderquery"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * The checks run in this order: a pay way must be chosen, then the is_verify flag is read,
     * then stock and type-specific input are checked, and only then is the order posted.
     */
    public void submitExchange(String payWay) {
        if (payWay.length() < 1) {
            AileApplication.showToast(mContext, "请选择支付方式！");
            return;
        }
        ApplyGoodsRequestBean2 requestBean = new ApplyGoodsRequestBean2();
        requestBean.setGoodsid(goodsId);
        requestBean.setPay_way(payWay);
        // Opens the identity popup instead of submitting; a successful verification saves "2", and
        // the user must tap submit again.
        if (app.readString("is_verify").equals("1")) {
            showPopup(shimingPopup, tv_market_price);
            return;
        }

        // The condition is true for every value except "-1", which leads to the login screen
        // instead.
        if (app.readString("is_verify").equals("2") || !app.readString("is_verify").equals("-1")) {
            if (goods.getRemain() < 1) {
                AileApplication.showToast(mContext, "剩余数量不足！");
                return;
            } else {
                // Type "1" must carry the typed account; type "2" adds no extra fields.
                if (goods.getType().equals("1")) {
                    if (TextUtils.isEmpty(et_chongzhi_kahao.getText().toString())) {
                        AileApplication.showToast(mContext, "请输入充值账号！");

                        return;
                    } else {
                        requestBean.setAccount(et_chongzhi_kahao.getText().toString());
                    }
                } else if (goods.getType().equals("2")) {

                } else if (goods.getType().equals("3")) {
                    // Type "3" sends the phone, address and recipient name, with num fixed at "0".
                    float userMyIntegral = Float.parseFloat(goods.getMy_integral());
                    float goodsIntegral = goods.getIntegral();

                    String phone = et_mobile.getText().toString();
                    String address = et_address.getText().toString();
                    String name = et_name.getText().toString();

                    // Each of the three fields is required only when my_integral is below the
                    // item's points, for example 300 owned against 500 needed; with enough points
                    // an empty field is still sent as an empty string.
                    if (TextUtils.isEmpty(phone) && Float.parseFloat(goods.getMy_integral()) < goods.getIntegral()) {
                        AileApplication.showToast(mContext, "请输入手机号！");
                        return;
                    }
                    if (TextUtils.isEmpty(address) && Float.parseFloat(goods.getMy_integral()) < goods.getIntegral()) {
                        AileApplication.showToast(mContext, "请输入收货地址！");
                        return;
                    }
                    if (TextUtils.isEmpty(name) && Float.parseFloat(goods.getMy_integral()) < goods.getIntegral()) {
                        AileApplication.showToast(mContext, "请输入收件人！");
                        return;
                    }
                    requestBean.setNum("0");
                    requestBean.setMobile(phone);
                    requestBean.setAddress(address);
                    requestBean.setRealname(name);
                } else if (goods.getRemain() < 1) {
                    AileApplication.showToast(mContext, "剩余数量不足！");
                    return;
                }
            }
        } else {
            LoginActivity.start(this, "");
            return;
        }

        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        // The three-argument onDataSuccess does the work, and onFailure shows the failure popup
        // with the server message.
        HttpCallbackDecode<WxPayInfoBean> callback = new HttpCallbackDecode<WxPayInfoBean>(this,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(WxPayInfoBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {
                showResultDialog(copyPopup, titleBar, false, msg, "", "");
            }

            @Override
            public void onDataSuccess(WxPayInfoBean data, String code, String msg) {
                // Stored before branching, because showResultDialog blanks the card fields while
                // wxPayInfo is still null. Code "200" with paytype IntegralAliPay or wxapppay
                // records the order id and starts that payment. Any other paytype shows the
                // success popup with the returned card data. Any other code shows the failure
                // popup.
                wxPayInfo = data;
                if ("200".equals(code)) {
                    if (data.getPayinfo().getPaytype().equals("IntegralAliPay")) {
                        pendingOrderId = data.getPayinfo().getOrder_id();
                        payWithAlipay(data.getPayinfo().getAlipay_token());
                    } else if (data.getPayinfo().getPaytype().equals("wxapppay")) {
                        pendingOrderId = data.getPayinfo().getOrder_id();
                        payWithWechat(data);
                    } else {
                        showResultDialog(copyPopup, titleBar, true, msg, data.getCard_number(), data.getCard_password());
                    }
                } else {
                    showResultDialog(copyPopup, titleBar, false, msg, "", "");
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("user/goods/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Created with the activity on the main thread, so messages from the Alipay thread are handled
     * there. The result string is matched by its resultStatus text: 9000 closes the popup and
     * reloads the detail, 8000 shows a "result being confirmed" toast, and anything else shows a
     * failure toast. pendingOrderId stays set in every case, so onResume still queries the order.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    String rs = (String) msg.obj;
                    if (rs.contains("resultStatus={9000}")) {
                        payPopup.dismiss();
                        loadGoodsDetail();
                    } else if (rs.contains("resultStatus={8000}")) {
                        AileApplication.showToast(ScoreGoodsDetailActivityYY.this, "支付结果确认中");
                    } else {
                        AileApplication.showToast(ScoreGoodsDetailActivityYY.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Registers the reply's app id and builds a PayReq whose fields, apart from the fixed
     * packageValue, come from the server token. sendReq does not wait for the outcome;
     * pendingOrderId lets onResume query the order instead.
     */
    private void payWithWechat(WxPayInfoBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, data.getPayinfo().getToken().getAppid());
        api.registerApp(data.getPayinfo().getToken().getAppid());
        PayReq req = new PayReq();
        req.appId = data.getPayinfo().getToken().getAppid();
        req.partnerId = data.getPayinfo().getToken().getPartnerid();
        req.prepayId = data.getPayinfo().getToken().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getPayinfo().getToken().getNoncestr();
        req.timeStamp = data.getPayinfo().getToken().getTimestamp();
        req.sign = data.getPayinfo().getToken().getSign();
        api.sendReq(req);

    }

    private float myIntegral;

    /**
     * Posts type "1" with the name and ID number to the identify endpoint on the getApiUrl base
     * rather than the V7 one, without a spinner. The one-argument onDataSuccess also clears the
     * fields and closes the popup when the bean's code is non-zero.
     */
    private void verifyIdentity(String number, String name) {
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        httpParamsBuild.getHttpParams().put("type", "1");
        httpParamsBuild.getHttpParams().put("realname", name);
        httpParamsBuild.getHttpParams().put("idcard", number);
        HttpCallbackShimingDecode<ShimingReslutBean> callback = new HttpCallbackShimingDecode<ShimingReslutBean>(mActivity,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShimingReslutBean data) {
                if (data.getCode() != 0){
                    realNameEdit.setText("");
                    idCardEdit.setText("");
                    shimingPopup.dismiss();
                }
            }

            @Override
            public void onFailure(String status, String message) {
                super.onFailure(status, message);
                AileApplication.showToast(getApplicationContext(), message);
            }

            @Override
            public void onDataSuccess(ShimingReslutBean data, String status, String message) {
                super.onDataSuccess(data, status, message);
                AileApplication.showToast(getApplicationContext(), message);
                // The server message is toasted whatever the status. Status "1" saves is_verify
                // "2" so the next submit goes on to the order; any other status saves "1", so the
                // next submit reopens this popup.
                if (status.equals("1")) {
                    app.saveString("is_verify", "2");
                    realNameEdit.setText("");
                    idCardEdit.setText("");
                    shimingPopup.dismiss();
                } else {
                    app.saveString("is_verify", "1");
                }
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getApiUrl("index.php/wap/identify/set"), httpParamsBuild.getHttpParams(), callback);
    }

    private WxPayInfoBean wxPayInfo;

    /**
     * 展示兑换结果
     */
    public void showResultDialog(PopupWindow window, View v,
                                 Boolean isSuccess, String msg, String kahao, String kami) {
        // The confirm popup closes first, so the result popup is never shown on top of it.
        if (payPopup != null) {
            payPopup.dismiss();
        }
        // Card number and password are kept only after a user/goods/add reply has set wxPayInfo,
        // with nulls turned into empty strings; before that both rows read as empty.
        if (wxPayInfo == null) {
            kahao = "";
            kami = "";
        } else {

            if (kami == null)
                kami = "";
            if (kahao == null)
                kahao = "";
        }
        cardNumber = kahao;
        cardPassword = kami;
        tv_kami.setText("卡密：" + kami);
        tv_kahao.setText("卡号：" + kahao);
        tv_tishi_duihuan.setText("提示：实物商品发货状态以及快递单号可在积分商城首页“商品兑换记录”中查看");

        // On success the rows depend on the goods type. "1" shows only the title. "2" shows the
        // card rows, their copy buttons and the tip, without the shipping hint. "3" shows only the
        // shipping hint. Any other type keeps the visibility from the previous result.
        if (isSuccess) {
            //兑换成功
            tv_kamiTitle.setText("兑换成功");
            if (goods.getType().equals("1")) {
                //充值类商品
                tv_tishi_duihuan.setVisibility(View.GONE);
                tv_kahao.setVisibility(View.GONE);
                tv_copy_kahao.setVisibility(View.GONE);
                tv_copy_kami.setVisibility(View.GONE);
                tv_kami.setVisibility(View.GONE);
                tv_tishi.setVisibility(View.GONE);

            } else if (goods.getType().equals("2")) {
                tv_tishi_duihuan.setVisibility(View.GONE);//不显示发货提示
                tv_kahao.setVisibility(View.VISIBLE);
                tv_copy_kahao.setVisibility(View.VISIBLE);
                tv_copy_kami.setVisibility(View.VISIBLE);
                tv_kami.setVisibility(View.VISIBLE);
                tv_tishi.setVisibility(View.VISIBLE);
            } else if (goods.getType().equals("3")) {
                tv_tishi_duihuan.setVisibility(View.VISIBLE);
                tv_kahao.setVisibility(View.GONE);
                tv_copy_kahao.setVisibility(View.GONE);
                tv_copy_kami.setVisibility(View.GONE);
                tv_kami.setVisibility(View.GONE);
                tv_tishi.setVisibility(View.GONE);
                tv_tishi_duihuan.setText("提示：实物商品发货状态以及快递单号可在积分商城首页“商品兑换记录”中查看");
            }
        } else {
            // On failure the hint row, which otherwise carries the shipping text, shows the server
            // message instead.
            tv_kamiTitle.setText("兑换失败");
            tv_tishi_duihuan.setVisibility(View.VISIBLE);
            tv_kahao.setVisibility(View.GONE);
            tv_copy_kahao.setVisibility(View.GONE);
            tv_copy_kami.setVisibility(View.GONE);
            tv_kami.setVisibility(View.GONE);
            tv_tishi.setVisibility(View.GONE);
            tv_tishi_duihuan.setText(msg);
        }
        // Each branch sets the title, so a failure shows the popup with the server's message, and
        // closing it opens no records.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Callers pass titleBar as v, and the popup is centred over its window.
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 在底部展示兑换确认弹窗
     */
    public void showPayDialog(PopupWindow window, View v, String name,
                              String type, String pay_money, String jifen,
                              String account, String guige) {

        // ll_root is shown only for type "3", which is also the only type whose submit reads
        // phone, address and recipient.
        if (type.equals("1")) {
            //充值类商品
            ll_root.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            ll_root.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            ll_root.setVisibility(View.VISIBLE);
        }
        // ll_parent and the money row show only when pay_money parses to more than 0, so "0" or
        // "0.00" hides them.
        if (Double.parseDouble(pay_money) > 0) {
            ll_parent.setVisibility(View.VISIBLE);
            dialog_ll_money.setVisibility(View.VISIBLE);
            dialog_tv_money.setText("" + pay_money);
        } else {
            ll_parent.setVisibility(View.GONE);
            dialog_ll_money.setVisibility(View.GONE);
        }
        // The points, account and spec rows each hide when their text is null or empty.
        if (jifen != null && !jifen.equals("")) {
            dialog_ll_jifen.setVisibility(View.VISIBLE);
            dialog_tv_jifen.setText(jifen);
        } else {
            dialog_ll_jifen.setVisibility(View.GONE);
        }


        if (account != null && !account.equals("")) {
            dialog_ll_acount.setVisibility(View.VISIBLE);
            dialog_tv_acount.setText(account);
        } else {
            dialog_ll_acount.setVisibility(View.GONE);
        }

        if (guige != null && !guige.equals("")) {
            dialog_ll_guige.setVisibility(View.VISIBLE);
            dialog_tv_guige.setText(guige);
        } else {
            dialog_ll_guige.setVisibility(View.GONE);
        }


        // The title is 兑换 followed by the item name, or only 兑换 when the name is null.
        tv_dialog_pay_title.setText("兑换" + (name == null ? "" : name));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
