/*
 * Lets a user withdraw platform-coin balance to a payout account. onCreate binds the views and
 * then starts two requests: the default account list, which also sets the static fee rate, minimum
 * fee and minimum withdrawal, and the user details, which hold the balance and mobile number.
 * Swipe-to-refresh repeats both requests. Typing an amount recomputes the net payout from the fee
 * settings. Submitting checks the account, the minimum, the balance and the bound phone, then
 * shows a code dialog whose confirmation posts the withdrawal, and a result with request code 0
 * replaces the shown account.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AccountListBean;
import com.quasanex.app.huov7.model.AccountListRequestBean;
import com.quasanex.app.huov7.model.GetCashRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.dialog.BindPhoneDialogUtil;
import com.quasanex.app.huov7.ui.dialog.GetCashDialogUtil;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

/**
 * 提现
 */

public class NutCoinChangeMoneyActivity extends ImmerseActivity{

    /**
     * Filled by loadUserInfo; while it is empty or null, submitting shows the bind-phone prompt
     * instead of the code dialog.
     */
    String mobile;
    /**
     * Stays 0 until user details arrive, so any positive amount fails the balance check before
     * then.
     */
    float balance = 0;
    /**
     * A value of -1 means no account is chosen yet; only showAccount with a non-null account sets
     * it.
     */
    int accountId = -1;

    /**
     * Static, so the values are shared by every instance; loadAccounts sets them, resets them to 0
     * on null data and leaves them unchanged on failure.
     */
    public static float feeRate;
    public static float minFee;
    public static float minCash;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.et_num)
    EditText etGetNum;
    @BindView(R.id.btn_getcash)
    TextView btnGetcash;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_accout)
    TextView tvAccout;
    @BindView(R.id.rl_account)
    LinearLayout rlAccount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nut_coin_change_money);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Both title buttons only close the screen.
     */
    @OnClick({R.id.btn_getcash, R.id.ll_acount, R.id.iv_titleLeft, R.id.tv_titleRight,R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.ll_acount:
                ChooseAccountActivity.start(this);
                break;
            case R.id.btn_getcash:
                submitCash();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }

    /**
     * 提现
     */
    private void submitCash(){
        if(accountId < 0){
            AileApplication.showToast(mContext,"请先选择要提现的账户");
            return;
        }

        // Empty or unparseable input leaves money at 0, which then meets the minimum check.
        float money = 0;
        try {
            money = Float.parseFloat(etGetNum.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // For example, with minCash 10 an entry of 9.5 is rejected here.
        if(money < minCash){
            AileApplication.showToast(mContext,"提现数额需要大于"+minCash);
            return;
        }

        if(balance < money){
            AileApplication.showToast(mContext,"平台币余额不足" + money);
            return;
        }

        // Confirming opens phone binding and closes this screen; cancelling does nothing.
        if(TextUtils.isEmpty(mobile)){ //手机号不存在
            BindPhoneDialogUtil util = new BindPhoneDialogUtil();
            util.showBindPhoneHint(mContext, new BindPhoneDialogUtil.Listener() {
                @Override
                public void onConfirm() {
                    BindPhoneActivity.start(mContext);
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }

        // The amount is copied into a final local so the anonymous dialog listener can capture it.
        final float amount = money;
        GetCashDialogUtil util = new GetCashDialogUtil();
        // Nothing is sent until the dialog returns the verification code.
        util.showGetCash(mContext, mobile, new GetCashDialogUtil.Listener() {
            @Override
            public void onConfirm(String code) {
                submitCashRequest(amount,code);
            }
        });

    }

    /**
     * 发送提现请求
     * @param code  验证码
     */
    private void submitCashRequest(float money, String code){
        // Account id, amount and code are serialized to JSON; the authkey of the same params build
        // is given to the callback that decodes the response.
        GetCashRequestBean getCashRequestBean = new GetCashRequestBean();
        getCashRequestBean.setInfoid(accountId);
        getCashRequestBean.setMoney(money);
        getCashRequestBean.setCode(code);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(getCashRequestBean));
        HttpCallbackDecode<ResultBean> listener = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {

            // Left empty; the outcome is handled in the three-argument overload, which can read
            // the state code.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String stateCode, String stateMsg) {
                super.onDataSuccess(data, stateCode, stateMsg);
                // Only state code "200" counts as success and closes the screen; any other code
                // shows the returned message.
                if("200".equals(stateCode)){
                    AileApplication.showToast(mContext,"已成功申请提现！");
                    finish();
                }else{
                    AileApplication.showToast(mContext,"申请失败"+stateMsg);
                }
            }

            @Override
            public void onFailure(String errorType, String message) {
                super.onFailure(errorType, message);
                AileApplication.showToast(mContext,"请求失败" +errorType);
                L.log(TAG,"请求失败 " + errorType + " " + message);
            }
        };
        // A loading indicator that cannot be cancelled stays up while the withdrawal is in flight.
        listener.setShowTs(true);
        listener.setLoadingCancel(false);
        listener.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("cash/money"), httpParamsBuild.getHttpParams(), listener);
    }


    private void initViews() {
        tv_titleName.setText("平台币提现");
        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        // Only loadAccounts turns the spinner on and off; loadUserInfo runs alongside without
        // touching it.
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccounts();
                loadUserInfo();
            }
        });
        swrefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        etGetNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every keystroke; input below minCash, or unparseable input, shows
                // 0.
                float money = 0;
                try {
                    money = Float.parseFloat(etGetNum.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (money >= minCash) {
                    // The fee is the larger of money*feeRate and minFee. With feeRate 0.01 and
                    // minFee 2, an amount of 100 gives a fee of 1, so minFee applies and 98.0 is
                    // shown. An amount of 500 gives a fee of 5, so 495.0 is shown.
                    if (money * feeRate <= minFee) {
                        tvCash.setText(money - minFee + "");
                    } else {
                        // 保留两位小数
                        tvCash.setText((int) (money * (1 - feeRate) * 100)/100f + "");
                    }
                } else {
                    tvCash.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial load; the two requests complete in any order.
        loadAccounts();
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen account comes back as a serializable extra named "data".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            AccountListBean.CashListBean bean = (AccountListBean.CashListBean) data.getSerializableExtra("data");
            showAccount(bean);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NutCoinChangeMoneyActivity.class);
        context.startActivity(intent);
    }


    /**
     * 获取提现账户
     */
    public void loadAccounts() {
        swrefresh.setRefreshing(true);
        AccountListRequestBean requestBean = new AccountListRequestBean();
        requestBean.setUsername(LoginControl.getUserName());
        // Isdefault 1 is sent with the username; the first entry of the returned list becomes the
        // current account.
        requestBean.setIsdefault(1);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<AccountListBean> listener = new HttpCallbackDecode<AccountListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountListBean data) {
                swrefresh.setRefreshing(false);
                if (data != null) {
                    // Fee settings arrive with the account list, so they are set before
                    // showAccount reads them.
                    feeRate = data.getFee_rate();
                    minFee = data.getFee_min();
                    minCash = data.getCash_min();
                    // The first account in the returned list becomes the current one; an empty
                    // list (no default account) shows the add hint.
                    showAccount(data.getCash_list() == null || data.getCash_list().isEmpty() ? null : data.getCash_list().get(0));
                }else {
                    // Zeroed settings make showAccount hide the fee line.
                    feeRate = 0;
                    minFee = 0;
                    minCash = 0;
                    showAccount(null);
                }
            }

            @Override
            public void onFailure(String errorType, String message) {
                // On failure the spinner stops and the add-account hint is shown. The fee line is
                // hidden even though the previous fee settings are kept.
                L.log(TAG, errorType + " " + message);
                swrefresh.setRefreshing(false);
                showAccount(null);
                tvFee.setVisibility(View.GONE);
            }
        };
        listener.setShowTs(true);
        listener.setLoadingCancel(false);
        // No loading dialog is shown, because the swipe spinner already shows progress.
        listener.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("cash/list"), httpParamsBuild.getHttpParams(), listener);

    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(){
        // An empty base request; no fields are set before it is serialized.
        BaseRequestBean requestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserInfoResultBean> listener = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {

                // Null data leaves balance and mobile as they were; errors are silent because
                // toasts are off and onFailure is not overridden.
                if (data != null) {
                    balance = data.getPtbcnt();
                    tvAccountBalance.setText(balance+"元");
                    mobile = data.getMobile();
                }
            }
        };
        listener.setShowTs(false);
        listener.setLoadingCancel(false);
        listener.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), listener);
    }

    /**
     * 填充提现账户信息
     *
     * @param bean 提现账户，为空时提示添加账户
     */
    public void showAccount(AccountListBean.CashListBean bean) {

        // The fee line appears only when all three settings are nonzero; the rate is printed as
        // feeRate times 100 followed by "%".
        if (feeRate != 0 && minFee != 0 && minCash != 0) {
            tvFee.setVisibility(View.VISIBLE);
            tvFee.setText("手续费" + feeRate * 100 + "%"  + "（最低" + minFee + "元） 提现金额不能低于" + minCash + "元");
        } else {
            tvFee.setVisibility(View.GONE);
        }

        // Null hides the type and number and shows the add-account hint; accountId is not changed
        // on this path.
        if (bean == null) {
            tvAccountType.setVisibility(View.GONE);
            tvAccout.setVisibility(View.GONE);
            tvAccountName.setText("对不起，您还没有选择提现账户，去添加");
            return;
        } else {
            tvAccountType.setVisibility(View.VISIBLE);
            tvAccout.setVisibility(View.VISIBLE);
        }
        accountId = bean.getId();
        String name = bean.getCardname();

        String type = null, number = null;
        // Bank numbers keep their first and last four characters, e.g. "6222021234567890" becomes
        // "6222 **** **** 7890". This requires an account string of at least four characters.
        if ("银行卡".equals(bean.getPaytype())) {
            type = bean.getBankname();
            number = bean.getAccount();
            number = number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4, number.length());
        } else if ("支付宝".equals(bean.getPaytype())) {
            type = "支付宝";
            number = bean.getAccount();
        } else if ("微信".equals(bean.getPaytype())) {
            type = "微信";
            number = bean.getAccount();
        }

        // Any other pay type leaves type and number null, so those two views show empty text.
        tvAccout.setText(number);
        tvAccountType.setText(type);
        tvAccountName.setText(name);

    }
}
