/*
 * Shows the user's profile card (nickname, account name, coin balance, portrait) and sends taps on
 * its menu rows to other screens. Each time the fragment resumes, and on each swipe-to-refresh,
 * refreshData calls loadUserInfo, which posts an empty request bean to the "user/detail" endpoint.
 * Its callback passes the decoded bean to showUserInfo. That method either fills the views and
 * stores the profile through LoginControl and the application, or resets the card to the
 * logged-out look when it gets null. onClick checks the "userId" string held by the application to
 * decide whether certain rows open their screen or the login screen. The EventBus subscription
 * lasts from onCreateViewLazy to onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.pay.IPayListener;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.ui.ApplyRecordActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.AccountListActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.AccountSaveActivity;
import com.quasanex.app.huov7.ui.AdviceRecordActivity;
import com.quasanex.app.huov7.ui.CashManagementActivity;
import com.quasanex.app.huov7.ui.CommRecordActivity;
import com.quasanex.app.huov7.ui.CompensateActivity;
import com.quasanex.app.huov7.ui.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.MyLikeActivity;
import com.quasanex.app.huov7.ui.MyPlayedGameActivity;
import com.quasanex.app.huov7.ui.MyWalletActivity;
import com.quasanex.app.huov7.ui.NutCoinChangeMoneyActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
import com.quasanex.app.huov7.ui.UserSpendRecordActivityV2;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMineFragmentNew extends AutoLazyFragment {
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.iv_mineHead)
    RoundedImageView ivMineHead;
    @BindView(R.id.tv_get_cash)
    TextView tvGetCash;
    @BindView(R.id.tv_jinruguanli)
    TextView tv_jinruguanli;
    @BindView(R.id.tv_acount)
    TextView tv_acount;

    @BindView(R.id.ll_mine_save)
    LinearLayout llMineSave;
    @BindView(R.id.ll_money_account)
    LinearLayout llMoneyAccount;
    @BindView(R.id.ll_share_list)
    LinearLayout llShareList;
    @BindView(R.id.ll_spend_record)
    LinearLayout llSpendRecord;
    @BindView(R.id.ll_charge_record)
    LinearLayout llChargeRecord;
    @BindView(R.id.ll_income_record)
    LinearLayout llIncomeRecord;

    @BindView(R.id.rl_account_manage)
    LinearLayout rlAccountManage;
    @BindView(R.id.tv_coin_balance)
    TextView tvCoinBalance;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    /**
     * Set in onCreateViewLazy and used by both onClick and showUserInfo, so neither may run before
     * the view has been created.
     */
    private AileApplication application;
    ArrayList<CharSequence> menuArray = new ArrayList<>();
    /**
     * Both callbacks have empty bodies, so a payment result delivered to this listener changes
     * nothing on screen.
     */
    IPayListener mIPayListener = new IPayListener() {
        @Override
        public void onPaySuccess(String type, float amount) {


        }


        @Override
        public void onPayFail(String s, float v, boolean b, String s1) { }
    };

    /**
     * The layout is set before setupSwipeRefresh because that method attaches a listener to the
     * swipe view from this layout. Registering with EventBus here pairs with the unregister in
     * onDestroyViewLazy.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_mine_new);
        EventBus.getDefault().register(this);

        // getActivity() must return a live activity at this point, or the cast call throws before
        // the swipe listener is installed.
        application = (AileApplication) getActivity().getApplication();

        setupSwipeRefresh();
    }
    @Override
    protected void onDestroyViewLazy() {
        // The isRegistered check means unregister is only called for a subscription that actually
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event)
    {
    }
    /**
     * A pull-down runs the same load as a resume. The spinner is stopped later, either by
     * showUserInfo or by the non-"1002" failure branch.
     */
    private void setupSwipeRefresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // The profile is reloaded on every resume, so returning from the login or account screens
        // updates the card.
        refreshData();

    }

    @OnClick({R.id.ll_mine_save,R.id.ll_money_account,R.id.ll_share_list,R.id.ll_spend_record,R.id.ll_charge_record,R.id.ll_income_record,R.id.rl_account_manage,R.id.iv_gotoMsg, R.id.iv_share,R.id.tv_get_cash,R.id.setting_ll_like,R.id.setting_ll_setting, R.id.setting_ll_wallet,
     R.id.ll_compensate,R.id.setting_ll_fanli,R.id.setting_ll_gift,R.id.ll_rebate_record,R.id.setting_ll_advice,R.id.ll_mygame,R.id.ll_get_cash_management,R.id.ll_get_cash_record})
    public void onClick(View v) {
        // Rows that need an account (account manage, withdraw, share, my games, gifts, rebate)
        // first require the stored "userId" to be non-null and at least one character long. A
        // missing or empty id opens LoginActivity instead. The remaining rows open their screen
        // without any check.
        switch (v.getId()){
            case R.id.ll_income_record:
                //收益记录
                IncomeRecordActivity.start(this.mContext);
                break;
            case R.id.ll_compensate:
                //赔付中心
                CompensateActivity.start(this.mContext);
                break;

            case R.id.ll_spend_record:
                UserSpendRecordActivityV2.launch(this.mContext);
                break;
            case R.id.ll_charge_record:
                UserChargeRecordActivity.start(this.mContext);
                break;
            case R.id.ll_money_account:
                AccountListActivity.start(this.mContext);
                break;
            case R.id.ll_mine_save:
                AccountSaveActivity.start(this.mContext);
                break;
            case R.id.rl_account_manage:
                //账号管理
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {
                    AccountManageActivity.start(this.mContext);
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.ll_get_cash_record:
                CommRecordActivity.start(this.mContext, 0);
                break;
            case R.id.setting_ll_like:
                //游戏喜欢
                MyLikeActivity.start(this.mContext);
                break;

            case R.id.setting_ll_advice:
                AdviceRecordActivity.start(this.mContext);
                break;
            case R.id.setting_ll_wallet:
                //我的钱包
                MyWalletActivity.start(this.mContext);
                break;
            case R.id.tv_get_cash:
                //提现
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {
                    NutCoinChangeMoneyActivity.start(this.mContext);
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.ll_get_cash_management:
                //现金管理
                CashManagementActivity.start(this.mContext);
                break;

            case R.id.iv_share:
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {

                    MakeMoneyActivity.start(mContext);
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.setting_ll_setting:
                SettingActivity.start(this.mContext);
                break;
            case R.id.ll_mygame:
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {
                    Intent tr = new Intent(this.mContext, MyPlayedGameActivity.class);
                    startActivity(tr);
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.ll_rebate_record:

                ApplyRecordActivity.start(this.mContext);
                break;
            case R.id.setting_ll_gift:
                //我的礼包
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {
                    MineGiftCouponListActivityNew.start(this.mContext,0,"礼包");
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.setting_ll_fanli:
                //申请返利
                if(application.readString("userId") != null && application.readString("userId").length() >=1 ) {
                    // getLastLoginInfo() is dereferenced directly, so this path depends on a
                    // last-login record existing whenever a userId is stored.
                    ApplyRebateActivity.start(mContext,null,null, UserLoginInfodao.getInstance(this.mContext).getLastLoginInfo().username,3);
                } else {
                    LoginActivity.start(this.mContext,"");
                }
                break;
            case R.id.iv_gotoMsg:
                MessageActivity.start(mContext, 3);


                break;
            default:
                break;
        }
    }

    /**
     * 获取个人中心信息
     */
    public void loadUserInfo(){
        // The request body is just a serialized empty BaseRequestBean. The same HttpParamsBuild
        // supplies both the posted params and the auth key given to the callback, so the two must
        // come from one builder.
        final BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild
                = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> myCallBack
                = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null payload is dropped without touching any view.
                if(data != null){
                    showUserInfo( data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Code "1002" goes through showUserInfo(null), which blanks the card and the
                // stored user info. Any other code stops the spinner, with a null guard on swipe,
                // and then defers to the base handler.
                if("1002".equals(code)){
                    showUserInfo( null);
                } else {
                    if (swipe!=null)
                        swipe.setRefreshing(false);
                    super.onFailure(code, msg);
                }
            }
        };
        myCallBack.setShowTs(true);
        myCallBack.setLoadingCancel(false);
        myCallBack.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"),
                httpParamsBuild.getHttpParams(), myCallBack);
    }
    /**
     * This is the single entry point shared by resume and swipe-to-refresh.
     */
    public void refreshData(){
        loadUserInfo();

    }
    /**
     * 显示用户信息
     */
    private void showUserInfo( UserInfoResultBean data){
        // On success the views are filled first. The profile is then saved as JSON through
        // LoginControl and as id, nickname and portrait through the application. Last, a
        // MessageEvent carrying getNewmsg() is posted, which this fragment also receives.
        if(data != null){
            tvNickName.setText(data.getNickname());
            tv_jinruguanli.setVisibility(View.VISIBLE);
            tv_acount.setText("账号："+data.getUsername());
            tv_acount.setVisibility(View.VISIBLE);

            // String concatenation turns whatever getPtbcnt returns into text, so a balance of 120
            // is shown as "120".
            tvCoinBalance.setText("" + data.getPtbcnt());

            // The launcher icon is the placeholder while the portrait URL loads.
            GlideDisplay.loadImageWithPlaceholder(ivMineHead, data.getPortrait(),R.mipmap.ic_launcher);
            loadview.showContentView();
            LoginControl.saveUserInfoJson( GsonUtil.getGson().toJson(data));
            application.saveUserInfo( data.getId() , data.getNickname(),data.getPortrait());
            EventBus.getDefault().post(new MessageEvent(data. getNewmsg()));
        } else {
            // Logged-out state: the application's saved id, nickname and portrait are blanked, and
            // the card shows the login prompt, a zero balance, a hidden account line and the
            // default logo.
            application.saveUserInfo("", "", "");
            tvNickName.setText("点击登录");
            tvCoinBalance.setText("0");
            tv_acount.setText("");
            tv_acount.setVisibility(View.GONE);
            tv_jinruguanli.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.logo_green).into(ivMineHead);

          }

        // Reached from both branches, so any successful or "1002" reply stops the refresh spinner.
        if (swipe!=null)
            swipe.setRefreshing(false);
    }
}
