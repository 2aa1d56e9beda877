/*
 * An Android screen for a paid membership card that loads four independent server sections: card
 * status and notes, invite and share statistics, a monthly game task with its game grid, and the
 * purchase tiers shown in a pay dialog. onCreate binds views, builds three popups and the task
 * grid, then fires the loads; onResume, pull-to-refresh and a successful payment fire them again.
 * The buy button checks the saved userId and is_verify strings, and may open a real-name form
 * whose result rewrites is_verify. Sharing runs in a loop: share/detail fills shareData, a dialog
 * posts option events back over EventBus, and onEvents hands the chosen platform to
 * shareToPlatform.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.BlueCrystalRechargeAdapter;
import com.quasanex.app.huov7.adapter.CountSearchAdapter;
import com.quasanex.app.huov7.adapter.GameBlueCrystalAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.ShimingReslutBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BlueCrystalResultBean;
import com.quasanex.app.huov7.model.BlueCrystalShareResultBean;
import com.quasanex.app.huov7.model.BlueTaskResultBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.PaymoneyBlueCraystalResultBean;
import com.quasanex.app.huov7.model.ShareOptionEventlanjingka;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.dialog.ShareOptionDialogUtillanjingka;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.DialogRemendBlueCrystalPay;
import com.quasanex.app.huov7.util.ShanView;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.util.WebViewShowUtils;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackShimingDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.yiqu.huosuapp.wxapi.WxPayPluginActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subscribes to EventBus for String pay tags and share-option events from onCreate until
 * onDestroy. Every network callback writes to its views directly.
 */
public class BlueCrystalActivity extends ImmerseActivity {
    /**
     * Starts the screen with no extras; every section is fetched again on each start, so nothing
     * needs to be passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,BlueCrystalActivity.class);
        context.startActivity(intent);
    }
    /**
     * ButterKnife fills these fields in onCreate right after setContentView, so none of them may
     * be touched before that call.
     */
    @BindView(R.id.srl_blue)
    SwipeRefreshLayout srl_blue;
    @BindView(R.id.loading)
    LoadStatusView loading;
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_shengyuzhanghsu)
    TextView tv_shengyuzhanghsu;
    /**
     * This WebView and the two that follow show the three HTML notes that loadVipInfo reads from
     * the content object.
     */
    @BindView(R.id.tv_daijinjuan_day)
    WebView tv_daijinjuan_day;
    @BindView(R.id.tv_daijinjuan_xinyou)
    WebView tv_daijinjuan_xinyou;
    @BindView(R.id.tv_chongzhihaoyou)
    TextView tv_chongzhihaoyou;
    @BindView(R.id.tv_is_wancheng_share)
    TextView tv_is_wancheng_share;
    @BindView(R.id.tv_xinyourenwu_lingqu)
    TextView tv_xinyourenwu_lingqu;
    @BindView(R.id.tv_is_lingqu_share)
    TextView tv_is_lingqu_share;
    @BindView(R.id.tv_wanchengqingkuang_xinyoutiyan)
    TextView tv_wanchengqingkuang_xinyoutiyan;
    /**
     * Filled by loadShareInfo with the HTML from its datas field.
     */
    @BindView(R.id.tv_daijinjuan_xinyoutiyan)
    WebView tv_daijinjuan_xinyoutiyan;
    @BindView(R.id.webview_vip3)
    WebView webview_vip3;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_chakanyouhuiquan1)
    TextView tv_chakanyouhuiquan1;
    @BindView(R.id.tv_chakanyouhuiquan2)
    TextView tv_chakanyouhuiquan2;
    @BindView(R.id.record_recyclerview)
    RecyclerView record_recyclerview;
    /**
     * Target for both the Glide background image and the shine effect; auto-run is turned off in
     * onCreate, and startShine runs only after card data loads.
     */
    @BindView(R.id.blue_crystal_top)
    ShanView blue_crystal_top;
    @BindView(R.id.tv_yaoqinghaoyou)
    TextView tv_yaoqinghaoyou;
    @BindView(R.id.tv_card_youxiaoqi)
    TextView tv_card_youxiaoqi;
    @BindView(R.id.tv_task_info_number)
    TextView tv_task_info_number;
    @BindView(R.id.tv_task_info_number_gray)
    TextView tv_task_info_number_gray;
    /**
     * Application instance used to read and write the saved userId and is_verify strings that gate
     * the share and buy buttons.
     */
    private AileApplication app;
    /**
     * Built once in onCreate by the init methods and shown again on each use, so their content
     * views are inflated only once.
     */
    private PopupWindow titlePopup;
    private PopupWindow gamePopup;
    private View titlePopupView;
    private View gamePopupView;
    /**
     * These belong to titlePopupView; the help button writes them before showing titlePopup.
     */
    private TextView titleText;
    private TextView contentText;
    /**
     * Null until the first share/detail response that carries data; shareToPlatform and the
     * copy-link case both check for null and show a toast instead.
     */
    ShareResultBean.DateBean shareData;
    /**
     * This same list object is handed to gameAdapter in initRecyclerView, so it is refilled in
     * place with clear and addAll and is never reassigned.
     */
    private ArrayList<BlueTaskResultBean.ListBean>taskList=new ArrayList<>();
    private GameBlueCrystalAdapter gameAdapter;
    /**
     * Every String posted on the bus reaches this method, so only the exact pay-success tag acts.
     * It clears WxPayPluginActivity.payCallbackTag, reloads all three sections, and closes the newest pay
     * dialog if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(String str) {
        if(str.equals("BlueCrystalActivity_pay_success")){
            WxPayPluginActivity.payCallbackTag = "";
            loadVipInfo();
            loadTaskInfo();
            loadShareInfo();
            if (payDialog!=null){
                payDialog.dismiss();
            }
            AileApplication.showToast(BlueCrystalActivity.this,"支付成功");
        }
    }
    /**
     * One handler for all nine bound buttons; the two view-coupon buttons share a branch, and each
     * game-list button sends a different filter flag.
     */
    @OnClick({R.id.iv_titleLeft,R.id.iv_blue_crystal_wenhao,R.id.iv_service,R.id.iv_share,R.id.tv_buy,R.id.tv_bukeyongchakan1,R.id.tv_bukeyongchakan2,R.id.tv_chakanyouhuiquan1,R.id.tv_chakanyouhuiquan2})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_chakanyouhuiquan1:
            case R.id.tv_chakanyouhuiquan2:
                // Opens the wallet screen at position index 1.
                MyWalletActivity.startWithPosition(this,1);
                break;
            case R.id.iv_blue_crystal_wenhao:
                // Text is set before the popup is shown; the content ends in a newline plus
                // padding spaces that add blank space at the bottom of the popup.
                titleText.setText("蓝晶卡说明");
                contentText.setText("" +
                        "1.蓝晶卡生效时间最多12个月\n" +
                        "2.蓝晶卡属于虚拟产品，售出后不予退还，请知悉\n" +
                        "                            ");
                // Shown at the center of the window, with tv_buy supplying only the window.
                showPopup(titlePopup, tv_buy, Gravity.CENTER);
                break;
            case R.id.iv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.iv_share:
                // A null or empty userId counts as logged out and sends the user to login with an
                // empty argument; only logged-in users reach the share request.
                if(app.readString("userId")==null||app.readString("userId").length()<=0) {
                    LoginActivity.start(BlueCrystalActivity.this, "");
                }else {
                    loadShareDetail();
                }
                break;
            case R.id.tv_buy:
                // Checks run in order: login, then verification state, then the purchase list
                // request.
                if(app.readString("userId")==null||app.readString("userId").length()==0) {
                    LoginActivity.start(BlueCrystalActivity.this, "");
                    return;
                }
                        // A saved value of "1" opens the real-name form instead of buying.
                        // verifyRealName writes "1" again after a failed check and "2" after a
                        // passed one.
                        if(app.readString("is_verify").equals("1")){
                            showPopup(realNamePopup,webview_vip3,Gravity.CENTER);
                            return;
                        }else if ((!app.readString("is_verify").equals("2"))&&(app.readString("is_verify").equals("-1"))){
                            LoginActivity.start(BlueCrystalActivity.this, "");
                            return;
                        }
                        // The pay dialog appears only after this request answers; see
                        // loadVipPayList.
                        loadVipPayList();

                break;
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_bukeyongchakan1:
                // The first argument sets vip_coupon and the second sets vip_newgame, so each
                // button asks for a list filtered by a different flag.
                loadGameList("1","");
                break;
            case R.id.tv_bukeyongchakan2:
                loadGameList("","1");
                break;
        }
    }
    /**
     * The popup is placed by gravity in the anchor's window with zero offsets, so the anchor
     * decides the window, not the position.
     */
    public  void showPopup(PopupWindow popupWindow,View anchorView,int type){
        anchorView.getLocationOnScreen(new int[2]);
        popupWindow.showAtLocation(anchorView, type, 0,0 );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_crystal);
        // Binding must come before any later step that reads a view field.
        ButterKnife.bind(this);
        // Registration here is matched by the unregister in onDestroy; without it, the pay tag and
        // share-option events would never reach this screen.
        EventBus.getDefault().register(this);
        app = (AileApplication) this.getApplication();
        blue_crystal_top.setAutoRun(false);
        // All three popups and the task grid are built before the first request, because the task
        // callback calls gameAdapter and the other handlers show these popups.
        initTitlePopup();
        initGamePopup();
        initRealNamePopup();
        initRecyclerView();
        // Only loadVipInfo's callbacks swap this out, to the content view or the fail view; the
        // other two requests leave it as it is.
        loading.showLoadingView();
        // onResume runs after onCreate, so on first launch each of these three requests is sent a
        // second time right away.
        loadVipInfo();
        loadShareInfo();
        loadTaskInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later bus events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the card state. The same path string is used to sign the parameters and to build the
     * URL. The callback fills the three note WebViews, the background, the remaining count and the
     * expiry fields.
     */
    private void loadVipInfo() {
        HttpParams params = AppApi.createSignedParams("Vip/mem_vip");
        NetRequest request= NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("Vip/mem_vip"), new HttpJsonOnDataSuccessCallBackDialog<BlueCrystalResultBean>() {
            @Override
            public void onDataSuccess(BlueCrystalResultBean bean) {
                // Only the bean and its data object are checked; getContent() is used as returned.
                if(bean!=null&&bean.getData()!=null){
                    WebViewShowUtils webViewShowUtils=new WebViewShowUtils();
                    webViewShowUtils.loadContent(tv_daijinjuan_day,bean.getData().getContent().getVipNote1());
                    webViewShowUtils.loadContent(tv_daijinjuan_xinyou,bean.getData().getContent().getVipNote2());
                    webViewShowUtils.loadContent(webview_vip3,bean.getData().getContent().getVipNote3());
                    String imgUrl = bean.getData().getBg();
                    // The image is loaded into the ShanView, and the shine starts further down in
                    // this branch.
                    Glide.with(BlueCrystalActivity.this.mContext).load(imgUrl).into(blue_crystal_top);
                    tv_shengyuzhanghsu.setText("剩余可购买张数："+bean.getData().getRemain());
                    // A null, "0" or empty expiry means no active card, so both view-coupon
                    // buttons are hidden and made unclickable. Any other string is shown after the
                    // prefix and turns the buy button into renewal. This branch doesn't reset the
                    // expiry label or the buy label.
                    if(bean.getData().getVip_expire_time()==null||bean.getData().getVip_expire_time().equals("0")||bean.getData().getVip_expire_time().equals("")) {
                        tv_chakanyouhuiquan1.setClickable(false);
                        tv_chakanyouhuiquan2.setClickable(false);
                        tv_chakanyouhuiquan1.setVisibility(View.INVISIBLE);
                        tv_chakanyouhuiquan2.setVisibility(View.INVISIBLE);
                    }else {
                        tv_card_youxiaoqi.setText("有效期至："+bean.getData().getVip_expire_time());
                        // Only this branch changes the buy label; a later response with no expiry
                        // leaves "续费" in place.
                        tv_buy.setText("续费");
                        tv_chakanyouhuiquan1.setClickable(true);
                        tv_chakanyouhuiquan2.setClickable(true);
                        tv_chakanyouhuiquan1.setVisibility(View.VISIBLE);
                        tv_chakanyouhuiquan2.setVisibility(View.VISIBLE);
                    }

                    // The refresh spinner stops on every path of this request: both data branches
                    // and both failure callbacks.
                    srl_blue.setRefreshing(false);
                    loading.showContentView();
                    blue_crystal_top.startShine();
                }else {
                    srl_blue.setRefreshing(false);
                    loading.showContentView();
                }
            }

            // Transport failure: shows the fail state without a toast, unlike onDataFailure.
            @Override
            public void onFailure(int errorCode, String msg,String json) {
                srl_blue.setRefreshing(false);
                loading.showFailView();
            }
            // A toast appears only when the body parses and its code is not 200. Bad JSON or
            // missing fields are ignored. The spinner stops and the loading view shows the fail
            // state on this path.
            @Override
            public void onDataFailure(int code, String msg, String json) {
                srl_blue.setRefreshing(false);
                loading.showFailView();
                JSONObject jsonObject;
                try {
                    jsonObject=new JSONObject(json);
                    if (jsonObject.getInt("code")!=200){
                        AileApplication.showToast(BlueCrystalActivity.this,jsonObject.get("msg").toString());
                    }
                }catch (Exception e){

                }

            }
        });
    }
    /**
     * Fetches the invite statistics; only a null bean is checked here, and getData() is used as
     * returned.
     */
    private void loadShareInfo() {
        HttpParams params = AppApi.createSignedParams("Vip/shareuser");
        NetRequest request= NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("Vip/shareuser"), new HttpJsonOnDataSuccessCallBackDialog<BlueCrystalShareResultBean>() {
            @Override
            public void onDataSuccess(BlueCrystalShareResultBean  bean) {
                // A non-null bean overwrites the HTML note, the status, the fulfilled count, the
                // invited members and the paid members.
                if(bean!=null){
                    WebViewShowUtils webViewShowUtils=new WebViewShowUtils();
                    webViewShowUtils.loadContent(tv_daijinjuan_xinyoutiyan,bean.getData().getDatas());
                    // The server string is shown as it is. Its color depends on an exact match
                    // with "已发放": that text gets the theme text color, and any other value gets
                    // the theme red.
                    tv_is_lingqu_share.setText(bean.getData().getIs_mem());
                    if(bean.getData().getIs_mem().equals("已发放")){
                        tv_is_lingqu_share.setTextColor(getResources().getColor(R.color.bg_theme_txt));
                    }else {
                        tv_is_lingqu_share.setTextColor(getResources().getColor(R.color.bg_theme_red));
                    }
                    tv_is_wancheng_share.setText(bean.getData().getFulfill());
                    tv_yaoqinghaoyou.setText(bean.getData().getMembers());
                    tv_chongzhihaoyou.setText(bean.getData().getPay());
                }else {
                    // Only these two labels are cleared; the member and pay counts keep their
                    // earlier text.
                    tv_is_lingqu_share.setText("");
                    tv_is_wancheng_share.setText("");
                }
            }

            // Both failure callbacks do nothing, so a failed refresh leaves the earlier values on
            // screen.
            @Override
            public void onFailure(int errorCode, String msg, String json) {

            }

            @Override
            public void onDataFailure(int code, String msg, String json) {

            }
        });
    }
    /**
     * Fetches the task description and its game list, which feed the header texts and the shared
     * taskList.
     */
    private void loadTaskInfo() {
        HttpParams params = AppApi.createSignedParams("Vip/activity");
        NetRequest request= NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("Vip/activity"), new HttpJsonOnDataSuccessCallBackDialog<BlueTaskResultBean>() {
            @Override
            public void onDataSuccess(BlueTaskResultBean  bean) {
                if(bean!=null&&bean.getData()!=null){
                    // Builds the task sentence from task_info. For example, days "3", reward "2"
                    // and reward_money "5" give "…完成3天新游体验任务，次日0点即可获得2张5元蓝晶新游任务优惠券", with date
                    // placed first.
                    tv_task_info_number.setText(bean.getData().getTask_info().getDate()+"完成"+bean.getData().getTask_info().getDays()+"天新游体验任务，次日0点即可获得"+bean.getData().getTask_info().getReward()+"张"+bean.getData().getTask_info().getReward_money()+"元蓝晶新游任务优惠券");
                    tv_task_info_number_gray.setText("（优惠券有效期"+bean.getData().getTask_info().getExpire_day()+"天，蓝晶卡未生效也可以完成任务，生效后次日发放当月奖励）");
                    // Shows finished over required days; finish "1" and days "3" give "完成情况：1/3天".
                    tv_wanchengqingkuang_xinyoutiyan.setText("完成情况："+bean.getData().getFinish()+"/"+bean.getData().getTask_info().getDays()+"天");
                    // Only an is_get of exactly "0" shows the reward as not yet issued; any other
                    // string shows it as issued.
                    tv_xinyourenwu_lingqu.setText((bean.getData().getIs_get().equals("0")?"奖励：未发放":"奖励：已发放"));
                }
                // A response with no list empties the grid, so games from an earlier load are not
                // left on screen.
                if(bean!=null&&bean.getData()!=null&&bean.getData().getList()!=null){
                    taskList.clear();
                    taskList.addAll(bean.getData().getList());
                    gameAdapter.notifyDataSetChanged();
                }else {
                    taskList.clear();
                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg,String json) {

            }
            // Shows the server msg only when the body parses and its code is not 200; a parse
            // error is dropped silently.
            @Override
            public void onDataFailure(int code, String msg, String json) {
                try {
                JSONObject jsonObject=new JSONObject(json);
                if(jsonObject.getInt("code")!=200){
                    AileApplication.showToast(BlueCrystalActivity.this,jsonObject.get("msg").toString());
                }
                }catch (Exception e){

                }

            }

        });
    }
    /**
     * Holds only the dialog from the latest tier request; each success replaces it, and the
     * pay-success event dismisses it.
     */
    private DialogRemendBlueCrystalPay payDialog;
    /**
     * This list is handed to each new pay dialog and refilled in place, so one object is shared
     * across all dialogs.
     */
    ArrayList<PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean> payItems = new ArrayList<>();
    private int selectedIndex;
    /**
     * Requests the purchase tiers, preselects the first one, then always opens a new pay dialog,
     * even when the list comes back empty.
     */
    private void loadVipPayList() {
        HttpParams params = AppApi.createSignedParams("Vip/vip");
        NetRequest request= NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("Vip/vip"), new HttpJsonOnDataSuccessCallBackDialog<PaymoneyBlueCraystalResultBean>() {
            @Override
            public void onDataSuccess(PaymoneyBlueCraystalResultBean  bean) {
                if(bean!=null&&bean.getData()!=null) {
                    payItems.clear();
                    payItems.addAll(bean.getData());
                    // With tiers, the first one is marked checked; for example, three returned
                    // items leave item 0 checked and selectedIndex at 0. The new beans replace the
                    // old ones, so no earlier check flag carries over.
                    if(payItems.size()>0){
                        payItems.get(0).setCheck(true);
                        selectedIndex=0;
                    }
                    if (rechargeAdapter!=null){
                        rechargeAdapter.notifyDataSetChanged();
                    }
                }else {
                    payItems.clear();
                    if (rechargeAdapter!=null){
                        rechargeAdapter.notifyDataSetChanged();
                    }
                }

                 // Built on every successful response. The 0 argument and the shared payItems list
                 // are passed to the dialog.
                 payDialog = new DialogRemendBlueCrystalPay(BlueCrystalActivity.this.mContext,BlueCrystalActivity.this,0,payItems);
                 payDialog.show();
                // After a payment reported through the dialog, all three sections reload; this
                // path doesn't dismiss the dialog, unlike the String event path.
                payDialog.setClickListener(new DialogRemendBlueCrystalPay.ClickInterface() {
                    @Override
                    public void onPaySuccess() {
                        loadVipInfo();
                        loadShareInfo();
                        loadTaskInfo();
                    }
                });
                }
            @Override
            public void onDataFailure(int code, String msg, String json) {
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    if(jsonObject.getInt("code")!=200){
                        AileApplication.showToast(BlueCrystalActivity.this,jsonObject.get("msg").toString());
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(int errorCode, String msg,String json) {

            }
        });
    }
    BlueCrystalRechargeAdapter rechargeAdapter;
    ArrayList<GameBean> games = new ArrayList<>();
    private CountSearchAdapter searchAdapter;
    /**
     * Sets up the four-column task grid and the pull-to-refresh handler.
     */
    private void initRecyclerView() {
        GridLayoutManager m = new GridLayoutManager(this, 4);
        gameAdapter = new GameBlueCrystalAdapter(this, taskList);
        record_recyclerview.setLayoutManager(m);
        record_recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    Intent intent = new Intent(mContext, GameDetailActivityBTV2.class);
                    // The position indexes taskList directly, which lines up because the adapter
                    // was built on that same list.
                    intent.putExtra("gameId", taskList.get(position).getGame_id());
                    intent.putExtra("fromPage", 0);
                    startActivity(intent);
                }
            }
        });
        // Only the callbacks of loadVipInfo stop the spinner.
        srl_blue.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVipInfo();
                loadTaskInfo();
                loadShareInfo();
            }
        });
    }
    /**
     * Builds the help popup once. Its width is 80 percent of the screen width, so 1080 pixels give
     * 864. Its height wraps its content, and it is focusable.
     */
    public void initTitlePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width, not the height, in pixels is the base for the popup width.
        int window_height = dm.widthPixels;
        int pop_width = (int) (window_height * 0.8);
        titlePopupView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_text_title_popwindow, null);
        titlePopup = new PopupWindow(titlePopupView, pop_width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        titlePopup.setContentView(titlePopupView);
        titleText = (TextView) titlePopupView.findViewById(R.id.tv_title);
        contentText=(TextView) titlePopupView.findViewById(R.id.tv_content);
    }
    /**
     * Builds the game list popup at 95 percent of the screen width, so 1080 pixels give 1026. Its
     * grid adapter shares the games list that loadGameList refills.
     */
    public void initGamePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int window_height = dm.widthPixels;
        int pop_width = (int) (window_height * 0.95);
        gamePopupView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_bukeyonglanjingkadajinquanyouxichakan, null);
        // Focusable, like the other popups; tv_dmiss is wired below to close it.
        gamePopup = new PopupWindow(gamePopupView, pop_width,ViewGroup.LayoutParams.WRAP_CONTENT , true);
        gamePopup.setContentView(gamePopupView);
        TextView dmiss = (TextView) gamePopupView.findViewById(R.id.tv_dmiss);
        dmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamePopup.dismiss();
            }
        });
        RecyclerView gameRecycleView = (RecyclerView) gamePopupView.findViewById(R.id.recyclerview);
        GridLayoutManager m = new GridLayoutManager(this, 4);
        searchAdapter = new CountSearchAdapter(mContext, games);
        gameRecycleView.setLayoutManager(m);
        gameRecycleView.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_parent) {
                    Intent intent = new Intent(mContext, GameDetailActivityBTV2.class);
                    // These items come from the game/list response, so the id is read through
                    // getGameid rather than the task bean's getGame_id.
                    intent.putExtra("gameId", games.get(position).getGameid());
                    intent.putExtra("fromPage", 0);
                    startActivity(intent);
                }
            }
        });
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 分享弹层
     */
    private void loadShareDetail() {
        // A blocking wait dialog shows during the request, and every callback path dismisses it.
        final LoadWaitDialogUtil waitDialog=new LoadWaitDialogUtil(true,"加载中...");
        waitDialog.show(BlueCrystalActivity.this);
        HttpParams httpParams= AppApi.createSignedParams("share/detail");
        // Tags the request with the SDK's app id from SdkConstant.
        httpParams.put("gameid", SdkConstant.HS_APPID);
        httpParams.put(" user_vip","1");
        NetRequest request= NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean shareResultBean) {
                waitDialog.dismiss();
                // Server code "1002" on a data response sends the user to login before any share
                // data is stored.
                if (shareResultBean.getCode().equals("1002")){
                    LoginActivity.start(BlueCrystalActivity.this, "");
                    return;
                }
                if(shareResultBean!=null&&shareResultBean.getData()!=null){
                    // Stored before the dialog opens, so the share options that come back later
                    // through onEvents can read it.
                    shareData = shareResultBean.getData();
                    // Posts the data bean on the bus for any subscriber of that type; this class
                    // has no subscriber for it.
                    EventBus.getDefault().post(shareResultBean.getData());
                    // The dialog's choices come back as ShareOptionEventlanjingka events, which
                    // onEvents handles.
                    new ShareOptionDialogUtillanjingka().show(BlueCrystalActivity.this.mContext);

                }
            }

            @Override
            public void onFailure(int errorCode, String msg,String json) {
                super.onFailure(errorCode, msg,json);
                // Both failure paths send error code 1002 to login. In onFailure the base handler
                // runs first; in onDataFailure it runs only for other codes.
                if (errorCode==1002){
                    LoginActivity.start(BlueCrystalActivity.this, "");
                }
                waitDialog.dismiss();
            }

            @Override
            public void onDataFailure(int errorCode, String msg,String json) {
                if (errorCode==1002){
                    LoginActivity.start(BlueCrystalActivity.this, "");
                }else {
                    super.onDataFailure(errorCode,msg,json);
                }
                waitDialog.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen after the user comes back from login, the wallet or
        // a payment screen.
        loadVipInfo();
        loadTaskInfo();
        loadShareInfo();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(ShareOptionEventlanjingka action) {
        // Types 7 to 11 choose a platform name for shareToPlatform, 12 copies the link, and any
        // other type is ignored.
        switch (action.type) {
            case 7:// 分享到新浪微博
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 8:// 分享到微信
                shareToPlatform(Wechat.NAME);
                break;
            case 9:// 分享到朋友圈
                shareToPlatform(WechatMoments.NAME);
                break;
            case 10:// 分享到QQ好友
                shareToPlatform(QQ.NAME);
                break;
            case 11:// 分享到QQ空间
                shareToPlatform(QZone.NAME);
                break;
            // Copies the share url as shareData holds it; the default address used in
            // shareToPlatform is not applied here.
            case 12: {// 复制链接
                if (shareData != null) {
                    BaseAppUtil.copyToClipboard(mContext, shareData.getUrl());
                    AileApplication.showToast(mContext,"链接已复制到剪贴板");
                } else {
                    AileApplication.showToast(mContext,"暂未获取到分享信息，请稍后再试");
                }
            }
            break;
        }
    }
    /**
     * 实名认证弹窗参数
     */
    private PopupWindow realNamePopup;
    /**
     * The name and card-number inputs live in this view; they are cleared only after a successful
     * check.
     */
    private View realNamePopupView;
    EditText nameInput,cardNumberInput;
    /**
     * Takes the card number first and the name second, in that order, as the submit handler passes
     * them. It posts the real-name check to the identify endpoint and stores the result in
     * is_verify.
     */
    private void verifyRealName(String mCardNumber, String mUsername) {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // Fixed app_id and type values are sent with the name and the id-card number.
        httpParamsBuild.getHttpParams().put("app_id", "100");
        httpParamsBuild.getHttpParams().put("type", "1");
        httpParamsBuild.getHttpParams().put("realname", mUsername);
        httpParamsBuild.getHttpParams().put("idcard", mCardNumber);
        // The callback is built with the auth key from the same HttpParamsBuild that holds the
        // parameters.
        HttpCallbackShimingDecode<ShimingReslutBean> httpCall = new HttpCallbackShimingDecode<ShimingReslutBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShimingReslutBean data) {
                // In this overload, a code of 0 shows a failure toast. Any other code clears both
                // inputs and closes the form, without changing is_verify.
                if(data.getCode()==0){
                    AileApplication.showToast(BlueCrystalActivity.this,"实名认证失败");
                }else {
                    nameInput.setText("");
                    cardNumberInput.setText("");
                    realNamePopup.dismiss();
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                AileApplication.showToast(BlueCrystalActivity.this, msg);
            }
            @Override
            public void onDataSuccess(ShimingReslutBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                AileApplication.showToast(BlueCrystalActivity.this, msg);
                // In this overload, code "1" saves is_verify as "2", so the buy button skips the
                // form from then on. Any other code saves "1", so the next tap on buy opens the
                // form again.
                if (code.equals("1")){
                    app.saveString("is_verify","2");
                    nameInput.setText("");
                    cardNumberInput.setText("");
                    realNamePopup.dismiss();
                }else {
                    app.saveString("is_verify","1");
                }

            }
        };
        // Turns off the callback's own toast and loading dialog; the toasts in this callback are
        // the only feedback the user gets.
        httpCall.setShowTs(false);
        httpCall.setLoadingCancel(false);
        httpCall.setShowLoading(false);
        // Posted with RxVolley directly, to a URL built by getApiUrl rather than getApiUrlV7 like
        // the other requests.
        RxVolley.post(AppApi.getApiUrl("index.php/wap/identify/set"), httpParamsBuild.getHttpParams(), httpCall);
    }
    /**
     * Builds the real-name form once at 90 percent of the screen width, so 1080 pixels give 972.
     * Its close and submit buttons get shared styles and handlers.
     */
    public void initRealNamePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int window_height = dm.widthPixels;
        int pop_width = (int) (window_height * 0.9);
        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        realNamePopupView = inflater.inflate(R.layout.dialog_shiming_renzheng, null);
        nameInput=(EditText)realNamePopupView.findViewById(R.id.et_name);
        cardNumberInput=(EditText)realNamePopupView.findViewById(R.id.et_card_number);
        // 创建PopupWindow对象
        realNamePopup = new PopupWindow(realNamePopupView, pop_width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        realNamePopup.setContentView(realNamePopupView);
        // 需要设置一下此参数，点击外边可消失
        realNamePopup.setOutsideTouchable(true);
        // Outside touches and focus are both turned on, so a tap outside or the back key closes
        // the form.
        realNamePopup.setFocusable(true);
        realNamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        TextView dialog_close = (TextView)realNamePopupView.findViewById(R.id.dialog_close);
        TextView dialog_submit=(TextView)realNamePopupView.findViewById(R.id.dialog_submit);
        LinearLayout ll_name_real = (LinearLayout)realNamePopupView.findViewById(R.id.ll_name_real);
        LinearLayout ll_idcard_real=(LinearLayout)realNamePopupView.findViewById(R.id.ll_idcard_real);
        BgColorUtils.setCircleButtonStyle(0,dialog_close,mContext);
        BgColorUtils.setCircleButtonStyle(0,dialog_submit,mContext);
        BgColorUtils.setHomeItemBackground(0,ll_name_real,mContext);
        BgColorUtils.setHomeItemBackground(0,ll_idcard_real,mContext);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNamePopup.dismiss();
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is sent as typed, with no empty check before the request.
                verifyRealName(cardNumberInput.getText().toString(), nameInput.getText().toString());
            }
        });
    }

    /**
     * Asks game/list for the games flagged by one of two filters; the buttons pass "1" in exactly
     * one of them. The popup opens after the response arrives.
     */
    public void loadGameList(String vipCoupon, String newgame) {
        HttpParams params = AppApi.createSignedParams("game/list");
        params.put("vip_coupon",vipCoupon);
        params.put("vip_newgame",newgame);
        // An offset of "10000" is sent as a fixed value with every call.
        params.put("offset","10000");
        NetRequest request= NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList gameBeanList) {
                // Both branches refresh the grid and open the popup, so an empty or missing list
                // still shows the popup with no games.
                if(gameBeanList!=null&&gameBeanList.getData()!=null&&gameBeanList.getData().getList()!=null){
                    games.clear();
                    games.addAll(gameBeanList.getData().getList());
                    searchAdapter.notifyDataSetChanged();
                    showPopup(gamePopup,tv_buy,Gravity.CENTER);
                }else {
                    games.clear();
                    searchAdapter.notifyDataSetChanged();
                    showPopup(gamePopup,tv_buy,Gravity.CENTER);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg,String json) {
                // Both failure paths show the msg given to the callback, and the popup stays
                // closed.
                AileApplication.showToast(BlueCrystalActivity.this,msg);
            }
            @Override
            public void onDataFailure(int errorCode, String msg,String json) {
                AileApplication.showToast(BlueCrystalActivity.this,msg);
            }
        });
    }
    /**
     * 分享到各个平台
     * @param platName
     */
    private void shareToPlatform(String platName) {
        // Needs shareData from an earlier share/detail response; without it, only a toast is
        // shown.
        if (shareData == null) {
            AileApplication.showToast(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent event = new ShareDataEvent();
        // Fills in empty fields: no text becomes an empty string, no title becomes the app name,
        // and no url becomes a fixed default address for both titleUrl and url.
        event.shareText=TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        event.title=TextUtils.isEmpty(shareData.getTitle()) ? getString(R.string.app_name) : shareData.getTitle();
        event.titleUrl=TextUtils.isEmpty(shareData.getUrl()) ? "http://api.portal.example" : shareData.getUrl();
        event.url=!TextUtils.isEmpty(shareData.getUrl()) ? shareData.getUrl() : "http://api.portal.example";
        //分享的平台名称
        event.platformName=platName;
        event.imageResId= R.mipmap.ic_launcher;
        // The share title is set statically before the share object is made.
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        // Shares through the application context, so the share call holds no reference to this
        // activity.
        shareUtil.share(mContext.getApplicationContext(), event, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                // Only success gives feedback; errors and cancels are silent.
                AileApplication.showToast(BlueCrystalActivity.this,"分享成功");
                String str = "分享成功！：" + hashMap;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
    }
}
