/*
 * Resets a password by phone. The user asks for an SMS code for the typed number, then submits the
 * number, the code and a new password typed twice to user/passwd/find. The screen closes once the
 * server answers with data. The country picked in DialogRemendCountryCode changes countryCode,
 * which decides whether the number is checked by BaseTextUtil.isMobileNumber and is sent as ctype
 * with the code request. Submission checks its inputs locally first and only posts when they pass.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 忘记密码: the registered phone (with its country code) gets an SMS code, and with it a new
 * password is set (user/passwd/find).
 */
public class ForgetPwdActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    LinearLayout llPhoneRegister;
    EditText etPhonePassword;
    EditText etCount;
    TextView btnSubmit;
    LinearLayout ll_code;
    TextView tv_tip_phone;
    TextView tv_country_code;
    LinearLayout ll_code_country;

    /**
     * Starts as "86" and is replaced by the picked country's getName value in onActivityResult.
     */
    private String countryCode = "86";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        tvTitleName.setText("忘记密码");
        tv_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(mContext, DialogRemendCountryCode.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with request code 1 is read, so leaving the picker any other way
        // keeps countryCode as it was.
        if (requestCode == 1 && resultCode == 1) {
            CountryCodeBean code = data.getParcelableExtra("CountryCodeBean");
            // The label reads the code, then the phone code in full-width brackets, then + and the
            // name.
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
            case R.id.iv_tishi:
                // Toggles the tip between VISIBLE and INVISIBLE, so its space in the layout stays
                // reserved.
                tv_tip_phone.setVisibility(tv_tip_phone.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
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
        String phone = etPhone.getText().toString().trim();
        // The format check applies only while countryCode is "86"; for any other code the number
        // is sent as typed, even when it is empty.
        if ("86".equals(countryCode) && !BaseTextUtil.isMobileNumber(phone)) {
            AileApplication.showToast(this, "请输入正确的手机号");
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(phone);
        bean.setSmstype("3");
        bean.setCtype(countryCode);
        // The inherited sendSmsCode overload receives the filled bean and the get-code button.
        sendSmsCode(bean, tvGetAuthCode);
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        String password = etPhonePassword.getText().toString().trim();
        // Checks stop at the first failure with a toast: first an empty phone or code, then the
        // password length, then a mismatch.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            AileApplication.showToast(this, "请输入手机号和验证码");
            return;
        }
        // Length is counted after trimming and must be 6 to 16, so 5 or 17 characters are
        // rejected.
        if (password.length() < 6 || password.length() > 16) {
            AileApplication.showToast(this, "密码由6-16位英文或数字组成");
            return;
        }
        // The repeat field etCount must equal the password exactly after trimming.
        if (!password.equals(etCount.getText().toString().trim())) {
            AileApplication.showToast(this, "两次输入的密码不一致");
            return;
        }
        LoginRequestBean bean = new LoginRequestBean();
        bean.setMobile(phone);
        bean.setSmscode(authCode);
        bean.setPassword(password);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // A null result leaves the screen open.
                if (data != null) {
                    AileApplication.showToast(ForgetPwdActivity.this, "密码已重置，请重新登录");
                    finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        // The loading message 提交中... is shown while the request runs.
        callback.setLoadMsg("提交中...");
        RxVolley.post(AppApi.getApiUrlV7("user/passwd/find"), httpParamsBuild.getHttpParams(), callback);
    }
}
