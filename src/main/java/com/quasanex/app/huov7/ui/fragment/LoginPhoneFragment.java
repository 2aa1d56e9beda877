/*
 * Drives a phone login screen that signs a user in either with an account and password or with a
 * phone number and an SMS code, as chosen by passwordMode. The login button sends one of two login
 * requests. On success, each one stores the token and member id, records the account in
 * UserLoginInfodao, starts NutPushService, posts a ShopListRefreshEvent and then fetches user
 * details; that handler saves the profile, posts login events and finishes the host activity. The
 * SMS path also fetches push settings and turns the enabled categories into pushTags, which
 * aliasHandler registers with JPushInterface. The get-code button runs a one-second countdown
 * whose state lives in the view's tag.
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
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.activity.ChatActivity;
import com.quasanex.app.huov7.customerservice.bean.CountryCodeBean;
import com.quasanex.app.huov7.customerservice.widget.DialogRemendCountryCode;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PushSettingBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.SmsSendResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.ForgetPwdActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.NutPushService;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.utils.BaseTextUtil;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_tip_pwd)
    TextView tv_tip_pwd;
    @BindView(R.id.tv_cn_phone)
    TextView tv_cn_phone;
    @BindView(R.id.tv_tip_phone)
    TextView tv_tip_phone;
    @BindView(R.id.tv_tip_code)
    TextView tv_tip_code;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.ll_fast_code)
    LinearLayout ll_fast_code;
    @BindView(R.id.ll_yanzhengma)
    LinearLayout ll_yanzhengma;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.tv_switch_login)
    TextView tv_switch_login;

    private Activity activity;
    /**
     * false means SMS-code mode, the state the layout starts in; the switch link flips it and the
     * login button reads it to choose which request to send.
     */
    private Boolean passwordMode = false;
    /**
     * Tracks whether et_account has focus; onActivityResult updates the phone tip only while this
     * is true.
     */
    private Boolean accountFocused = false;
    /**
     * Starts as "86" and is replaced with the chosen entry's name when the country picker returns.
     */
    private String countryCode = "86";

    /**
     * Writes the remaining seconds into the button's tag and, while they are positive, posts a
     * runnable through handler that reads the tag back one second later and calls itself with one
     * less. For 60 the label shows 60, 59 and so on, and the button stays unclickable; once the
     * value reaches 0 or below, the label is restored, the button becomes clickable and no further
     * runnable is posted.
     */
    private void showCountdown(final int countdown) {
        tvGetAuthCode.setTag(countdown);
        if (countdown <= 0) {
            tvGetAuthCode.setText("获取验证码");
            tvGetAuthCode.setClickable(true);
            return;
        }
        tvGetAuthCode.setClickable(false);
        tvGetAuthCode.setText(countdown + "秒");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int seconds = (int) tvGetAuthCode.getTag();
                showCountdown(seconds - 1);
            }
        }, 1000);
    }

    public static LoginPhoneFragment newInstance() {
        LoginPhoneFragment fragment = new LoginPhoneFragment();
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.view_fast_login);
        initListeners();
    }

    /**
     * Asks the server to send a code to the trimmed account text, with smstype "2"; an empty
     * account shows a toast and sends nothing. The countdown starts only when a non-null decoded
     * result comes back, so a failed send leaves the button clickable.
     */
    private void sendSmsCode() {
        String account = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            AileApplication.showToast(activity, "请输入账号");
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(account);
        bean.setSmstype("2");
        HttpParamsBuild httpBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SmsSendResultBean> httpCallback = new
                HttpCallbackDecode<SmsSendResultBean>(getActivity(),httpBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(SmsSendResultBean data) {
                        if (data != null) {
                            showCountdown(60);
                        }
                    }
                };
        httpCallback.setShowTs(true);
        // The loading message cannot be cancelled, so the user waits for the response before
        // touching the screen again.
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("发送中...");
        RxVolley.post(AppApi.getApiUrlV7("sms/send"), httpBuild.getHttpParams(), httpCallback);
    }

    private void initListeners() {
        // Caches the host activity; handleUserInfo and saveUserInfo use this field later, so it
        // must be set before any request completes.
        activity = (Activity) getContext();

        // Entering password mode shows the password row and field and hides the code row; leaving
        // it also hides the password tip, so the hint does not stay on screen in code mode.
        tv_switch_login.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (passwordMode) {
                    passwordMode = false;
                        ll_pwd.setVisibility(View.GONE);
                        et_password.setVisibility(View.GONE);
                        tv_tip_pwd.setVisibility(View.GONE);
                    ll_fast_code.setVisibility(View.VISIBLE);
                    tv_switch_login.setText("密码登录");
                } else {
                    passwordMode = true;
                    ll_pwd.setVisibility(View.VISIBLE);
                    et_password.setVisibility(View.VISIBLE);
                    ll_fast_code.setVisibility(View.GONE);
                    tv_switch_login.setText("验证码登录");
                }

            }
        });
        et_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                accountFocused = b;
            }
        });
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Accepts lengths strictly between 5 and 16, that is 6 to 15 characters. A
                // 6-character password sets one frame background and hides the tip; 5 or 16
                // characters set the other background and show the tip. Only the visual state
                // changes, and loginWithPassword does not check the length.
                if (et_password.getText().length() > 5 && et_password.getText().length() < 16) {
                    ll_pwd.setBackgroundResource(R.mipmap.bg_white_light_lanse);
                    tv_tip_pwd.setVisibility(View.GONE);
                } else {
                    ll_pwd.setBackgroundResource(R.mipmap.bg_white_light_hongse);
                    tv_tip_pwd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Posts the username and password to user/login after rejecting an empty account or password
     * with a toast; both values are trimmed, so surrounding spaces are never sent.
     */
    private void loginWithPassword() {
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            AileApplication.showToast(getActivity(), "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AileApplication.showToast(getActivity(), "密码或者不能为空");
            return;
        }
        LoginRequestBean prompt = new LoginRequestBean();
        prompt.setUsername(account);
        prompt.setPassword(password);
        HttpParamsBuild httpBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(prompt));
        HttpCallbackDecode<LoginResultBean> httpCallback = new
                HttpCallbackDecode<LoginResultBean>(getContext(),httpBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(LoginResultBean data) {
                        if (data != null) {
                            AppLoginControl.setToken(data.getUser_token());
                            AppLoginControl.setUserId(data.getMem_id());
                            AileApplication.getInstance().saveString("is_verify", data.getIs_verify() + "");
                            AileApplication.showToast(getActivity(), "登录成功");
                            //集成推送
                            getActivity().startService(new Intent(getActivity().getApplicationContext(), NutPushService.class));
                            EventBus.getDefault().post(new ShopListRefreshEvent());
                            UserLoginInfodao userLoginInfodao = UserLoginInfodao.getInstance(getActivity());
                            // An existing entry for this account is deleted and saved again, so
                            // the stored password is always the one that just succeeded.
                            if(!userLoginInfodao.hasUser(account)){
                                userLoginInfodao.saveUser(account, password);
                            }else {
                                userLoginInfodao.deleteUser(account);
                                userLoginInfodao.saveUser(account, password);
                            }

                            // The host activity is finished later in handleUserInfo, and only when
                            // the detail request returns non-null data.
                            loadUserInfo();


                            //登录成功后初始化推送
                            AileApplication.getInstance().setJpushAlias();
                        }
                    }
                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在登录...");
        //密码登录
        RxVolley.post(AppApi.getApiUrlV7("user/login"), httpBuild.getHttpParams(), httpCallback);
    }



    //验证码登录
    private void loginWithSmsCode() {
        // Follows the same steps as loginWithPassword but posts mobile and smscode to
        // user/dologinmobile. The code text sits in a variable named password and gets the same
        // emptiness check.
        String account = et_account.getText().toString().trim();
        String password = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            AileApplication.showToast(getActivity(), "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AileApplication.showToast(getActivity(), "密码或者不能为空");
            return;
        }
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setMobile(account);
        loginRequestBean.setSmscode(password);
        HttpParamsBuild httpBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(loginRequestBean));
        HttpCallbackDecode<LoginResultBean> httpCallback = new
                HttpCallbackDecode<LoginResultBean>(getContext(),httpBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(LoginResultBean data) {
                        if (data != null) {
                            AppLoginControl.setToken(data.getUser_token());
                            AppLoginControl.setUserId(data.getMem_id());
                            AileApplication.getInstance().saveString("is_verify", data.getIs_verify() + "");
                            AileApplication.showToast(getActivity(), "登录成功");
                            // Only this login path fetches push settings, which fill pushTags and
                            // register them through aliasHandler.
                            loadPushSettings();
                            //集成推送
                            getActivity().startService(new Intent(getActivity().getApplicationContext(), NutPushService.class));
                            EventBus.getDefault().post(new ShopListRefreshEvent());
                            UserLoginInfodao userLoginInfodao = UserLoginInfodao.getInstance(getActivity());
                            // Unlike the password path, an existing entry is left as it is; a new
                            // account is saved with the SMS code as its stored value.
                            if(!userLoginInfodao.hasUser(account)){
                                userLoginInfodao.saveUser(account, password);
                            }

                            ((Activity) getContext()).finish();
                            loadUserInfo();

                            //登录成功后初始化推送
                            AileApplication.getInstance().setJpushAlias();
                        }
                    }
                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在登录...");
        RxVolley.post(AppApi.getApiUrlV7("user/dologinmobile"), httpBuild.getHttpParams(), httpCallback);
    }

    /**
     * Posts an empty base request to user/detail and passes non-null data to handleUserInfo. Error
     * code 1002 is handled by calling handleUserInfo(null), which does nothing, so no error is
     * shown for it; any other failure falls back to the default handling.
     */
    public void loadUserInfo() {
        BaseRequestBean prompt = new BaseRequestBean();
        HttpParamsBuild httpBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(prompt));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new
                HttpNoLoginCallbackDecode<UserInfoResultBean>(getContext(),httpBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        if (data != null) {
                            handleUserInfo(data);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        if ("1002".equals(errCode)) {
                            handleUserInfo(null);
                        } else {
                            super.onFailure(errCode, errMsg);
                        }
                    }
                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpBuild.getHttpParams(),
                httpCallback);
    }

    /**
     * Built in the constructor; it receives the ALIAS_REFRESH message sent by loadPushSettings and
     * applies pushTags.
     */
    private final Handler aliasHandler;

    /**
     * Tags are only ever added, never removed, so the set holds every category enabled in any
     * response received during this fragment's life.
     */
    Set<String> pushTags;
    /**
     * Maps each push category whose flag equals "1" to a fixed tag string, adds those tags to
     * pushTags and sends ALIAS_REFRESH with the new set as obj. For example, system "1", activity
     * "0" and announcement "1" add two tags. The handler ignores obj and registers the whole
     * pushTags. A 1002 failure is silent; other failures use the default handling.
     */
    public void loadPushSettings() {
        BaseRequestBean prompt = new BaseRequestBean();
        HttpParamsBuild httpBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(prompt));
        HttpNoLoginCallbackDecode<PushSettingBean> httpCallback = new
                HttpNoLoginCallbackDecode<PushSettingBean>(mContext,httpBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(PushSettingBean data) {
                        if (data != null) {
                            Set<String> tagKeys = new HashSet<>();
                            if(data.getSystem().equals("1")){
                                tagKeys.add("xitong");
                            }
                            if(data.getActivity().equals("1")){
                                tagKeys.add("pingtai");
                            }
                            if(data.getAnnouncement().equals("1")){
                                tagKeys.add("guanfang");
                            }
                            pushTags.addAll(tagKeys);

                            //设置别名和标签
                            aliasHandler.sendMessage(aliasHandler.obtainMessage(ALIAS_REFRESH, tagKeys));
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        if (!"1002".equals(errCode)) {
                            super.onFailure(errCode, errMsg);
                        }
                    }
                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/pushConfig/config"), httpBuild.getHttpParams(),
                httpCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the country picker's request code 1 with result code 1. data is read
        // without a null check, so that result must carry a CountryCodeBean extra. The label shows
        // the code, then the phone code in full-width parentheses, then the name, and countryCode
        // takes the name.
        if(requestCode == 1 && resultCode == 1){
            CountryCodeBean mCountryCodeBean = data.getParcelableExtra("CountryCodeBean");
            tv_cn_phone.setText(mCountryCodeBean.getCode() + "\uff08" + mCountryCodeBean.getPhoneCode() + "\uff09+" + mCountryCodeBean.getName());
            countryCode = mCountryCodeBean.getName();
            // The tip is recomputed only while the account field has focus: it becomes visible
            // when BaseTextUtil rejects the text as a mobile number and the label equals
            // countryCode; otherwise it becomes invisible but keeps its space.
            if (accountFocused) {
                if (!BaseTextUtil.isMobileNumber(et_account.getText().toString()) && tv_cn_phone.getText().toString().equals(countryCode)) {
                    tv_tip_phone.setVisibility(View.VISIBLE);
                } else {
                    tv_tip_phone.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Handles clicks from the four views that LoginPhoneFragment_ViewBinding wires. The login
     * button dispatches on passwordMode, and the country label opens DialogRemendCountryCode with
     * request code 1, which onActivityResult matches.
     */
    @OnClick({R.id.btn_login, R.id.tv_forgetPwd, R.id.tv_getAuthCode, R.id.tv_cn_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (passwordMode) {
                    loginWithPassword();
                } else {
                    loginWithSmsCode();
                }
                break;
            case R.id.tv_forgetPwd:
                ForgetPwdActivity.start(activity);
                break;
            case R.id.tv_getAuthCode:
                sendSmsCode();
                break;
            case R.id.tv_cn_phone:
                startActivityForResult(new Intent(mContext, DialogRemendCountryCode.class), 1);
                break;
            default:
                break;
        }
    }


    @Override
    public void requestPageData(int index) {

    }

    /**
     * The message what value shared by loadPushSettings and aliasHandler.
     */
    private static final int ALIAS_REFRESH = 1001;

    /**
     * Creates the JPush callback, the alias handler and an empty pushTags when the fragment is
     * constructed, so all three exist before any login response arrives. The callback only logs: 0
     * logs success, 6002 logs the timeout message and any other code is logged with its value.
     */
    public LoginPhoneFragment() {

        TagAliasCallback aliasCallback =  new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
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

        // Bound to the looper of the thread that constructs the fragment, so setTags runs on that
        // thread; it always registers the full pushTags, never the message payload.
        aliasHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case ALIAS_REFRESH:

                        Log.d(TAG, "Set alias in handler.");
                        JPushInterface.setTags(getApplicationContext(), pushTags, aliasCallback);
                        break;

                    default:
                        Log.i(TAG, "Unhandled msg - " + msg.what);
                }
            }
        };
        pushTags = new HashSet<>();

    }
    /**
     * Acts only on non-null data. It saves the user JSON through LoginControl and the id, nickname
     * and portrait through saveUserInfo, then opens ChatActivity at page 0 if the host intent's
     * "chat" extra equals "chat". It then posts a sticky MessageEvent carrying the new-message
     * value, so subscribers that register later still receive it, posts the string "loginSuccess",
     * and finishes the host activity.
     */
    private void handleUserInfo(UserInfoResultBean data) {

        if (data != null) {
            LoginControl.saveUserInfoJson(GsonUtil.getGson().toJson(data));
            saveUserInfo(data.getId(),data.getNickname(),data.getPortrait());
            String session =activity.getIntent().getStringExtra("chat");
            if(session!=null&&session!=""){
                if (session.equals("chat")){
                    Intent loginIntent = new Intent(activity, ChatActivity.class);
                    loginIntent.putExtra("page",0);
                    activity.startActivity(loginIntent);
                }
            }

            EventBus.getDefault().postSticky(new MessageEvent(data.getNewmsg()));
            EventBus.getDefault().post("loginSuccess");
            activity.finish();
        }
    }
    /**
     * Writes the three values to the private "userinfo" preferences file with commit, which writes
     * synchronously, so they are stored before handleUserInfo goes on to finish the activity.
     */
    public void saveUserInfo(String userId, String userName, String userIcon) {
        SharedPreferences sp = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userId", userId);
        editor.putString("userName", userName);
        editor.putString("userIcon", userIcon);
        editor.commit();
    }
}
