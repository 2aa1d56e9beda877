/*
 * Changes the password in one submit. The three fields are checked locally, and the first failure
 * is shown in the inline error text. The old and new passwords are then added as separate params
 * next to the base request and posted to user/passwd/update. On a non-null decoded answer, the new
 * password replaces the stored one in UserLoginInfodao, but only if that dao already holds the
 * current LoginControl user; then the screen closes.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 修改密码: the old password and the new one twice (user/passwd/update); a remembered account gets
 * the new password.
 */
public class UpdatePwdActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etOldPassword;
    EditText etPhonePassword;
    EditText etConfirmPwd;
    Button btnSubmit;
    RelativeLayout huo_sdk_rl_title;
    TextView tv_cuowu;
    LinearLayout ll_mima;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        tvTitleName.setText("修改密码");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String oldPassword = etOldPassword.getText().toString().trim();
        final String password = etPhonePassword.getText().toString().trim();
        // Stays null when every check passes; this one variable drives both the error text and its
        // visibility.
        String error = null;
        if (oldPassword.isEmpty()) {
            error = "请输入原密码";
        } else if (password.length() < 6 || password.length() > 16) {
            error = "密码由6-16位英文或数字组成";
        } else if (!password.equals(etConfirmPwd.getText().toString().trim())) {
            error = "两次输入的密码不一致";
        }
        tv_cuowu.setText(error);
        // INVISIBLE, unlike GONE, keeps the error line's space, so the form does not shift when a
        // message appears or clears.
        tv_cuowu.setVisibility(error == null ? View.INVISIBLE : View.VISIBLE);
        if (error != null) {
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        httpParamsBuild.getHttpParams().put("oldpassword", oldPassword);
        httpParamsBuild.getHttpParams().put("password", password);
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // A null body is not treated as success: nothing is stored and the screen stays
                // open.
                if (data == null) {
                    return;
                }
                UserLoginInfodao dao = UserLoginInfodao.getInstance(UpdatePwdActivity.this);
                String username = LoginControl.getUserName();
                // Only an account that is already stored gets the new password; saveUser is never
                // called for a user the dao does not hold.
                if (dao.hasUser(username)) {
                    dao.saveUser(username, password);
                }
                AileApplication.showToast(UpdatePwdActivity.this, "密码修改成功");
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("提交中...");
        RxVolley.post(AppApi.getApiUrlV7("user/passwd/update"), httpParamsBuild.getHttpParams(), callback);
    }
}
