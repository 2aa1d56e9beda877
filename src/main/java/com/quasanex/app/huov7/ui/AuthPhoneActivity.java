/*
 * Verifies the currently bound phone before it can be changed. The phone arrives in the phone
 * extra, is shown masked, and is the number the SMS code is requested for. submit posts the typed
 * code to user/phone/verify. Only a non-null reply opens BindPhoneActivity for the new number, and
 * this page then finishes.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 验证手机: before the bound phone is changed, an SMS code sent to it proves it is the user's
 * (user/phone/verify); then the new phone is bound (BindPhoneActivity). Extra "phone": the bound phone.
 */
public class AuthPhoneActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    TextView tvShowPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnSubmit;
    LinearLayout activityUpdatePhone;
    RelativeLayout huo_sdk_rl_title;

    /**
     * The bound number from the extra. It is null if the caller passed none, and it is used
     * unmasked for the SMS request.
     */
    private String phone;

    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, AuthPhoneActivity.class).putExtra("phone", phone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_phone);
        ButterKnife.bind(this);
        tvTitleName.setText("验证手机");
        phone = getIntent().getStringExtra("phone");
        // A value of 11 or more characters keeps its first three characters and everything from
        // index 7, so 13812345678 shows as 138****5678; shorter values and null pass through
        // unmasked.
        tvShowPhone.setText(phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.tv_getAuthCode:
                sendSmsCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void sendSmsCode() {
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(phone);
        // The request carries smstype 5 and no country code; the inherited sendSmsCode overload
        // also receives the code button.
        bean.setSmstype("5");
        sendSmsCode(bean, tvGetAuthCode);
    }

    private void submit() {
        String authCode = etAuthCode.getText().toString().trim();
        // An empty code stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(authCode)) {
            AileApplication.showToast(this, "请先输入验证码");
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // Only the code is added to the base fields; the phone being verified isn't sent with it.
        httpParamsBuild.getHttpParams().put("smscode", authCode);
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                if (data != null) {
                    BindPhoneActivity.start(AuthPhoneActivity.this);
                    // Finishing after binding starts takes this page off the back stack, so Back
                    // from binding doesn't return to verification.
                    finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("验证中...");
        RxVolley.post(AppApi.getApiUrlV7("user/phone/verify"), httpParamsBuild.getHttpParams(), callback);
    }
}
