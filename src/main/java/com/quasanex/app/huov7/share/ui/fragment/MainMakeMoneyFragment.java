/*
 * Drives the share-to-earn screen: it loads the user's share statistics from the server, renders
 * them, and opens a share dialog or an income page on tap. onCreateViewLazy sets the layout, wires
 * the excluded-games button, builds the popup and requests share detail. onLazyLoad and
 * onFragmentResume then refresh share detail and user info. The share/detail response is kept in
 * shareData, which showShareData renders and the invite buttons need before the share dialog can
 * open. initPopup must run before loadGameList, because it creates the popup and the adapter that
 * loadGameList fills through the shared games list.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CountSearchAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.util.WebViewShowUtils;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecodeNoLogin;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

public class MainMakeMoneyFragment extends AutoLazyFragment{

    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_income_record)
    TextView tvIncomeRecord;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    /**
     * Stays null until a share/detail response with non-null data arrives; the invite handlers do
     * nothing while it is null.
     */
    ShareResultBean.DateBean shareData;
    @BindView(R.id.webview_top)
    WebView webview_top;
    @BindView(R.id.tv_rule)
    WebView tv_rule;
    @BindView(R.id.tv_income_sy)
    TextView tv_income_sy;
    @BindView(R.id.tv_bukekan_youhuiquan_share)
    TextView tv_bukekan_youhuiquan_share;


    /**
     * A null bean or null data leaves any earlier shareData and the views unchanged.
     */
    private void loadShareDetail() {
        HttpParams params = AppApi.createSignedParams("share/detail");
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean bean) {
                if (bean != null && bean.getData() != null) {
                    shareData = bean.getData();
                    showShareData();
                }
            }

            @Override
            public void onFailure(int code, String msg, String data) {
                super.onFailure(code, msg, data);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // code 1002 is ignored silently
                if (code != 1002) {
                    super.onDataFailure(code, msg, data);
                }
            }
        });
    }

    public static MainMakeMoneyFragment newInstance() {
        MainMakeMoneyFragment fragment = new MainMakeMoneyFragment();
        return fragment;
    }

    /**
     * tvInvite must already be bound; the 500 ms delayed post schedules the user-info refresh on
     * that view's message queue instead of running it immediately.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        tvInvite.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUserInfo();
            }
        }, 500);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadShareDetail();
        loadUserInfo();
    }

    /**
     * Built once per view creation; loadGameList later only refreshes and shows this same popup.
     */
    public void initPopup() {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int width = (int) (dm.widthPixels * 0.95);

        popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bukeyonglanjingkadajinquanyouxichakan, null);
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);

        TextView tv_dmiss = (TextView) popupView.findViewById(R.id.tv_dmiss);

        TextView tv_title_shuoming = (TextView) popupView.findViewById(R.id.tv_title_shuoming);
        tv_title_shuoming.setText("以下游戏因厂商发行策略不可使用此优惠券");
        tv_dmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // The adapter holds the games list itself, so loadGameList's clear/addAll on that list
        // plus notifyDataSetChanged updates the grid.
        countSearchAdapter = new CountSearchAdapter(mContext,games);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(countSearchAdapter);
        countSearchAdapter.notifyDataSetChanged();
        countSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes directly into games, which relies on the adapter showing that
                // list in the same order.
                if (view.getId() == R.id.ll_parent) {
                    //选中游戏
                    Intent intent = new Intent(mContext, GameDetailActivityBTV2.class);
                    intent.putExtra("gameId",games.get(i).getGameid());
                    intent.putExtra("fromPage", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * An empty BaseRequestBean is serialized to JSON; HttpParamsBuild turns it into request params
     * and an authkey, which the callback receives to decode the reply. Loading indicators are
     * turned off so this background refresh stays silent, and the success handler ignores the
     * returned data.
     */
    public void loadUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecodeNoLogin<UserInfoResultBean> httpCallbackDecode = new HttpCallbackDecodeNoLogin<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * The three counters are shown as text; the writing and rule fields are loaded into the two
     * WebViews through WebViewShowUtils.
     */
    public void showShareData() {
        if (shareData != null) {
            tvIncome.setText(shareData.getSharetotal());
            tvFriends.setText(shareData.getMemcnt());
            tv_income_sy.setText(shareData.getRemain_memcnt());
            WebViewShowUtils webViewShowUtils = new WebViewShowUtils();
            webViewShowUtils.loadContent(webview_top,shareData.getWriting());
            webViewShowUtils.loadContent(tv_rule,shareData.getRule());
        } else {
            tvIncome.setText(0);
            tvFriends.setText(0);
            tv_income_sy.setText(0);
        }
    }


    /**
     * Assigned in onCreateViewLazy; onClick reads the stored userId through it to decide whether
     * the user is logged in.
     */
    AileApplication app;

    @OnClick({R.id.iv_titleLeft, R.id.tv_income_record, R.id.tv_invite,R.id.tv_share_invite})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_titleLeft:
                getActivity().finish();
                break;
            //累计收益
            case R.id.tv_income_record:
                // A null or empty userId sends the user to login and ends the click without
                // opening the income record.
                if (app.readString("userId") == null||app.readString("userId").length() < 1) {
                    LoginActivity.start(getContext(), "");
                    return;
                }
                IncomeRecordActivity.start(mContext);
                break;
            case R.id.tv_invite:
            case R.id.tv_share_invite:
                if (app.readString("userId") == null||app.readString("userId").length() < 1) {
                    LoginActivity.start(getContext(), "");
                    return;
                }
                // The share dialog needs the loaded share data, so the tap is dropped until
                // share/detail has succeeded.
                if(shareData ==null){
                    return;
                }
                new ShareToMakeMoneyDialogUtil().showDialog(mContext,shareData);
                break;
            default:
                break;
        }
    }

    private CountSearchAdapter countSearchAdapter;
    ArrayList<GameBean> games = new ArrayList<>();
    private PopupWindow popupWindow;

    private View popupView;

    /**
     * Sends signed game/list params with vip_coupon, vip_newgame and offset "10000". Both success
     * branches refill the shared games list, empty when the response carries no list, and then
     * show the popup. Failures only toast the message. countSearchAdapter and popupWindow must
     * already exist from initPopup.
     */
    public void loadGameList(String vip_coupon_id,String choiceid) {
        HttpParams params = AppApi.createSignedParams("game/list");
        params.put("vip_coupon", vip_coupon_id);
        params.put("vip_newgame", choiceid);
        params.put("offset", "10000");
        NetRequest request = NetRequest.request(this);
        request.setParams(params);

        request.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    games.clear();
                    games.addAll(bean.getData().getList());
                    countSearchAdapter.notifyDataSetChanged();
                    //展示popup
                    showPopup(popupWindow,tv_bukekan_youhuiquan_share,Gravity.CENTER);
                } else {
                    games.clear();
                    countSearchAdapter.notifyDataSetChanged();
                    showPopup(popupWindow,tv_bukekan_youhuiquan_share,Gravity.CENTER);
                }
            }

            @Override
            public void onFailure(int code, String strMsg, String data) {
                AileApplication.showToast(getContext(), strMsg);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String data) {
                AileApplication.showToast(getContext(), strMsg);
            }
        });

    }

    /**
     * The bound views are used only after setContentView. initPopup runs before any button tap, so
     * loadGameList finds the adapter and the popup ready.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_make_money);
        app = (AileApplication) getActivity().getApplication();
        tv_bukekan_youhuiquan_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests games with vip_coupon "1" and an empty vip_newgame.
                loadGameList("1", "");
            }
        });
        initPopup();
        loadShareDetail();
    }

    /**
     * 展示主在指定方位
     *
     * @param win    popupwindow
     * @param anchor 需要相对展示的view
     */
    public void showPopup(PopupWindow win, View anchor, int gravity) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor only supplies the window; with zero offsets the popup is placed purely by
        // gravity, which is centered for Gravity.CENTER.
        win.showAtLocation(anchor, gravity, 0, 0);
    }
}
