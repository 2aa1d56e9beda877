/*
 * Lets the user buy platform coins by picking one of eight preset amounts or typing an amount,
 * choosing WeChat or Alipay, and submitting. onCreate binds the views, builds the real-name popup,
 * and then wires the screen in initView. selectedIndex and the amount field are kept mutually
 * exclusive, so the submit click passes either the preset or the typed amount to submitRecharge.
 * That method reads the stored is_verify flag and then shows the real-name popup, sends the user
 * to login, or posts the recharge order, whose reply goes to payWithAlipay or payWithWechat.
 * Alipay results come back through payHandler and WeChat results through onActivityResult or the
 * EventBus subscriber, and each success closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NutCoinRechargeAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.ShimingReslutBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGoodsRequestBean2;
import com.quasanex.app.huov7.model.WxPayInfoBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.SwitchButton;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpCallbackShimingDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yiqu.huosuapp.wxapi.WxPayPluginActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 充值平台币界面
 *
 */

public class RechargeCoinActivity extends ImmerseActivity{

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.money_recyclerview)
    RecyclerView money_recyclerview;
    @BindView(R.id.ll_wxpay)
    LinearLayout ll_wxpay;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.sb_zfb)
    SwitchButton sb_zfb;
    @BindView(R.id.sb_wx)
    SwitchButton sb_wx;
    @BindView(R.id.et_jine)
    EditText et_jine;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_coin_num)
    TextView tv_coin_num;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    private AileApplication app;
    /**
     * Preset amounts shown in the grid, filled with eight entries in initView; the adapter holds
     * this same list, so changing a bean's selected flag and calling notifyDataSetChanged redraws
     * the grid.
     */
    ArrayList<NutCoinRechargeAdapter.PaymoneyBean> paymoneyList = new ArrayList<>();
    private NutCoinRechargeAdapter coinAdapter;

    /**
     * Index into paymoneyList of the chosen preset, or -1 when none is chosen or the user is
     * typing a custom amount; both click handlers check it against the list size before use.
     */
    private int selectedIndex = -1;
    /**
     * Style mode passed to BgColorUtils for the real-name popup's buttons and rows.
     */
    private int colorMode = 3;

    private View dialogView;
    /**
     * Last reply from the recharge order request, kept so the WeChat branch can read its token
     * data.
     */
    private WxPayInfoBean wxPayInfo;
    public static String wxAppId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 is handled here; the errCode extra defaults to -1, so a missing
        // extra is reported as a payment error.
        if (resultCode == 101) {//微信充值的结果
            // 从intent 获取 errCode
            int code = data.getIntExtra("errCode", -1);
            // 对不同的errCode 做不同的提示
            switch (code) {
                // errCode 0 means paid: the screen closes and a success toast is shown.
                case 0:
                    finish();
                    AileApplication.showToast(this, "支付成功！");
                    Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    break;
                case -1:
                    AileApplication.showToast(this, "支付错误");
                    Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                case -2:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    AileApplication.showToast(this, "取消支付");
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_coin);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber method only receives
        // events while this activity exists.
        EventBus.getDefault().register(this);
        // The popup is built before initView wires the submit button, because submitRecharge may
        // show it.
        initRealNameDialog();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // Balance passed in by start2; a missing extra is shown as empty text.
        String num = getIntent().getStringExtra("nutCoinNum");
        if (num == null){
            num = "";
        }
        tv_coin_num.setText(num);
        app = (AileApplication)getApplication();
        iv_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected preset wins; otherwise a non-empty typed amount is used. The text
                // watcher resets selectedIndex on every edit, so the two can't both be active.
                if(selectedIndex != -1 && selectedIndex < paymoneyList.size()){
                    String payType = "PtbWxpay";
                    String alipay = "PtbAlipay";
                    String payWay = "-1";
                    // If both switches are on, the Alipay check runs second and wins; if neither
                    // is on, payWay stays "-1" and submitRecharge asks for a payment method.
                    if (sb_wx.isChecked()) {
                        payWay = payType;
                    }
                    if (sb_zfb.isChecked()) {
                        payWay = alipay;
                    }

                    // The preset integer is turned into text, e.g. 500 becomes "500".
                    submitRecharge(payWay,paymoneyList.get(selectedIndex).getMoney()+"");
                } else if (et_jine.getText().length() > 0){
                    String payType = "PtbWxpay";
                    String alipay = "PtbAlipay";
                    String payWay = "-1";
                    if (sb_wx.isChecked()) {
                        payWay = payType;
                    }
                    if (sb_zfb.isChecked()) {
                        payWay = alipay;
                    }

                    // The typed text goes straight to submitRecharge as the amount string.
                    submitRecharge(payWay,et_jine.getText().toString());
                } else {
                    AileApplication.showToast(RechargeCoinActivity.this, "充值金不能为空");
                }

            }
        });
        // Builds eight unselected presets: 10, 50, 100, 500, 1000, 2000, 5000 and 10000.
        for (int i =0 ;i < 8;i++){
            NutCoinRechargeAdapter.PaymoneyBean moneyBean = new NutCoinRechargeAdapter.PaymoneyBean();
            moneyBean.setSelected(false);
            if(i == 0){
                moneyBean.setMoney(10);
            }
            if(i == 1){
                moneyBean.setMoney(50);
            }
            if(i == 2){
                moneyBean.setMoney(100);
            }
            if(i == 3){
                moneyBean.setMoney(500);
            }
            if(i == 4){
                moneyBean.setMoney(1000);
            }
            if(i == 5){
                moneyBean.setMoney(2000);
            }
            if(i == 6){
                moneyBean.setMoney(5000);
            }
            if(i == 7){
                moneyBean.setMoney(10000);
            }
            paymoneyList.add(moneyBean);
        }
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the amount field drops the preset selection and repaints the grid,
                // so a typed amount replaces a tapped one.
                if(selectedIndex < paymoneyList.size() && selectedIndex != -1){
                    paymoneyList.get(selectedIndex).setSelected(false);
                    coinAdapter.notifyDataSetChanged();
                }
                selectedIndex = -1;
            }
        });
        tv_titleName.setText("平台币充值");
        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        // Four columns, so the eight presets show as two rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,
                4);
        money_recyclerview.setLayoutManager(gridLayoutManager);
        coinAdapter = new NutCoinRechargeAdapter(mContext, paymoneyList);
        money_recyclerview.setAdapter(coinAdapter);
        coinAdapter.setClickListener(new NutCoinRechargeAdapter.OnClickListner() {
            @Override
            public void onItemClick(int position) {
                // Single selection: clear every flag, then mark only the tapped one.
                for (int i = 0;i < paymoneyList.size();i++){
                    paymoneyList.get(i).setSelected(false);
                }
                // setText fires afterTextChanged, which sets selectedIndex to -1; assigning
                // selectedIndex after this call keeps the new choice.
                et_jine.setText("");
                et_jine.clearFocus();
                selectedIndex = position;
                paymoneyList.get(position).setSelected(true);
                coinAdapter.notifyDataSetChanged();
            }
        });
        // The two rows act as a radio pair: tapping one turns its own switch on and the other one
        // off.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb_wx.setChecked(false);
                sb_zfb.setChecked(true);
            }
        });
        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb_wx.setChecked(true);
                sb_zfb.setChecked(false);

            }
        });

    }
    public void initRealNameDialog() {
        // 弹窗
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup takes 90% of the screen width, e.g. a 1080 px wide screen gives 972 px.
        int popupWidth = (int) (dm.widthPixels * 0.9);// 弹窗宽度
        dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_shiming_renzheng, null);
        nameEdit = dialogView.findViewById(R.id.et_name);
        cardNumberEdit = dialogView.findViewById(R.id.et_card_number);
        // The true flag makes the popup focusable so its name and ID fields can take keyboard
        // input.
        dialogPopup = new PopupWindow(dialogView, popupWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        dialogPopup.setContentView(dialogView);
        dialogPopup.setOutsideTouchable(true);
        dialogPopup.setFocusable(true);
        dialogPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 监听弹窗被隐藏
            }
        });
        TextView dialog_close = dialogView.findViewById(R.id.dialog_close);
        TextView dialog_submit = dialogView.findViewById(R.id.dialog_submit);
        LinearLayout ll_name_real = dialogView.findViewById(R.id.ll_name_real);
        LinearLayout ll_idcard_real = dialogView.findViewById(R.id.ll_idcard_real);
        BgColorUtils.setCircleButtonStyle(colorMode, dialog_close, mContext);
        BgColorUtils.setCircleButtonStyle(colorMode, dialog_submit, mContext);
        BgColorUtils.setHomeItemBackground(colorMode,ll_name_real,mContext);
        BgColorUtils.setHomeItemBackground(colorMode,ll_idcard_real,mContext);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID number is passed first and the name second, matching verifyIdentity's
                // parameter order.
                verifyIdentity(cardNumberEdit.getText().toString(), nameEdit.getText()
                        .toString());
            }
        });
    }
    private PopupWindow dialogPopup;

    EditText nameEdit;
    EditText cardNumberEdit;

    //支付宝

    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only what == 1, as set by payWithAlipay, is handled.
            if (msg.what == 1) {

                String payResult = (String) msg.obj;
                // The raw result string is searched: status 9000 is treated as paid and closes the
                // screen, 8000 as still being confirmed, and anything else as failure.
                if (payResult.contains("resultStatus={9000}")) {
                    AileApplication.showToast(RechargeCoinActivity.this, "支付成功！");
                    finish();
                } else if (payResult.contains("resultStatus={8000}")) {
                    AileApplication.showToast(RechargeCoinActivity.this, "支付结果确认中");
                } else {
                    AileApplication.showToast(RechargeCoinActivity.this, "支付失败");
                }

            }

        }
    };
    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and its result is
     * handed to payHandler so the toasts and finish happen on the main thread.
     */
    private void payWithAlipay(final String payInfo2){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeCoinActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo2, true);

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
     * Runs on the main thread because it shows a toast and finishes the activity; it reacts only
     * to the same string that payWithWechat stores in WxPayPluginActivity.payCallbackTag, and it
     * clears that tag before closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(String event){
        if(event.equals("RechargeCoinActivity_pay_success")){
            WxPayPluginActivity.payCallbackTag = "";
            AileApplication.showToast(this, "支付成功");
            finish();
        }
    }
    /**
     * Opens this screen with the current coin balance as text, which initView shows in
     * tv_coin_num.
     */
    public static void start2(Context mContext,String num){
        Intent i = new Intent(mContext, RechargeCoinActivity.class);
        i.putExtra("nutCoinNum",num);
        mContext.startActivity(i);
    }
    /*************** 实名认证接口 *******************/

    private void verifyIdentity(String idcard, final String realname) {
        // An empty base request is serialized to seed the params and auth key; type, realname and
        // idcard are then added as form fields.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String jsonParams = GsonUtil.getGson().toJson(baseRequestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(jsonParams);
        httpParamsBuild.getHttpParams().put("type", "1");
        httpParamsBuild.getHttpParams().put("realname", realname);
        httpParamsBuild.getHttpParams().put("idcard", idcard);
        // The callback's own toasts and loading view are switched off below, so messages come only
        // from these overrides.
        final HttpCallbackShimingDecode<ShimingReslutBean> mHttpCallback = new HttpCallbackShimingDecode<ShimingReslutBean>(mActivity, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ShimingReslutBean data) {
                // In the data-only callback, a non-zero code clears both fields and closes the
                // popup.
                if(data.getCode() != 0){
                    nameEdit.setText("");
                    cardNumberEdit.setText("");
                    dialogPopup.dismiss();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                AileApplication.showToast(RechargeCoinActivity.this,msg);
            }

            @Override
            public void onDataSuccess(ShimingReslutBean data, String status, String msg) {
                super.onDataSuccess(data, status, msg);
                AileApplication.showToast(RechargeCoinActivity.this,msg);
                // Status "1" stores is_verify as "2" and closes the popup; any other status stores
                // "1", so the next submit shows the popup again.
                if(status.equals("1")){//验证通过
                    app.saveString("is_verify", "2");
                    nameEdit.setText("");
                    cardNumberEdit.setText("");
                    dialogPopup.dismiss();
                } else {
                    app.saveString("is_verify", "1");
                }

            }
        };
        mHttpCallback.setShowTs(false);
        mHttpCallback.setLoadingCancel(false);
        mHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrl("index.php/wap/identify/set"), httpParamsBuild.getHttpParams(), mHttpCallback);
    }


    public  void submitRecharge(String mPayWay,String amount){
        // An empty payWay, or "-1" when no switch is on, stops here with a prompt.
        if (mPayWay.length() >= 1 && !mPayWay.equals("-1")) {
            ApplyGoodsRequestBean2 mRequestBean = new ApplyGoodsRequestBean2();
            mRequestBean.setPay_way(mPayWay);
            mRequestBean.setAccount(amount + "");

            // is_verify decides among three paths: "1" shows the real-name popup and sends
            // nothing, "-1" sends the user to login, and any other value posts the order. The
            // second check reduces to "not -1", because "2" already differs from "-1".
            if(app.readString("is_verify").equals("1")){//未实名认证
                showAtCenter(dialogPopup, ll_view);
                return;
            }
            if(app.readString("is_verify").equals("2") || !app.readString("is_verify").equals("-1")){//已实名认证

                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(mRequestBean));
                HttpCallbackDecode<WxPayInfoBean> mHttpCallback = new HttpCallbackDecode<WxPayInfoBean>(this,httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(WxPayInfoBean wxPayInfoBean) {
                    }

                    // Only status "200" starts a payment: paytype "alipay" passes the token to the
                    // Alipay SDK, "wxapppay" passes the whole reply to the WeChat path, and any
                    // other type does nothing.
                    @Override
                    public void onDataSuccess(WxPayInfoBean data, String status, String msg) {
                        wxPayInfo = data;
                        if("200".equals(status)){
                            if(data.getPayinfo().getPaytype().equals("alipay")){
                                payWithAlipay(data.getPayinfo().getAlipay_token());
                            } else if (data.getPayinfo().getPaytype().equals("wxapppay")) {
                                payWithWechat(wxPayInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errno, String msg) {
                    }
                };

                // Unlike the verification call, this request shows the callback's own messages and
                // a loading view that can't be cancelled.
                mHttpCallback.setShowTs(true);
                mHttpCallback.setLoadingCancel(false);
                mHttpCallback.setShowLoading(true);
                RxVolley.post(AppApi.getApiUrlV7("user/ptb_recharge/recharge"), httpParamsBuild.getHttpParams(), mHttpCallback);
            } else {
                AileApplication.showToast(this, "使用该功能请先登录");
                LoginActivity.start(this,"");
                return;
            }

        } else {
            AileApplication.showToast(this, "请选择支付方式！");
            return;
        }
    }
    //微信支付
    private void payWithWechat(WxPayInfoBean data){
        // Registers with the app id from the reply token and copies the token fields into the pay
        // request; packageValue is the fixed "Sign=WXPay".
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(data.getPayinfo().getToken().getAppid());
        PayReq req = new PayReq();
        req.appId = data.getPayinfo().getToken().getAppid();
        req.partnerId = data.getPayinfo().getToken().getPartnerid();
        req.prepayId = data.getPayinfo().getToken().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getPayinfo().getToken().getNoncestr();
        req.timeStamp = data.getPayinfo().getToken().getTimestamp();
        req.sign = data.getPayinfo().getToken().getSign();
        // The id is stored in the public static field before the request is sent.
        wxAppId = req.appId;
        api.registerApp(wxAppId);
        api.sendReq(req);
        // Set after sendReq; the subscriber above closes the screen when an event with this same
        // string arrives.
        WxPayPluginActivity.payCallbackTag = "RechargeCoinActivity_pay_success";
    }
    public void showAtCenter(PopupWindow popupView, View view) {
        // Gravity.CENTER with zero offsets centers the popup in the window that holds the anchor
        // view.
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        popupView.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
