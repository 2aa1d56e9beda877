/*
 * Shows a bottom-sheet dialog for buying a recharge package. The user picks one entry from a
 * three-column grid and a payment channel, then the server is asked to create an order, and its
 * response decides whether the Alipay or the WeChat SDK is launched. Selection state lives in the
 * list items' check flags together with the selected index. Alipay runs on a background thread and
 * hands its result string back through payHandler, which notifies the ClickInterface listener on
 * success. The WeChat path only sends the request and sets a static tag on WxPayPluginActivity; it
 * does not call the listener here.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.BlueCrystalRechargeAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGoodsRequestBean2;
import com.quasanex.app.huov7.model.PaymoneyBlueCraystalResultBean;
import com.quasanex.app.huov7.model.WxPayInfoBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yiqu.huosuapp.wxapi.WxPayPluginActivity;

import java.util.ArrayList;

public class DialogRemendBlueCrystalPay extends Dialog {

    private Activity mActivity;
    BlueCrystalRechargeAdapter adapter;
    ArrayList<PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean> listData = new ArrayList<>();
    public DialogRemendBlueCrystalPay(Context context, Activity activity,int theme, ArrayList<PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean> listData) {
        super(context, R.style.dialog_dim);
        // The caller's list object itself is kept, so the check flags changed in onItemClick are
        // visible on the caller's items too.
        this.listData=listData;
        mContext=context;
        mActivity=activity;
    }
    private Context mContext;
    /**
     * Index into listData of the chosen package. It starts at 0, so tapping pay without picking
     * anything buys the first entry if the list is non-empty.
     */
    private int selected=0;
    private ClickInterface click_listener;
    public interface ClickInterface {
        void onPaySuccess();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_blue_crystal_charge);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.windowAnimations = R.style.ActionSheetDialogAnimation;

        // The width comes from mActivity's display, so the activity passed to the constructor must
        // be non-null. The sheet then spans the full screen width.
        int screenW=mActivity.getWindowManager().getDefaultDisplay().getWidth();
        wl.width = screenW;
        getWindow().setAttributes(wl);


        ImageView iv_back=findViewById(R.id.iv_dialog_back);

        TextView tv_pay=findViewById(R.id.tv_to_pay);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



        SwitchButton sb_zfb=findViewById(R.id.sb_zfb);
        SwitchButton sb_wx=findViewById(R.id.sb_wx);

        LinearLayout ll_alipay=findViewById(R.id.ll_alipay);
        LinearLayout ll_wxpay=findViewById(R.id.ll_wxpay);
        LinearLayout ll_parent=findViewById(R.id.ll_parent);

        ll_parent.setBackgroundResource(R.mipmap.home_item_bk_lanse);

        sb_zfb.setBackColorRes(R.color.selector_chebox_color);
        sb_wx.setBackColorRes(R.color.selector_chebox_color);
        // The two rows act as a radio pair: tapping one row checks its switch and unchecks the
        // other.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sb_zfb.setChecked(true);
                sb_wx.setChecked(false);

            }
        });
        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sb_zfb.setChecked(false);
                sb_wx.setChecked(true);

            }
        });

        RecyclerView rv_dialog=findViewById(R.id.money_recyclerview);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv_dialog.setLayoutManager(layoutManager);
        adapter=new BlueCrystalRechargeAdapter(mContext,listData);
        rv_dialog.setAdapter(adapter);


        // Clears every item's flag before setting the tapped one, so only one package shows as
        // checked. notifyDataSetChanged redraws the whole grid because both the old and the new
        // cell change.
        adapter.setListener(new BlueCrystalRechargeAdapter.OnClickListner() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setCheck(false);
                }
                selected = position;

                listData.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 微信支付优先于支付宝
                String temp = sb_zfb.isChecked() ? "VipAliPay" : "";
                if(sb_wx.isChecked()){
                    temp="Wxpay";
                }
                // If temp is still empty here, neither switch is checked, and pay2 rejects it with
                // a toast.
                String money="";

                // Guards against an empty or shorter list. For example, with 6 items and selected
                // 2, money becomes the id of the third item as a string.
                if (listData.size()>selected&&selected!=-1){
                    money = listData.get(selected).getId()+"";
                    pay2(temp,money);
                }else {
                    AileApplication.showToast(mContext, "请选择要购买的天数！");
                }
            }
        });

    }

    public void setClickListener(ClickInterface listener) {
        this.click_listener=listener;
    }



    /**
     * Builds the order request from the card id and pay way and serializes it with Gson into the
     * parameter builder, then posts it to Vip/join_vip. The callback gets its auth key from the
     * same builder instance that produced the posted params.
     */
    public void pay2(String pay_type,String card_id) {
        // An empty pay type means no channel was chosen, so no request is sent.
        if (pay_type.length()<1) {
            AileApplication.showToast(mActivity, "请选择支付方式！");
            return;
        }
        ApplyGoodsRequestBean2 bean=new ApplyGoodsRequestBean2() ;
        bean.setCard_id(card_id);
        bean.setPay_way(pay_type);

        String json=GsonUtil.getGson().toJson(bean);

        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);

        HttpCallbackDecode<WxPayInfoBean> payCallback = new HttpCallbackDecode<WxPayInfoBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(WxPayInfoBean data, String s, String message) {
                payInfo = data;
                // Only the "200" status proceeds. The paytype returned by the server, not the
                // local switch, picks the SDK: "VipAliPay" goes to Alipay, "wxapppay" goes to
                // WeChat, and any other value does nothing.
                if ("200".equals(s)) {
                    if ( data.getPayinfo().getPaytype().equals("VipAliPay")) {
                        payWithAlipay(data.getPayinfo().getAlipay_token());
                    } else if(data.getPayinfo().getPaytype().equals("wxapppay")){
                        payWithWechat(data);
                    }
                }
            }

            @Override
            public void onDataSuccess(WxPayInfoBean data) {

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        };
        payCallback.setShowTs(true);
        payCallback.setLoadingCancel(false);
        // The loading indicator is shown and cannot be cancelled while the order is being created.
        payCallback.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("Vip/join_vip"), httpParamsBuild.getHttpParams(), payCallback);

    }
    /**
     * Fills PayReq entirely from the server-signed token fields. packageValue is the fixed
     * "Sign=WXPay" that the WeChat SDK expects for app payments, and registerApp runs before
     * sendReq so the SDK knows the app id.
     */
    private void payWithWechat(WxPayInfoBean data) {
        IWXAPI api= WXAPIFactory.createWXAPI(mActivity,data.getPayinfo().getToken().getAppid());
        api.registerApp(data.getPayinfo().getToken().getAppid());//初始化微信支付
        PayReq req = new PayReq();
        req.appId = data.getPayinfo().getToken().getAppid();
        req.partnerId = data.getPayinfo().getToken().getPartnerid();
        req.prepayId = data.getPayinfo().getToken().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getPayinfo().getToken().getNoncestr();
        req.timeStamp = data.getPayinfo().getToken().getTimestamp();
        req.sign = data.getPayinfo().getToken().getSign();
        api.sendReq(req);
        // Stores a static tag on WxPayPluginActivity naming this payment flow.
        WxPayPluginActivity.payCallbackTag="BlueCrystalActivity_pay_success";
    }
    WxPayInfoBean payInfo;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so the
     * toasts and the listener run there rather than on the payment thread.
     */
    private Handler payHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                String resultStr=(String)msg.obj;
               // Matches substrings of the SDK result text. Status 9000 counts as success and
               // fires the listener before the toast, 8000 as pending, and anything else as
               // failure.
               if (resultStr.contains("resultStatus={9000}")) {
                    if(click_listener!=null){
                        click_listener.onPaySuccess();
                    }
                   AileApplication.showToast(mActivity,"支付成功");
                } else if(resultStr.contains("resultStatus={8000}")){//支付结果确认中
                    AileApplication.showToast(mActivity, "支付结果确认中");
               }else { //其他状态，此时支付没有成功。
                   AileApplication.showToast(mActivity, "支付失败");
                }
            }

        }
    };
    /**
     * PayTask.pay blocks until the user finishes, so it runs on a new thread; the true argument
     * asks the SDK to show its loading UI. The raw result is sent with what=1, the only code
     * handleMessage acts on.
     */
    private void payWithAlipay(final String alipay_token) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                String res = payTask.pay(alipay_token, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj= res;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
