/*
 * Binds an email address to the logged-in account in two steps that share one method. The code
 * button calls send for user/email/send, which on success starts the countdown on that button. The
 * bind button calls send for user/email/bind, which needs the code and closes the page on success.
 * Both steps post the trimmed email and code fields.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 绑定邮箱: a code mailed to the address (user/email/send) binds it to the logged-in account
 * (user/email/bind).
 */
public class BindEmailActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etEmail;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnBind;
    LinearLayout activityBindPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        tvTitleName.setText("绑定邮箱");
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
                send("user/email/send", false);
                break;
            case R.id.btn_bind:
                send("user/email/bind", true);
                break;
        }
    }

    /** Sends the code (bind false) or binds the address with the code (bind true). */
    private void send(String path, final boolean bind) {
        String email = etEmail.getText().toString().trim();
        // The address must match Patterns.EMAIL_ADDRESS on both paths, so a malformed address
        // never reaches either one.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AileApplication.showToast(this, "请输入正确的邮箱");
            return;
        }
        // Only binding needs a code; asking for one ignores the code field.
        if (bind && TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
            AileApplication.showToast(this, "请先输入验证码");
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        httpParamsBuild.getHttpParams().put("email", email);
        // The code field is sent on both paths, so the send request carries whatever is typed
        // there, even if it is empty.
        httpParamsBuild.getHttpParams().put("code", etAuthCode.getText().toString().trim());
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // A null reply does nothing: no toast, no countdown, and the page stays open.
                if (data == null) {
                    return;
                }
                if (bind) {
                    AileApplication.showToast(BindEmailActivity.this, "绑定成功");
                    finish();
                } else {
                    // The countdown starts only after the send succeeds, with 60 passed to the
                    // inherited startCountdown.
                    startCountdown(tvGetAuthCode, 60);
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7(path), httpParamsBuild.getHttpParams(), callback);
    }
}
