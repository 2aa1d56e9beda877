/*
 * Shows the user's platform-coin balance, a top list of time-limited coupons and a list of
 * per-game coin entries, with popups for help text and for expiry details. onCreateViewLazy builds
 * both popups, binds the adapters to the shared lists and click handlers, then calls
 * requestPageData(1). requestPageData posts to user/money/content and fills the balance texts and
 * gmMoneyList. In its three-argument success callback it then calls loadCoinInfo, whatever the
 * status, and loadCoinInfo refills coinList and stops the swipe spinner. Expiry rows come either
 * from the already loaded gmMoneyList entry or from loadExpireTime's request. Both paths write
 * into expireTimeList, which backs the record popup.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyWalletNutCoinAdapter;
import com.quasanex.app.huov7.adapter.MyWalletNutCoinTopAdapter;
import com.quasanex.app.huov7.adapter.YouxiaoqiAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LimitTimeRequestBean;
import com.quasanex.app.huov7.model.MyWalletNutCoinBean;
import com.quasanex.app.huov7.model.NutCoinPageResultBean;
import com.quasanex.app.huov7.ui.NutCoinChangeMoneyActivity;
import com.quasanex.app.huov7.ui.RechargeCoinActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class MyWalletNutCoinFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.tv_my_coin)
    TextView tv_my_coin;
    @BindView(R.id.ll_pintaibi)
    LinearLayout ll_pintaibi;
    @BindView(R.id.tv_ketixian)
    TextView tv_ketixian;
    @BindView(R.id.iv_pingtaibi_tixian)
    ImageView iv_pingtaibi_tixian;

    @BindView(R.id.toprecyclerView)
    RecyclerView toprecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private MyWalletNutCoinTopAdapter topAdapter;
    private MyWalletNutCoinAdapter coinAdapter;

    /**
     * Backs coinAdapter in the lower recyclerView and is refilled by requestPageData. coinList, on
     * the next line, backs topAdapter in toprecyclerView.
     */
    private ArrayList<NutCoinPageResultBean.GMmoneyBean> gmMoneyList = new ArrayList<>();
    private ArrayList<MyWalletNutCoinBean.CoinBean> coinList = new ArrayList<>();

    /**
     * One list shared by both expiry sources. It is cleared and refilled before each popup, and
     * expireAdapter reads from it directly.
     */
    private ArrayList<NutCoinPageResultBean.ExpiretimeBean> expireTimeList = new ArrayList<>();

    @BindView(R.id.iv_pingtaibiyue_wenhao)
    ImageView iv_pingtaibiyue_wenhao;

    private TextView tvTitle;
    private TextView tvContent;

    private AileApplication app;

    /**
     * "-1" means no balance response has arrived yet, and the recharge button then only shows a
     * loading toast. A non-200 status or a failure sets it to "", so recharge opens with an empty
     * string.
     */
    private String ptbMem = "-1";

    public static MyWalletNutCoinFragment newInstance() {
        MyWalletNutCoinFragment fragment = new MyWalletNutCoinFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListeners() {
        // A pull-to-refresh reloads page 1, and on a decoded response that call chains into
        // loadCoinInfo.
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPageData(1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        toprecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        toprecyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // The names cross over: topAdapter shows coinList, and coinAdapter shows gmMoneyList.
        topAdapter = new MyWalletNutCoinTopAdapter(getContext(), coinList);
        coinAdapter = new MyWalletNutCoinAdapter(getContext(), gmMoneyList);
        coinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_youxiaoqi:
                        // The expiry rows come from the clicked row's voucher_mem without a
                        // request. A null voucher_mem yields an empty list, so a toast is shown
                        // instead of the popup.
                        expireTimeList.clear();
                        expireTimeList.addAll(
                                gmMoneyList.get(i).getVoucher_mem() == null ? new ArrayList<>() : gmMoneyList.get(i).getVoucher_mem().getExpire_time());
                        // The label is set on every click because loadExpireTime shares this
                        // adapter and sets a different label.
                        expireAdapter.setAmountLabel("星辰币金额：");
                        expireAdapter.notifyDataSetChanged();
                        if (expireTimeList.size() > 0) {
                            showPopup(recordPopWindow, swrefresh);
                        } else {
                            AileApplication.showToast(mContext, "当前没有有效期");
                        }

                        break;
                }
            }
        });

        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_youxiaoqi:
                        // Top-list rows need a request keyed by the row's t_c_id, and the popup is
                        // shown from that response.
                        loadExpireTime(coinList.get(i).getT_c_id());
                        break;
                }
            }
        });

        toprecyclerView.setAdapter(topAdapter);
        recyclerView.setAdapter(coinAdapter);


        iv_pingtaibiyue_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both help icons reuse one popup, so each rewrites the title and content before
                // showing it.
                tvTitle.setText("平台币说明");
                tvContent.setText("1.平台币获取\n" +
                        "A.充值平台币\n" +
                        "B.邀请好友在游戏内充值可获得邀请奖励\n" +
                        "C.星辰游戏APP账号商城内出售账号获得\n\n" +
                        "2.平台币使用方法\n" +
                        "游戏内支付时选择“平台币支付”即可，如平台币余额小于充值余额，则支付中不显示“平台币支付”选项\n\n" +
                        "3.平台币使用范围\n" +
                        "平台币不会过期，可以在星辰游戏平台所有游戏内使用，效用等同于RMB,比例为1：1\n" +
                        "                            ");
                showPopup(titlePopWindow, view);
            }
        });


        iv_pingtaibi_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTitle.setText("平台币提现");
                tvContent.setText("1.只有以下两种方式获得的平台币可以进行提现\n" +
                        "A.邀请好友在星辰APP、游戏内充值，可获得邀请奖励\n" +
                        "B.星辰游戏APP账号商城内出售账号获得的平台币\n\n" +
                        "2.平台币提现\n" +
                        "提现金额不得低于50元，手续费5%（最低5元），到账时间为提现日期的次日到账，非工作日顺延                            ");
                showPopup(titlePopWindow, view);
            }
        });

    }

    /**
     * The popups are built before the listeners, so tvTitle, tvContent and expireAdapter exist
     * before any click can reach them. requestPageData(1) is also called from onLazyLoad.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_nut_coin_list);
        app = (AileApplication) getActivity().getApplication();
        initTitlePopup();
        initRecordPopup();
        initListeners();
        requestPageData(1);

    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The lazy load requests page 1 again. Because firstLoad is already false by then, this
        // call runs the userId check in requestPageData.
        requestPageData(1);
    }
    private PopupWindow titlePopWindow;
    private View titlePopView;

    public void initTitlePopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is 75% of the screen width: a 1080 px screen gives (int) 810.0 = 810 px.
        int screenWidth = (int) (dm.widthPixels * 0.75);
        titlePopView = LayoutInflater.from(mContext).inflate(R.layout.layout_text_title_popwindow, null);
        titlePopWindow = new PopupWindow(titlePopView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        titlePopWindow.setContentView(titlePopView);
        // These views must exist before initListeners, because the help-icon clicks write into
        // them.
        tvTitle = titlePopView.findViewById(R.id.tv_title);
        tvContent = titlePopView.findViewById(R.id.tv_content);
    }

    private PopupWindow recordPopWindow;
    private View recordPopView;
    private YouxiaoqiAdapter expireAdapter;

    public void initRecordPopup() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup is 90% of the screen width: a 1080 px screen gives 972 px.
        int screenWidth = (int) (dm.widthPixels * 0.9);
        recordPopView = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview_popwindow, null);
        recordPopWindow = new PopupWindow(recordPopView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recordPopWindow.setContentView(recordPopView);
        RecyclerView recyclerView = (RecyclerView) recordPopView.findViewById(R.id.recyclerview);
        // Built around expireTimeList itself, so refilling that list and calling
        // notifyDataSetChanged updates the popup.
        expireAdapter = new YouxiaoqiAdapter(mContext, expireTimeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setAdapter(expireAdapter);
    }

    /**
     * 加载顶部列表
     */
    public void loadCoinInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyWalletNutCoinBean.ContentBean> httpCallback = new HttpCallbackDecode<MyWalletNutCoinBean.ContentBean>(mContext,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyWalletNutCoinBean.ContentBean data, String responseStatus, String responseInfo) {
                // Only a "200" status replaces coinList. Any other status keeps the old rows but
                // still stops the spinner.
                if ("200".equals(responseStatus)) {
                    ArrayList<MyWalletNutCoinBean.CoinBean> arrayList = data.getContent();
                    coinList.clear();
                    coinList.addAll(arrayList);
                    topAdapter.notifyDataSetChanged();
                }
                if (swrefresh != null) {
                    swrefresh.setRefreshing(false);
                }
            }


            @Override
            public void onFailure(String code, String msg) {
                if (swrefresh != null) {
                    swrefresh.setRefreshing(false);
                }
            }

            // Intentionally empty; the three-argument onDataSuccess above does the work.
            @Override
            public void onDataSuccess(MyWalletNutCoinBean.ContentBean data) {
            }

        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/Timecoupon/list_blue"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public void showPopup(PopupWindow popupWindow, View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.tv_change_money,R.id.tv_recharge})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.tv_change_money:
                NutCoinChangeMoneyActivity.start(mContext);
                break;
            case R.id.tv_recharge:
                // Blocks recharge until a balance response has replaced the "-1" marker.
                if(ptbMem.equals("-1")){
                    AileApplication.showToast(mContext,"数据加载中...");
                    return;
                }
                RechargeCoinActivity.start2(mContext,ptbMem);
                break;
        }
    }

    /**
     * True only until the first requestPageData call has posted its request.
     */
    private Boolean firstLoad = true;

    @Override
    public void requestPageData(int page) {
        String requestPath = "";
        // The first call skips the login check. Every later call with a missing or empty userId
        // closes the host activity and sends no request.
        if(!firstLoad &&(app.readString("userId") == null || app.readString("userId").length() < 1)){
            getActivity().finish();
            return;
        }
        requestPath = "user/money/content";
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<NutCoinPageResultBean.DataBean> httpCallback = new HttpCallbackDecode<NutCoinPageResultBean.DataBean>(mContext
                , httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(NutCoinPageResultBean.DataBean bean, String responseStatus, String responseInfo) {
                if ("200".equals(responseStatus)) {
                    ptbMem = bean.getPtb_mem();
                    tv_my_coin.setText(bean.getPtb_mem());
                    tv_ketixian.setText(bean.getPtb_mem_remain());
                    gmMoneyList.clear();
                    // Replaces the lower list as a whole on each successful load, so page numbers
                    // are not used.
                    gmMoneyList.addAll(bean.getGm_money());
                    coinAdapter.notifyDataSetChanged();
                }else{
                    // A non-200 status replaces the "-1" marker, so recharge no longer shows the
                    // loading toast.
                    ptbMem="";
                }
                // Loading the top list is chained after the balance request, and the spinner is
                // stopped in loadCoinInfo's callbacks rather than here.
                loadCoinInfo();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure loadCoinInfo is not reached, so the spinner is stopped here.
                if (swrefresh != null)
                    swrefresh.setRefreshing(false);
                ptbMem = "";
            }

            @Override
            public void onDataSuccess(NutCoinPageResultBean.DataBean bean) {
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7(requestPath), httpParamsBuild.getHttpParams(), httpCallback);
        // Cleared after the post, so the next call goes through the userId check.
        firstLoad=false;
    }


    public void loadExpireTime(String tCId) {
        LimitTimeRequestBean requestBean = new LimitTimeRequestBean();
        requestBean.setT_c_id(tCId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<NutCoinPageResultBean.ContentExpiretimeBean> httpCallback = new HttpCallbackDecode<NutCoinPageResultBean.ContentExpiretimeBean>(mContext,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(NutCoinPageResultBean.ContentExpiretimeBean data, String responseStatus, String responseInfo) {
                // The popup opens only when the list is non-empty; a non-200 status shows the
                // server's info text as a toast instead.
                if ("200".equals(responseStatus)) {
                    ArrayList<NutCoinPageResultBean.ExpiretimeBean> arrayList = data.getContent();

                    expireTimeList.clear();
                    expireTimeList.addAll(arrayList);
                    expireAdapter.setAmountLabel("优惠券金额：");
                    expireAdapter.notifyDataSetChanged();
                    if (expireTimeList.size() > 0) {
                        showPopup(recordPopWindow, swrefresh);
                    } else {
                        AileApplication.showToast(mContext, "当前没有有效期");
                    }
                } else {
                    AileApplication.showToast(mContext, responseInfo);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AileApplication.showToast(mContext, msg);
            }

            @Override
            public void onDataSuccess(NutCoinPageResultBean.ContentExpiretimeBean data) {
            }

        };
        // Unlike the other requests, this one turns the loading indicator on, since the user waits
        // on a tap.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/Timecoupon/blue_look"), httpParamsBuild.getHttpParams(), httpCallback);
    }



}
