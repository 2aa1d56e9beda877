/*
 * Runs the phone-number sign-up screen. Field watchers give live red or blue feedback, the code
 * button sends an SMS and starts a one-second countdown, and the register button checks the input
 * before posting the account. A successful registration stores the token and credentials, then
 * starts two requests. The push-settings reply becomes push tags through a handler message. The
 * user-detail reply is saved to preferences and posted on the event bus before the activity
 * closes. onCreateViewLazy sets the layout before initView attaches every listener.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.bean.CountryCodeBean;
import com.quasanex.app.huov7.customerservice.widget.DialogRemendCountryCode;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PushSettingBean;
import com.quasanex.app.huov7.model.RegisterMobileRequestBean;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.SmsSendResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.IdcardValidator;
import com.quasanex.app.huov7.util.ViewStackManager;
import com.quasanex.app.huov7.view.LoginView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.utils.BaseTextUtil;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：
 * 用户注册页面
 */
public class RegisterFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.et_phonePassword)
    EditText etPhonePassword;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.ll_account_register)
    LinearLayout llAccountRegister;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.tv_switch_register)
    TextView tvSwitchRegister;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    /**
     * Assigned in initView and read by the network callbacks, and also by RegisterFragment$7
     * through fragment.activity, so it is null until initView has run.
     */
    Activity activity;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.ll_id_card)
    LinearLayout ll_id_card;
    /**
     * Used only to return to the login view from the back-to-login link.
     */
    private ViewStackManager viewStackManager;
    AileApplication app;
    /**
     * Records which panel switchRegisterMode last showed, so the switch link can flip it.
     */
    private boolean phoneMode;
    /**
     * 加载对话框
     */
    private LoadWaitDialogUtil loadDialog;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_shiming)
    LinearLayout ll_shiming;
    /**
     * 是否需要实名
     */
    private Boolean realNameRequired = false;
    /**
     * 验证码 手机号 密码 提示
     */
    @BindView(R.id.tv_phone_code)
    TextView tv_phone_code;
    @BindView(R.id.ll_register_phone)
    LinearLayout ll_register_phone;
    @BindView(R.id.tv_tip_idcard)
    TextView tv_tip_idcard;
    @BindView(R.id.tv_tip_yzm)
    TextView tv_tip_yzm;
    @BindView(R.id.tv_tip_phone)
    TextView tv_tip_phone;
    @BindView(R.id.tv_tip_pwd)
    TextView tv_tip_pwd;
    @BindView(R.id.ll_register_code)
    LinearLayout ll_register_code;
    @BindView(R.id.ll_phonePassword)
    LinearLayout ll_phonePassword;
    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment; the
     * countdown posts its ticks here.
     */
    Handler handler = new Handler();

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * Kept up to date by the phone field's focus listener and read only in onActivityResult.
     */
    private Boolean phoneFocused = false;
    /**
     * Only while this equals "86" is the mobile-number format check applied. A country-code pick
     * replaces it with the picked bean's name.
     */
    private String countryCode="86";
    private void initView() {
        app = (AileApplication) getActivity().getApplication();
        // Only a stored value of exactly "2" turns off real-name entry; a missing, empty or any
        // other value shows the section and makes it required.
        if (app.readString("isShimingzc") != null && app.readString("isShimingzc").length() > 0 && app.readString("isShimingzc").equals("2")) {
            realNameRequired = false;
            ll_shiming.setVisibility(View.GONE);
        } else {
            ll_shiming.setVisibility(View.VISIBLE);
            realNameRequired = true;
        }
        activity = getActivity();
        viewStackManager = ViewStackManager.getInstance(activity);
        ButterKnife.bind(activity);
        // The screen always opens in phone-registration mode.
        switchRegisterMode(true);
        //身份证号校验
        et_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                IdcardValidator validator = new IdcardValidator();
                // The check runs on every edit, so a partly typed ID number shows the red
                // background and tip until it validates.
                if (!validator.isValidIdcard(et_id_card.getText().toString())) {
                    ll_id_card.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                    tv_tip_idcard.setVisibility(View.VISIBLE);
                } else {
                    tv_tip_idcard.setVisibility(View.INVISIBLE);
                    ll_id_card.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                }
            }
        });
        tv_phone_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DialogRemendCountryCode.class);
                // Request code 2 is the one onActivityResult looks for.
                startActivityForResult(intent,2);
            }
        });

        //验证码长度
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters count as valid; five or seven both show the tip.
                if (etAuthCode.length() == 6) {
                    tv_tip_yzm.setVisibility(View.INVISIBLE);
                    ll_register_code.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                } else {
                    tv_tip_yzm.setVisibility(View.VISIBLE);
                    ll_register_code.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                }
            }
        });
        //手机号码
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneFocused = hasFocus;
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With any country code other than "86", every input counts as valid and the field
                // turns blue.
                if (!BaseTextUtil.isMobileNumber(etPhone.getText().toString()) && countryCode.equals("86")){
                    tv_tip_phone.setVisibility(View.VISIBLE);
                    ll_register_phone.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                }else{
                    tv_tip_phone.setVisibility(View.INVISIBLE);
                    ll_register_phone.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                }
            }
        });
        //手机号码密码
        etPhonePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepts lengths 6 to 16 inclusive: 16 characters turns blue, 17 turns red.
                if (etPhonePassword.getText().toString().length() > 5 && etPhonePassword.getText().toString().length() < 17) {
                    tv_tip_pwd.setVisibility(View.INVISIBLE);
                    ll_phonePassword.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                } else {
                    tv_tip_pwd.setVisibility(View.VISIBLE);
                    ll_phonePassword.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                }
            }
        });
    }
    private void sendSmsCode() {
        String phoneNum = etPhone.getText().toString().trim();
        // The same country-gated format check as the phone watcher, but on trimmed text.
        if (countryCode.equals("86") && !BaseTextUtil.isMobileNumber(phoneNum)) {
            AileApplication.showToast(activity, "请输入正确的手机号");
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setCtype(countryCode);
        bean.setMobile(phoneNum);
        bean.setSmstype("1");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SmsSendResultBean> callback = new HttpCallbackDecode<SmsSendResultBean>(activity, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(SmsSendResultBean data) {
                // A null reply leaves the button clickable, so the user can ask again at once.
                if (null == data) {
                    return;
                }
                // The countdown starts only after the server accepts the send, which blocks repeat
                // requests for about a minute.
                startCountdown(60);
            }
        };

        callback.setShowTs(true);
        // The loading dialog cannot be cancelled, so the user waits for the send to finish.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("发送中...");
        RxVolley.post(AppApi.getApiUrlV7("sms/send"), httpParamsBuild.getHttpParams(), callback);
    }
    /**
     * 注册
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String password = etPhonePassword.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        // Checks run in this order: real-name fields, phone format, password length, sequential
        // digits, code present. The first failure shows a toast and stops.
        if (realNameRequired){
            if (et_name.getText().length() < 1 || et_id_card.getText().length() < 1 ){
                AileApplication.showToast(mContext, "请输入实名信息！");
                return;
            }
        }
        if (!realNameRequired) {
            // Clearing the hidden fields makes sure no stale values are sent as idcard and
            // truename.
            et_name.setText("");
            et_id_card.setText("");
        }
        if (countryCode.equals("86") && !BaseTextUtil.isMobileNumber(phone)) {
            AileApplication.showToast(mContext, "请输入正确的手机号！");
            return;
        }
        // Only the lower bound is enforced at submit; the 16-character limit from the watcher only
        // changes colours.
        if (password.length() <6){
            AileApplication.showToast(mContext, "密码由6位以上英文或数字组成");
            return;
        }
        else if(isSequentialDigits(password)){
            AileApplication.showToast(mContext, "亲，密码太简单，请重新输入");
            return;
        }
        // Only the presence of a code is checked here, not the six-character length the watcher
        // shows.
        if(TextUtils.isEmpty(authCode)) {
            AileApplication.showToast(mContext, "请先输入验证码");
            return;
        }
        RegisterMobileRequestBean bean = new RegisterMobileRequestBean();
        bean.setMobile(phone);
        bean.setPassword(password);
        bean.setSmscode(authCode);
        bean.setSmstype("1");
        bean.setIdcard(et_id_card.getText().toString());
        bean.setTruename(et_name.getText().toString());
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<LoginResultBean> httpCallback = new HttpCallbackDecode<LoginResultBean>(activity, paramsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(final LoginResultBean data) {
                if (data != null) {
                    AppLoginControl.setToken(data.getUser_token());
                    AppLoginControl.setUserId(data.getMem_id());
                    AileApplication.getInstance().saveString("is_verify",""+data.getIs_verify());
                    // Push settings are requested alongside the user detail, and neither request
                    // waits for the other.
                    loadPushSettings();
                    UserLoginInfodao  userDao = UserLoginInfodao.getInstance(activity);
                    // Delete-then-save replaces any stored password for this phone with the new
                    // one.
                    boolean isHasUser = userDao.hasUser(phone);
                    if (!isHasUser) {
                        userDao.saveUser(phone, password);
                    } else {
                        userDao.deleteUser(phone);
                        userDao.saveUser(phone, password);
                    }
                    // This last step leads through handleLoginSuccess to the toast and the closing
                    // of the activity.
                    fetchUserDetail(data.getUser_token());


                }
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("注册中...");
        RxVolley.post(AppApi.getApiUrlV7("user/registermobile"), paramsBuild.getHttpParams(), httpCallback);
    }
    /**
     * Receives message 1001 from loadPushSettings and sends the whole accumulated tags field to
     * JPush, not the message's object.
     */
    final private Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1001:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setTags(getApplicationContext(), tags, mTagsCallback);
                    break;

                default:
                    // Any other message code is only logged.
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Only logs the result. Code 6002 is the timeout case named in its log text, and no retry is
     * scheduled here.
     */
    final private TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String tags, Set<String> alias) {
            switch (code) {
                case 0:
                    Log.e("baby", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("baby", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e("baby", "Failed with errorCode = " + code);
            }

        }
    };
    /**
     * Filled by each push-settings reply and never cleared in this class, so repeated loads take
     * the union of all tags seen.
     */
    Set<String> tags = new HashSet<String>();
    public void loadPushSettings(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<PushSettingBean> httpCallback = new HttpNoLoginCallbackDecode<PushSettingBean>(
                mContext, paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(final PushSettingBean data) {
                if (data != null) {
                    Set<String> validTag = new HashSet<>();
                    // Each flag equal to "1" adds one tag. For example, system "1", activity "0"
                    // and announcement "1" give {xitong, guanfang}.
                    if(data.getSystem().equals("1")){
                        validTag.add("xitong");
                    }
                    if (data.getActivity().equals("1")) {
                        validTag.add("pingtai");
                    }
                    if (data.getAnnouncement().equals("1")) {
                        validTag.add("guanfang");
                    }
                    tags.addAll(validTag);
                    aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, validTag));
                }

            }

            @Override
            public void onFailure(String t, String strMsg) {
                // Failure code "1002" is ignored without any message; every other failure goes to
                // the base class's default handling.
                if ("1002".equals(t)){
                    // 1002 不提示
                }else{
                    super.onFailure(t,strMsg);
                }
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading dialog appears, so this request runs out of sight of the user.
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/pushConfig/config"), paramsBuild.getHttpParams(),
                httpCallback);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 from the country-code picker with result code 1 is handled;
        // everything else is ignored.
        if (requestCode == 2 && resultCode == 1){
            CountryCodeBean code = data.getParcelableExtra("CountryCodeBean");
            tv_phone_code.setText(code.getCode()+"（"+code.getPhoneCode()+"）+"+code.getName());
            // The bean's name is stored as countryCode, so the later "86" checks compare against
            // that value.
            countryCode = code.getName();
            // Re-validation happens only if the phone field still had focus; otherwise the tip
            // stays as the last edit left it.
            if (phoneFocused){
                // Here the rule is keyed on the label containing "中国" rather than on countryCode,
                // and it also changes the field's maximum line count.
                if (!BaseTextUtil.isMobileNumber(etPhone.getText().toString()) && tv_phone_code.getText().toString().contains("中国")){
                    tv_tip_phone.setVisibility(View.VISIBLE);
                    etPhone.setMaxLines(20);
                    ll_register_phone.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                }else{
                    tv_tip_phone.setVisibility(View.INVISIBLE);
                    etPhone.setMaxLines(11);
                    ll_register_phone.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                }
            }
        }
    }

    @OnClick({R.id.btn_register, R.id.tv_backLogin, R.id.tv_getAuthCode, R.id.tv_switch_register, R.id.tv_agreement,R.id.tv_agreement_yinsi,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_backLogin:
                viewStackManager.showView(viewStackManager.findView(LoginView.class));
                break;
            case R.id.tv_getAuthCode:
                sendSmsCode();
                break;
            case R.id.tv_switch_register:
                switchRegisterMode(!phoneMode);
                break;
            case R.id.tv_agreement:
                WebViewActivity.start(activity, "平台用户协议", AppApi.getApiUrlV7("agreement/regagreement"), 0);
                break;
            // Closes this activity and then opens MainActivity from it.
            case R.id.iv_close:
                activity.finish();
                MainActivity.launch(activity, 0,"");
                break;
            case R.id.tv_agreement_yinsi:
                WebViewActivity.start(activity, "隐私协议", AppApi.getApiUrlV7("agreement/privacy"), 0);
                break;

        }
    }

    /**
     * Shows exactly one of the two panels, and sets the switch link to name the other mode.
     */
    private void switchRegisterMode(boolean phoneMode) {
        this.phoneMode = phoneMode;
        if (phoneMode) {
            llPhoneRegister.setVisibility(View.VISIBLE);
            llAccountRegister.setVisibility(View.GONE);
            tvSwitchRegister.setText("用户注册 ");
            tvRegisterTitle.setText("手机注册");

        } else {
            llPhoneRegister.setVisibility(View.GONE);
            llAccountRegister.setVisibility(View.VISIBLE);
            tvSwitchRegister.setText("手机注册 ");
            tvRegisterTitle.setText("用户注册");
        }
    }

    /**
     * The button's tag holds the seconds left. Starting from 60, each tick reads the tag and calls
     * itself with one less, showing 60, 59, … until 0 restores "获取验证码" and makes the button
     * clickable, about 60 seconds later.
     */
    private void startCountdown(int second) {
        tvGetAuthCode.setTag(second);
        if (second <= 0) {
            tvGetAuthCode.setText("获取验证码");
            tvGetAuthCode.setClickable(true);
            return;
        }
        tvGetAuthCode.setClickable(false);
        tvGetAuthCode.setText(second + "秒");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the tag has been cleared, the chain stops and no further ticks are posted.
                if (null != tvGetAuthCode && null != tvGetAuthCode.getTag()) {
                    int oldCunt = (int) tvGetAuthCode.getTag();
                    startCountdown(oldCunt - 1);
                }
            }
        }, 1000);
    }

    @Override
    public void requestPageData(int refreshType) {

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.view_register);
        initView();

    }

    /**
     * With a null bean it does nothing: no toast, no dialog dismissal and no finish. Otherwise it
     * saves the JSON and preferences, posts the events, closes the dialog, shows a toast and
     * finishes the activity.
     */
    private void handleLoginSuccess(UserInfoResultBean userBean) {

        if (userBean != null) {
            LoginControl.saveUserInfoJson(GsonUtil.getGson().toJson(userBean));
            saveUserInfo(userBean.getId(), userBean.getNickname(),
                    userBean.getPortrait());
            // Posted as sticky, so subscribers that register later still receive the new-message
            // count; the plain "loginSuccess" string follows as a normal event.
            EventBus.getDefault().postSticky(new MessageEvent(userBean.getNewmsg()));
            EventBus.getDefault().post("loginSuccess");
            if (null != loadDialog) {
                loadDialog.dismiss();
            }
            AileApplication.showToast(activity, "注册成功");
            activity.finish();
        }
    }
    /**
     * 判断密码是否为连续递增的数字（密码过于简单）
     */
    public static boolean isSequentialDigits(String str) {
        // Non-digit strings return false at once, so "abc123" is never treated as sequential.
        if (TextUtils.isDigitsOnly(str)) {
            char last = '0';
            for (int i = 0; i < str.length(); i++) {
                if (i != 0) {
                    // Each digit must be exactly one more than the one before it. Because '9' + 1
                    // is ':', "890" fails and digits never wrap round to '0'.
                    if ((last + 1) == (str.charAt(i))) {
                        last = str.charAt(i);
                    } else {
                        return false;
                    }
                } else {
                    last = str.charAt(i);
                }
            }
            // A single digit, or an empty string, also counts as sequential; register's length
            // check runs first, so those never reach here from it.
            return true;
        }
        return false;
    }

    public void saveUserInfo(String userId, String userName, String userIcon) {
        // Writes to the private "userinfo" file; commit writes it synchronously on the calling
        // thread.
        SharedPreferences settings = getContext().getSharedPreferences(
                "userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userId", userId);
        editor.putString("userName", userName);
        editor.putString("userIcon", userIcon);
        editor.commit();
    }

    public void fetchUserDetail(String userToken) {
        if (null == loadDialog) {
            // The dialog is built once without cancel support and shown again on later calls.
            loadDialog = new LoadWaitDialogUtil(false, "登录中...");
        }
        loadDialog.show(getContext());
        BaseRequestBean bean = new BaseRequestBean();
        bean.setUser_token(userToken);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getContext(),
                build.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (null == data) {
                    return;
                }
                handleLoginSuccess(data);
            }

            @Override
            public void onFailure(String t, String strMsg) {
                if (null != loadDialog) {
                    loadDialog.dismiss();
                }
                // For "1002", handleLoginSuccess(null) returns without acting, so the screen stays
                // open after the dialog closes; other codes go to the default failure handling.
                if ("1002".equals(t)) {
                    handleLoginSuccess(null);
                } else {
                    super.onFailure(t, strMsg);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The callback's own loading UI is off because loadDialog, shown above, already covers
        // this request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"),
                build.getHttpParams(), callback);
    }
}
