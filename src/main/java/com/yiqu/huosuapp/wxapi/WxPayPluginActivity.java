/*
 * Handles both ends of a WeChat Pay round trip in one Activity. onCreate either builds a PayReq
 * from the token extra and sends it through the WeChat SDK, or, when there is no token, hands its
 * intent to the SDK so that onResp receives the result. Results that reach an instance already
 * running come through onNewIntent. Every outcome ends in finishWithResult, which posts
 * payCallbackTag only on success and returns the error code to the caller.
 */
package com.yiqu.huosuapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.model.WxPayInfoBean;
import com.quasanex.app.huov7.ui.RechargeCoinActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay result screen. Started by WxPayPlugin with the order's "token" (the JSON of
 * WxPayInfoBean.TokenBean) it sends the pay request itself; started by WeChat it reads the answer.
 * It ends with result 101 and "errCode" (0 paid, -1 error, -2 cancelled), and a paid answer also
 * posts payCallbackTag on EventBus, for the screen that started the payment.
 */
public class WxPayPluginActivity extends Activity implements IWXAPIEventHandler {
    /** The EventBus String that the paying screen waits for; "" when no payment is pending. */
    public static String payCallbackTag = "";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, RechargeCoinActivity.wxAppId);
        String token = getIntent().getStringExtra("token");
        // No token means WeChat launched this screen to deliver a result, not to start a payment.
        if (token == null) {
            api.handleIntent(getIntent(), this);
            return;
        }
        WxPayInfoBean.TokenBean payToken = GsonUtil.getGson().fromJson(token, WxPayInfoBean.TokenBean.class);
        PayReq req = new PayReq();
        req.appId = payToken.getAppid();
        req.partnerId = payToken.getPartnerid();
        req.prepayId = payToken.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payToken.getNoncestr();
        req.timeStamp = payToken.getTimestamp();
        req.sign = payToken.getSign();
        // Registers with the appid carried in the order, which may differ from the one the api was
        // created with.
        api.registerApp(req.appId);
        // Without the WeChat app the SDK refuses to send: that ends as an error.
        if (!api.sendReq(req)) {
            finishWithResult(BaseResp.ErrCode.ERR_COMM);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Other response types are ignored and leave the screen open.
            finishWithResult(resp.errCode);
        }
    }

    private void finishWithResult(int errCode) {
        // A null or empty tag skips the post, so a payment with no waiting screen only returns the
        // result code.
        if (errCode == BaseResp.ErrCode.ERR_OK && payCallbackTag != null && !payCallbackTag.isEmpty()) {
            EventBus.getDefault().post(payCallbackTag);
        }
        setResult(101, new Intent().putExtra("errCode", errCode));
        finish();
    }
}
