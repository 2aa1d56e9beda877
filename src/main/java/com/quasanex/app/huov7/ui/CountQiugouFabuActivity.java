/*
 * Form for posting or editing a wanted-account request. When the launch intent carries a
 * wanted-account bean with a game name, the screen fills in its fields, locks the game picker and
 * later sends an edit. Otherwise the user picks a game through the search screen, whose result
 * arrives in onActivityResult, and the form is published as new. The publish and edit paths both
 * check the three text fields in a fixed order, serialize a request bean to JSON and post it
 * signed. Any decoded reply shows the server message, posts a shop-list refresh event and closes
 * the screen. A transport failure shows the message and posts the event but leaves the form open.
 * fromPage selects the theme colours applied through BgColorUtils.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.QiugouListBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

import org.greenrobot.eventbus.EventBus;

/**
 * 求购发布
 */
public  class CountQiugouFabuActivity extends ImmerseActivity {
    @BindView(R.id.ll_txt_game_name)
    LinearLayout ll_txt_game_name;
    @BindView(R.id.ll_game_name)
    LinearLayout ll_game_name;
    @BindView(R.id.ll_fabuqiu_top_bk)
    LinearLayout ll_fabuqiu_top_bk;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;



    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Application instance, used by the customer-service click to read the stored user id.
     */
    private AileApplication app;
    //发布账号，游戏ID
    private String gameId;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.sc_bk)
    ScrollView sc_bk;

    /**
     * Non-null with a game name means edit mode; the id it carries becomes want_id in
     * editWantAccount.
     */
    private QiugouListBean.QiuGoubean qiugouBean=null;
    /**
     * Theme selector passed to every BgColorUtils call; 2 is used when the intent has no
     * "fromPage" extra.
     */
    private int fromPage=2;

    /**
     * Each check runs in order and the first empty value shows its toast and returns without a
     * request; only zero length counts as empty, so blank spaces pass.
     */
    private void publishWantAccount(String gameId, String server, String price, String description) {
        if (null == gameId || gameId.length() < 1) {
            AileApplication.showToast(this, "请先选择游戏！");
            return;
        }
        if (null == server || server.length() < 1) {
            AileApplication.showToast(this, "请输入区服！");
            return;
        }
        if (null == price || price.length() < 1) {
            AileApplication.showToast(this, "请输入期望价格！");
            return;
        }
        if (null == description || description.length() < 1) {
            AileApplication.showToast(this, "请输入账号要求！");
            return;
        }
        RequestBeanBaseRequestBean.FabuQiugouBean bean = new RequestBeanBaseRequestBean.FabuQiugouBean();
        bean.setGame_id(gameId);
        bean.setServer(server);
        bean.setPrice(price);
        bean.setDescription(description);
        // The bean is serialized to JSON and wrapped by HttpParamsBuild, which supplies both the
        // post parameters and the authkey the callback needs.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> httpCallBack = new HttpCallbackDecode<ResultBean>(CountQiugouFabuActivity.this, httpParamsBuild.getAuthkey()) {
            // Left empty; the three-argument overload below is the one that acts on the reply.
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean result, String status, String msg) {

                // Both branches show the same server message; the status only matters if the
                // branches are made to differ.
                if ("200".equals(status)) {
                    AileApplication.showToast(CountQiugouFabuActivity.this, msg);

                } else {
                    AileApplication.showToast(CountQiugouFabuActivity.this, msg);

                }
                // The refresh event is posted before finish, so a listening shop list reloads
                // whether the server accepted the request or not.
                EventBus.getDefault().post(new ShopListRefreshEvent());
                CountQiugouFabuActivity.this.finish();

            }

            @Override
            public void onFailure(String errCode, String msg) {
                // No finish here, so the form keeps its input and the user can submit again.
                AileApplication.showToast(CountQiugouFabuActivity.this, msg);
                EventBus.getDefault().post(new ShopListRefreshEvent());

            }
        };
        // Sets the callback's display flags: showShowTs, the loading display and
        // setLoadingCancel(false) are configured before the post starts.
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/want_account"), httpParamsBuild.getHttpParams(), httpCallBack);
    }

// 点击事件
    @OnClick({R.id.iv_back,R.id.iv_kefu,R.id.tv_game_name,R.id.tv_commit,R.id.ll_game_name,R.id.ll_txt_game_name})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kefu:
                // All three conditions must hold, including a stored userId longer than one
                // character; otherwise the login screen opens instead of customer service.
                if (AppLoginControl.isLoggedIn()&&LoginControl.getToken()!=null&&app.readString("userId").length()>1) {
                    WXCustomerServiceUtil.contactCustomerService(mContext);
                }else {
                    LoginActivity.start(mContext, "");
                }
                break;
            // The three game-name views share one action, opening the search screen; its pick
            // returns through onActivityResult, which accepts request code 2 with result code 1.
            case R.id.ll_game_name:
            case R.id.ll_txt_game_name:
            case R.id.tv_game_name:
                SearchActivity.start(CountQiugouFabuActivity.this,2,2,1);
                break;
            case R.id.tv_commit:
                //发布账号
                if (null!=qiugouBean&&null!=qiugouBean.getGamename()){ //是否修改传入
                    editWantAccount(etServer.getText().toString(), etPrice.getText().toString(), etDesc.getText().toString());
                }else {
                    publishWantAccount(gameId, etServer.getText().toString(), etPrice.getText().toString(), etDesc.getText().toString());
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 1) {
            // The picked game arrives as a parcelable SelectGameEvent; its name is shown and its
            // id replaces gameId for the next publish.
            SelectGameEvent gameEvent = data.getParcelableExtra("SelectGameEvent");
            tvGameName.setText(gameEvent.getGameName());
            gameId = gameEvent.getGameId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_qiugou_fabu);
        ButterKnife.bind(this);
        app = (AileApplication)(this.getApplication());
        // start() writes "qiuGoubean" and "fromPage"; gameId is never passed in, so a new request
        // always needs a pick on screen.
        qiugouBean = getIntent().getParcelableExtra("qiuGoubean");
        fromPage = getIntent().getIntExtra("fromPage",2);
        // ButterKnife has already set click listeners, which makes these views clickable; setting
        // them unclickable after bind is what blocks taps in edit mode.
        if (null!=qiugouBean&&null!=qiugouBean.getGamename()){ //是否修改传入
            ll_txt_game_name.setClickable(false);
            ll_game_name.setClickable(false);
            tvGameName.setClickable(false);
            tvGameName.setText(qiugouBean.getGamename());
            etServer.setText(qiugouBean.getServer());
            etPrice.setText(qiugouBean.getPrice());
            etDesc.setText(qiugouBean.getDescription());
            // The button text switches in edit mode; the click handler decides the request type
            // from qiugouBean again.
            tv_commit.setText("修改信息");
        }else {
            ll_txt_game_name.setClickable(true);
            ll_game_name.setClickable(true);
            tvGameName.setClickable(true);

        }

        // Applies fromPage colours to the title bar, each form row, the scroll background and the
        // commit button's shape and text.
        BgColorUtils.setTitleBackground(fromPage,ll_fabuqiu_top_bk,CountQiugouFabuActivity.this);
        BgColorUtils.setHomeItemBackground(fromPage,ll_txt_game_name,CountQiugouFabuActivity.this);
        BgColorUtils.setHomeItemBackground(fromPage,ll_service,CountQiugouFabuActivity.this);
        BgColorUtils.setHomeItemBackground(fromPage,ll_price,CountQiugouFabuActivity.this);
        BgColorUtils.setHomeItemBackground(fromPage,sc_bk,CountQiugouFabuActivity.this);
        BgColorUtils.setHomeItemBackground(fromPage,llDesc,CountQiugouFabuActivity.this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_commit, CountQiugouFabuActivity.this);
        BgColorUtils.setTextColorByTheme(fromPage, tv_commit,  CountQiugouFabuActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
/*
 * 修改求购信息
 * */
    private void editWantAccount(String server, String price, String description) {
        if (null == server || server.length() < 1) {
            AileApplication.showToast(this, "请输入区服！");
            return;
        }
        if (null == price || price.length() < 1) {
            AileApplication.showToast(this, "请输入期望价格！");
            return;
        }
        if (null == description || description.length() < 1) {
            AileApplication.showToast(this, "请输入账号要求！");
            return;
        }
        RequestBeanBaseRequestBean.FabuQiugouBean bean = new RequestBeanBaseRequestBean.FabuQiugouBean();
        bean.setWant_id(qiugouBean.getId()+"");
        bean.setServer(server);
        bean.setPrice(price);
        bean.setDescription(description);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> httpCallBack = new HttpCallbackDecode<ResultBean>(CountQiugouFabuActivity.this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean result, String status, String msg) {

                if ("200".equals(status)) {
                    AileApplication.showToast(CountQiugouFabuActivity.this, msg);

                } else {
                    AileApplication.showToast(CountQiugouFabuActivity.this, msg);

                }
                EventBus.getDefault().post(new ShopListRefreshEvent());
                CountQiugouFabuActivity.this.finish();

            }

            @Override
            public void onFailure(String errCode, String msg) {
                AileApplication.showToast(CountQiugouFabuActivity.this, msg);

                EventBus.getDefault().post(new ShopListRefreshEvent());

            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(true);
        // Same reply handling as publishing, but posted to the edit endpoint.
        RxVolley.post(AppApi.getApiUrlV7("deal/account/edit_account"), httpParamsBuild.getHttpParams(), httpCallBack);
    }

    /*
        * start启动
        *
        * @param context 上下文
        */
    public static void start(Context context, QiugouListBean.QiuGoubean qiuGoubean,int fromPage) {
        // A null qiuGoubean opens the form in publish mode; fromPage picks the colour theme.
        Intent starter = new Intent(context, CountQiugouFabuActivity.class);
        starter.putExtra("fromPage",fromPage);
        starter.putExtra("qiuGoubean", qiuGoubean);
        context.startActivity(starter);
    }
}
