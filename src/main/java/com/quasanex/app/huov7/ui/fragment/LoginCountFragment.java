/*
 * Handles account-and-password login and the steps that follow a successful login. initViews fills
 * in the last saved account and shows only the enabled third-party login icons. A tap on btn_login
 * runs login, which checks the inputs and posts the credentials. On success it stores the token
 * and user id, saves the credentials, and starts loadPushSettings and loadUserInfo in that order.
 * loadPushSettings turns the server flags into JPush tags, which reach JPushInterface through
 * handler and the shared tags field. loadUserInfo ends in onUserInfoLoaded, which saves the
 * profile, posts the login events and finishes the host activity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.PlatformActionListener;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.activity.ChatActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PushSettingBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.sharesdk.ThirdLoginUtil;
import com.quasanex.app.huov7.ui.ForgetPwdActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.NutPushService;
import com.quasanex.app.huov7.util.ViewStackManager;
import com.quasanex.app.huov7.view.RegisterView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号登录
 */

public class LoginCountFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_third_login)
    LinearLayout llThirdLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    /**
     * Set from getContext() in initViews, which assumes the host context is an Activity. Used for
     * toasts, the login DAO, preferences, starting screens and finishing.
     */
    private Activity activity;
    private PlatformActionListener shareListener;

    /**
     * Obtained for the host activity in initViews; the register link pushes a RegisterView onto
     * it.
     */
    private ViewStackManager viewStackManager;

    //极光推送
    private TagAliasCallback jpushOperatorCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("baby", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("baby","Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;

                default:
                    Log.e("baby", "Failed with errorCode = " + code);
                    break;
            }

        }
    };

    /**
     * Shared between loadPushSettings, which adds to it, and handler, which sends it. This class
     * never clears it, so tags from repeated loads stay in the set.
     */
    Set<String> tags = new HashSet<>();

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment. Message 1001 is the only one handled, and it reads the tags field rather than
     * msg.obj.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Log.d(LoginCountFragment.this.TAG, "Set alias in handler.");
                    JPushInterface.setTags(getApplicationContext(), tags, jpushOperatorCallback);
                    break;

                default:
                    Log.i(LoginCountFragment.this.TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Creates the fragment with no arguments; everything it needs is read later from the host
     * activity.
     */
    public static LoginCountFragment newInstance() {
        return new LoginCountFragment();
    }

    private void initViews(){
        activity = (Activity) getContext();
        viewStackManager = ViewStackManager.getInstance(activity);

        ButterKnife.bind(activity);

        // Both fields are filled only when a last-login record exists with a non-empty username.
        UserInfo userInfo = UserLoginInfodao.getInstance(activity).getLastLoginInfo();
        if(userInfo != null && !TextUtils.isEmpty(userInfo.username)){
            etAccount.setText(userInfo.username);
            etPassword.setText(userInfo.password);
        }

        // The row container is shown when at least one provider is enabled, and each icon is then
        // shown only for its own provider.
        if(ThirdLoginUtil.isQqEnabled() || ThirdLoginUtil.isWeixinEnabled() || ThirdLoginUtil.isWeiboEnabled()){
            llThirdLogin.setVisibility(View.VISIBLE);
        }
        if(ThirdLoginUtil.isQqEnabled()){
            ivQq.setVisibility(View.VISIBLE);
        }
        if(ThirdLoginUtil.isWeixinEnabled()){
            ivWeixin.setVisibility(View.VISIBLE);
        }
        if(ThirdLoginUtil.isWeiboEnabled()){
            ivWeibo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both inputs are trimmed. An empty username or password shows a toast and returns before any
     * request, with the username checked first.
     */
    private void login() {
        final String username = etAccount.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            AileApplication.showToast(activity,"用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AileApplication.showToast(activity,"密码不能为空");
            return;
        }

        LoginRequestBean bean = new LoginRequestBean();
        bean.setUsername(username);
        bean.setPassword(password);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // Only the one-argument success callback is overridden, and a null result does nothing, so
        // the screen stays open.
        final HttpCallbackDecode<LoginResultBean> callbackDecode = new HttpCallbackDecode<LoginResultBean>(
                getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean loginResult) {
                if (loginResult != null) {
                    // Token and user id are stored first, then the follow-up requests are sent.
                    AppLoginControl.setToken(loginResult.getUser_token());
                    AppLoginControl.setUserId(loginResult.getMem_id());
                    AileApplication.getInstance().saveString("is_verify", loginResult.getIs_verify()+"");
                    AileApplication.showToast(activity,"登录成功");
                    loadPushSettings();

                    activity.startService(new Intent(activity.getApplicationContext(),
                            NutPushService.class));

                    EventBus.getDefault().post(new ShopListRefreshEvent());
                    // An existing entry for this username is deleted and saved again, so it holds
                    // the newly entered password; a new username is simply saved.
                    if (!UserLoginInfodao.getInstance(activity).hasUser(username)) {
                        UserLoginInfodao.getInstance(activity).saveUser(username, password);
                    } else {
                        UserLoginInfodao.getInstance(activity).deleteUser(username);
                        UserLoginInfodao.getInstance(activity).saveUser(username, password);
                    }
                    loadUserInfo();

                    //设置极光
                    AileApplication.getInstance().setJpushAlias();
                }
            }
        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        // Unlike the follow-up requests, login shows a loading indicator with the text "正在登录...".
        callbackDecode.setShowLoading(true);
        callbackDecode.setLoadMsg("正在登录...");
        RxVolley.post(AppApi.getApiUrlV7("user/login"), httpParamsBuild
                .getHttpParams(), callbackDecode);
    }

    /**
     * Posts a plain BaseRequestBean to user/detail. Non-null data goes to onUserInfoLoaded. Error
     * "1002" is routed to onUserInfoLoaded(null), which does nothing, so that error skips the base
     * failure handling; other errors go to super.
     */
    public void loadUserInfo(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpNoLoginCallbackDecode callbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if(data != null){
                    onUserInfoLoaded(data);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                if("1002".equals(errorNo)){
                    onUserInfoLoaded((UserInfoResultBean) null);
                }else{
                    super.onFailure(errorNo,strMsg);
                }
            }
        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild
                .getHttpParams(), callbackDecode);
    }

    /**
     * Each flag equal to "1" adds one tag. For example, system "1", activity "0" and announcement
     * "1" give {"xitong", "guanfang"}. Error "1002" is dropped silently, and other errors go to
     * the base handler.
     */
    public void loadPushSettings(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode callbackDecode = new HttpNoLoginCallbackDecode<PushSettingBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(PushSettingBean data) {
                if(data != null){
                    Set<String> stringSet = new HashSet<>();
                    if(data.getSystem().equals("1")){
                        stringSet.add("xitong");
                    }
                    if(data.getActivity().equals("1")){
                        stringSet.add("pingtai");
                    }
                    if(data.getAnnouncement().equals("1")){
                        stringSet.add("guanfang");
                    }

                    tags.addAll(stringSet);

                    // setTags is called from handler's Looper rather than directly in this
                    // callback; the set is attached as msg.obj, but the handler reads the shared
                    // tags field.
                    handler.sendMessage(handler.obtainMessage(1001, stringSet));
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                if("1002".equals(errorNo)){
                }else{
                    super.onFailure(errorNo,strMsg);
                }
            }
        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/pushConfig/config"), httpParamsBuild
                .getHttpParams(), callbackDecode);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initViews, because initViews writes to the bound fields.
        setContentView(R.layout.view_login);
        initViews();
    }

    /*------------------------------登录成功后加载用户信息-------------------------*/
    private void onUserInfoLoaded(final UserInfoResultBean result) {
        if (result != null) {
            // The full result is stored as JSON through LoginControl, and its id, nickname and
            // portrait are also stored in the "userinfo" preferences.
            LoginControl.saveUserInfoJson(GsonUtil.getGson().toJson(result));
            saveUserInfo(result.getId(),
                    result.getNickname(), result.getPortrait());
            // Reads the "chat" extra of the intent that opened the host; when it equals "chat",
            // ChatActivity opens with page 0 before the host finishes.
            String form = activity.getIntent().getStringExtra("chat");
            if (null != form && "" != form && form.equals("chat")) {//客服聊天页跳转过来的登录
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("page", 0);
                activity.startActivity(intent);
            }
            // The MessageEvent is posted sticky, so subscribers that register later still receive
            // it; "loginSuccess" is a plain, non-sticky post.
            EventBus.getDefault().postSticky(new MessageEvent(
                    result.getNewmsg()));
            EventBus.getDefault().post("loginSuccess");
            ((Activity)getContext()).finish();
        }
    }

    /**
     * Login, register, forgot-password and close are handled here, as are the three third-party
     * icons. Each third-party icon initializes its provider in ThirdLoginUtil and then starts that
     * provider's login with its own number.
     */
    @OnClick({R.id.btn_login, R.id.tv_forgetPwd, R.id.tv_register, R.id.iv_qq, R.id.iv_weibo, R.id.iv_weixin, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                viewStackManager.addView(viewStackManager.createView(RegisterView.class));
                break;
            case R.id.tv_forgetPwd:
                ForgetPwdActivity.start(activity);
                break;
            case R.id.iv_close:
                // The host finishes first and MainActivity.launch then starts the main screen from
                // the same activity.
                activity.finish();
                MainActivity.launch(activity, 0, "");
                break;
            case R.id.iv_qq:
                ThirdLoginUtil.initQq("","");
                ThirdLoginUtil.login(2,shareListener);
                break;
            case R.id.iv_weixin:
                ThirdLoginUtil.initWeixin("","");
                ThirdLoginUtil.login(3,shareListener);
                break;
            case R.id.iv_weibo:
                ThirdLoginUtil.initWeibo("","","");
                ThirdLoginUtil.login(4,shareListener);
                break;
        }
    }

    @Override
    public void requestPageData(int currentPosition) {
    }
    /**
     * Writes userId, userName and userIcon to the private "userinfo" preferences. commit() writes
     * them synchronously before returning.
     */
    public void saveUserInfo(String userId, String userName, String userIcon) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userId", userId);
        editor.putString("userName", userName);
        editor.putString("userIcon", userIcon);
        editor.commit();
    }
}
