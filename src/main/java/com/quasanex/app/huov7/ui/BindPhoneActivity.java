/*
 * Binds a phone number to the logged-in account. The country code starts as 86 and changes when
 * DialogRemendCountryCode returns a pick through onActivityResult. sendSmsCode checks the number's
 * format only for 86 and requests a code with the current country code. bind posts the number and
 * code to user/phone/bind and closes the page on success. AuthPhoneActivity opens this page after
 * the old number has been verified.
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
import com.liang530.utils.BaseTextUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.CountryCodeBean;
import com.quasanex.app.huov7.customerservice.widget.DialogRemendCountryCode;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 绑定手机: a phone (with its country code) gets an SMS code, and with it the phone is bound to the
 * logged-in account (user/phone/bind).
 */
public class BindPhoneActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnBind;
    LinearLayout activityBindPhone;
    RelativeLayout huo_sdk_rl_title;
    TextView tv_country_code;

    /**
     * The country code sent with the SMS request; the value 86 also turns on the local
     * mobile-number check.
     */
    private String countryCode = "86";

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleName.setText("绑定手机");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick, and result code 1 is
        // the only result treated as a pick; any other result keeps the current country code.
        if (requestCode == 1 && resultCode == 1) {
            CountryCodeBean code = data.getParcelableExtra("CountryCodeBean");
            // The label joins the bean's code, phone code and name; countryCode is then taken from
            // getName.
            tv_country_code.setText(code.getCode() + "（" + code.getPhoneCode() + "）+" + code.getName());
            countryCode = code.getName();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.tv_country_code:
                startActivityForResult(new Intent(this, DialogRemendCountryCode.class), 1);
                break;
            case R.id.tv_getAuthCode:
                sendSmsCode();
                break;
            case R.id.btn_bind:
                bind();
                break;
        }
    }

    private void sendSmsCode() {
        String phone = etPhone.getText().toString().trim();
        // The format check runs only for 86; with any other country code the number goes through
        // unchecked, even when empty.
        if ("86".equals(countryCode) && !BaseTextUtil.isMobileNumber(phone)) {
            AileApplication.showToast(this, "请输入正确的手机号");
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(phone);
        // Smstype 4 is sent with the chosen country code; the inherited sendSmsCode overload also
        // receives the code button.
        bean.setSmstype("4");
        bean.setCtype(countryCode);
        sendSmsCode(bean, tvGetAuthCode);
    }

    private void bind() {
        String phone = etPhone.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        // Both fields must be non-empty; the number's format isn't checked again here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            AileApplication.showToast(this, "请输入手机号和验证码");
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The bind request carries only the mobile and the code; the country code isn't sent.
        httpParamsBuild.getHttpParams().put("mobile", phone);
        httpParamsBuild.getHttpParams().put("smscode", authCode);
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // Only a non-null reply shows 绑定成功 and closes the page.
                if (data != null) {
                    AileApplication.showToast(BindPhoneActivity.this, "绑定成功");
                    finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("提交中...");
        RxVolley.post(AppApi.getApiUrlV7("user/phone/bind"), httpParamsBuild.getHttpParams(), callback);
    }
}
