/*
 * Shows the logged-in user's profile and opens the pages that change it. Each time the activity
 * resumes, loadUserInfo posts to user/detail, fills in the nickname, masked phone, phone status
 * and avatar, and keeps the reply in user. If a phone is on file, the phone rows open
 * verification; otherwise they open binding. The nickname dialog posts the new name and reloads
 * the profile on success. Logout clears the stored login only after the logout request succeeds,
 * then closes the page.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutInfo;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 账号管理: the user's avatar, nickname (editable) and phone; bind or change the phone, change the
 * password, and log out. Reloads the profile on resume.
 */
public class AccountManageActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activityAccountManage;
    Button btnLogout;
    TextView tvNickName;
    TextView tvBindMobile;
    LinearLayout llBindPhone;
    LinearLayout llUpdatePwd;
    ImageView ivMineHead;
    RelativeLayout rlUpdateHeadImg;
    LinearLayout llUpdateName;
    LinearLayout llUpdateAddress;
    TextView tvPhoneStatus;
    RelativeLayout huo_sdk_rl_title;
    TextView tv_password;
    LinearLayout ll_name;

    /**
     * Holds the last profile reply and stays null until the first user/detail call succeeds; a tap
     * on a phone row before then opens binding rather than verification.
     */
    private UserInfoResultBean user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        tvTitleName.setText("账号管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only in onCreate, means a phone bound or changed on the pages
        // opened from here shows up once the user comes back.
        loadUserInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.ll_bind_phone:
            case R.id.ll_phone:
                // A phone on file opens AuthPhoneActivity, where the user proves that phone before
                // a new one is bound; with no profile yet or an empty mobile, the user goes
                // straight to binding.
                if (user != null && !TextUtils.isEmpty(user.getMobile())) {
                    AuthPhoneActivity.start(this, user.getMobile());
                } else {
                    BindPhoneActivity.start(this);
                }
                break;
            case R.id.ll_updatePwd:
            case R.id.ll_password:
                UpdatePwdActivity.start(this);
                break;
            case R.id.ll_updateName:
            case R.id.ll_name:
                editNickname();
                break;
        }
    }

    private void loadUserInfo() {
        // The request body is an empty BaseRequestBean serialized by Gson, and the callback gets
        // the auth key from the same HttpParamsBuild that supplies the posted params.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null reply returns early and leaves user and the views as they were.
                if (data == null) {
                    return;
                }
                user = data;
                tvNickName.setText(data.getNickname());
                boolean bound = !TextUtils.isEmpty(data.getMobile());
                // Keeps the first three digits and everything after the next four, so 13812345678
                // becomes 138****5678; a number with fewer than eight digits doesn't match and is
                // shown whole.
                tvBindMobile.setText(bound ? data.getMobile().replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2") : "");
                // The status reads 更换 when a phone is bound and 未绑定 when none is.
                tvPhoneStatus.setText(bound ? "更换" : "未绑定");
                tv_password.setText("修改");
                // The launcher icon is the placeholder while the portrait loads.
                GlideDisplay.loadImageWithPlaceholder(ivMineHead, data.getPortrait(), R.mipmap.ic_launcher);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void editNickname() {
        final EditText input = new EditText(this);
        // The dialog opens with the nickname currently shown, so the user edits it instead of
        // retyping it.
        input.setText(tvNickName.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed before it is checked, so a name made only of spaces
                        // counts as empty.
                        updateNickname(input.getText().toString().trim());
                    }
                }).show();
    }

    private void updateNickname(String nickname) {
        // An empty name never reaches the network; the user only gets a toast.
        if (TextUtils.isEmpty(nickname)) {
            AileApplication.showToast(this, "昵称不能为空");
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        httpParamsBuild.getHttpParams().put("nickname", nickname);
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                if (data != null) {
                    // A non-null reply starts a fresh user/detail load, and that load is what
                    // updates tvNickName; the dialog never sets it directly.
                    loadUserInfo();
                }
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/nickname/update"), httpParamsBuild.getHttpParams(), callback);
    }

    /** Ends the session on the server, then forgets the user here (token, id, profile). */
    private void logout() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<LogoutInfo> callback = new HttpCallbackDecode<LogoutInfo>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LogoutInfo data) {
                // The token, user id, saved user JSON and the application's copy (three empty
                // strings) are cleared only inside onDataSuccess, so a failed logout request
                // leaves the user logged in.
                AppLoginControl.setToken("");
                AppLoginControl.setUserId("");
                LoginControl.saveUserInfoJson("");
                ((AileApplication) getApplication()).saveUserInfo("", "", "");
                AileApplication.showToast(AccountManageActivity.this, "已退出登录");
                finish();
            }
        };
        callback.setShowTs(true);
        // A loading indicator showing 正在退出... stays up while the logout request is out.
        callback.setShowLoading(true);
        callback.setLoadMsg("正在退出...");
        RxVolley.post(AppApi.getApiUrlV7("user/logout"), httpParamsBuild.getHttpParams(), callback);
    }
}
