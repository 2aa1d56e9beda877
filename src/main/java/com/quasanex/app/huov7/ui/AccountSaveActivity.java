/*
 * Security settings page that opens the phone, email and password pages. Each resume posts to
 * user/detail and keeps only the mobile from the reply. onClick sends the phone row to
 * verification when a mobile is known and to binding when it isn't; the other rows open their
 * pages without passing any data.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;

/**
 * 账号安全: bind or change the phone, bind an email, change the password.
 */
public class AccountSaveActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout llPhone;
    LinearLayout llMail;
    LinearLayout llPassword;

    /**
     * Refreshed on every resume. It is null until a reply arrives, or when the reply is null, and
     * a tap on the phone row in that window opens binding.
     */
    private String mobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSaveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_save);
        ButterKnife.bind(this);
        tvTitleName.setText("账号安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume, so a phone bound or changed on a page opened from here is known
        // after the user returns.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                mobile = data == null ? null : data.getMobile();
            }
        };
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_phone:
                // An empty or null mobile means there is nothing to verify, so binding opens;
                // otherwise the known phone is passed on for verification.
                if (TextUtils.isEmpty(mobile)) {
                    BindPhoneActivity.start(this);
                } else {
                    AuthPhoneActivity.start(this, mobile);
                }
                break;
            case R.id.ll_mail:
                BindEmailActivity.start(this);
                break;
            case R.id.ll_password:
                UpdatePwdActivity.start(this);
                break;
        }
    }
}
