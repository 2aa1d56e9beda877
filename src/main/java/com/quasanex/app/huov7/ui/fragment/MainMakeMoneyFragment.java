/*
 * Drives an invite-and-earn screen. It fetches share statistics and texts from the server, fills
 * two counters and two web views with them, and lets a logged-in user share an invite link to a
 * social platform or copy it. When the view is created, the fragment registers with EventBus,
 * builds a popup grid of games, and wires a button that loads a game list into that popup; the
 * first lazy load then requests share details and user details. The share details are kept in
 * shareInfo, which the click handler, the EventBus subscriber and the share path all read, and
 * which stays null until the request succeeds. A completed share is reported back to the server.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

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
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.util.WebViewShowUtils;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecodeNoLogin;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMakeMoneyFragment extends AutoLazyFragment {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    public static MainMakeMoneyFragment newInstance() {
        return new MainMakeMoneyFragment();
    }

    @BindView(R.id.tv_rule)
    WebView tv_rule;
    /**
     * Popup holding the game grid; it is created once in showGamePopup and reused by every
     * loadGameList result.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Server share data. It is null until loadShareDetail succeeds, and is read by
     * updateShareInfo, the invite click path, the copy-link option and shareToPlatform.
     */
    ShareResultBean.DateBean shareInfo;

    /**
     * Requests share details for SdkConstant.HS_APPID with signed parameters. On success with
     * non-null data, it stores the result, posts the DateBean on EventBus for any subscriber of
     * that type, and refreshes the counters and web views. A response whose data part is null
     * changes nothing.
     */
    private void loadShareDetail() {
        HttpParams httpParams = AppApi.createSignedParams("share/detail");
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {

            @Override
            public void onDataSuccess(ShareResultBean data) {
                if (data != null && data.getData()!= null) {
                    shareInfo = data.getData();
                    EventBus.getDefault().post(data.getData());
                    updateShareInfo();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {
                super.onFailure(errorNo, strMsg, response);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String response) {
                // code 1002 is ignored silently
                if (errorNo == 1002) {

                } else {
                    // Any data failure code other than 1002 gets the parent callback's default
                    // handling.
                    super.onDataFailure(errorNo, strMsg, response);
                }
            }
        });
    }
    /**
     * Must run after the views are bound and after showGamePopup. The click loads the game list
     * with couponType "1" and an empty vip_newgame, and shows the result in the popup built there.
     */
    private void initListeners() {
        tv_bukekan_youhuiquan_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGameList("1","");
            }
        });
    }

    /**
     * Notifies the server that a share has completed.
     */
    private void notifyShare(String type){
        // Receives the share id taken from shareInfo and sends it as the shareid parameter of a
        // signed share/notify request.
        HttpParams httpParams = AppApi.createSignedParams("share/notify");
        httpParams.put("shareid", type);

        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("share/notify"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {

            }
        });
    }
    /**
     * Fetches the game list filtered by vip_coupon and vip_newgame, with offset fixed at "10000",
     * through the SDK's NetRequest. On success, gameList is cleared and refilled in place, which
     * keeps the instance handed to the adapter in showGamePopup, and the popup is shown centred. A
     * null data or list opens the popup empty. Requires showGamePopup to have run, since this uses
     * popupWindow and adapter.
     */
    public  void loadGameList(String couponType, String vip_newgame) {
        HttpParams httpParams = AppApi.createSignedParams("game/list");
        httpParams.put("vip_coupon", couponType);
        httpParams.put("vip_newgame", vip_newgame);
        httpParams.put("offset", "10000");
        com.game.sdk.http.NetRequest request = com.game.sdk.http.NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList bean) {
                if (bean != null && bean.getData()!=null &&null!=bean.getData().getList()){
                    gameList.clear();
                    gameList.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    showPopupAt(popupWindow, tv_bukekan_youhuiquan_share, Gravity.CENTER);
                }else{
                    gameList.clear();
                    adapter.notifyDataSetChanged();
                    showPopupAt(popupWindow, tv_bukekan_youhuiquan_share, Gravity.CENTER);
                }
            }

            // Transport and data failures both just toast the message and do not show the popup.
            @Override
            public void onFailure(int errorNo, String strMsg, String data) {
                AileApplication.showToast(getContext(), strMsg);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String data) {
                AileApplication.showToast(getContext(), strMsg);
            }
        });
    }
    /**
     * Unregisters from EventBus, pairing the register call in onCreateViewLazy, so no
     * ShareOptionEvent is delivered after the view is gone.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Starts the share-detail and user-detail requests, which are independent and can finish in
     * either order.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadShareDetail();
        requestUserInfo();
    }
    private CountSearchAdapter adapter;
    /**
     * Builds, but does not show, a focusable popup that is 95% of the screen width wide and as
     * tall as its content; for example, a 1080 px wide display gives 1026 px. Its four-column grid
     * shows gameList through a new CountSearchAdapter, which is stored in adapter for loadGameList
     * to refresh. Calling this again replaces both popupWindow and adapter.
     */
    public  void  showGamePopup(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bukeyonglanjingkadajinquanyouxichakan, null);
        popupWindow = new PopupWindow(popupView, (int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        TextView tv_d = (TextView) popupView.findViewById(R.id.tv_dmiss);
        TextView tv_title_shuoming = (TextView) popupView.findViewById(R.id.tv_title_shuoming);
        // A fixed title stating that the listed games cannot use this coupon because of publisher
        // policy.
        tv_title_shuoming.setText("以下游戏因厂商发行策略不可使用此优惠券");
        tv_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerview = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        adapter = new CountSearchAdapter(mContext, gameList);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping an item's ll_parent opens that game's detail page with its game id and
                // fromPage 0. The position indexes gameList directly, so the list must match what
                // the adapter shows.
                switch (view.getId()){
                    case R.id.ll_parent:
                        Intent intent = new Intent(mContext, GameDetailActivityBTV2.class);
                        intent.putExtra("gameId", gameList.get(position).getGameid());
                        intent.putExtra("fromPage", 0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    /**
     * Posts a freshly built BaseRequestBean as JSON to user/detail through RxVolley, and passes
     * the auth key from the same HttpParamsBuild to the decoding callback. Toasts, the loading
     * dialog and its cancel option are all switched off, so the call shows nothing to the user.
     */
    public void  requestUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecodeNoLogin<UserInfoResultBean> callback = new HttpCallbackDecodeNoLogin<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
            }
        };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }
    /**
     * Application instance set in onCreateViewLazy; onClick reads the stored userId from it to
     * decide whether the user is logged in.
     */
    private  AileApplication app;
    /**
     * Game list shared with the popup's adapter; loadGameList refills it and the item click
     * handler indexes into it.
     */
    ArrayList<GameBean> gameList = new ArrayList();

    @BindView(R.id.tv_bukekan_youhuiquan_share)
    TextView tv_bukekan_youhuiquan_share;
    @BindView(R.id.tv_income_sy)
    TextView tv_income_sy;
    @BindView(R.id.webview_top)
    WebView webview_top;

    /**
     * Empty totals show as 0: a sharetotal of "" prints "0", and "12" prints "12". The remaining
     * count is set as is, and the promo text and the rule are rendered into the two web views.
     * Without shareInfo, only the two counters are reset to 0.
     */
    public void updateShareInfo(){
        if(shareInfo != null){
            tvIncome.setText(""+ (TextUtils.isEmpty(shareInfo.getSharetotal()) ? 0 : shareInfo.getSharetotal()));
            tvFriends.setText(""+ (TextUtils.isEmpty(shareInfo.getMemcnt()) ? 0 : shareInfo.getMemcnt()));
            tv_income_sy.setText(shareInfo.getRemain_memcnt());
            WebViewShowUtils webViewShowUtils = new WebViewShowUtils();
            webViewShowUtils.loadContent(webview_top, shareInfo.getWriting());
            webViewShowUtils.loadContent(tv_rule, shareInfo.getRule());
        }else{
            tvIncome.setText("" + (0));
            tvFriends.setText("" + (0));
        }

    }

    /**
     * The income-record and invite buttons treat a null or empty stored userId as logged out and
     * open the login screen. The invite buttons then do nothing until shareInfo has loaded, and
     * after that they open the share dialog with it. The back arrow finishes the host activity.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_income_record, R.id.tv_invite, R.id.tv_share_invite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                getActivity().finish();
                break;
            case R.id.tv_income_record:
                if (null == app.readString("userId") || app.readString("userId").length() < 1) {
                    LoginActivity.start(getContext(), "");
                } else {
                    IncomeRecordActivity.start(mContext);
                }
                break;
            case R.id.tv_share_invite:
            case R.id.tv_invite:
                if (null == app.readString("userId") || app.readString("userId").length() < 1) {
                    LoginActivity.start(getContext(), "");
                } else {
                    if(shareInfo == null){
                        return;
                    }
                    ShareToMakeMoneyDialogUtil dialogUtil = new ShareToMakeMoneyDialogUtil();
                    dialogUtil.showDialog(mContext,shareInfo);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the chosen share option to an action: 1 Sina Weibo, 2 WeChat friends, 3 WeChat Moments,
     * 4 QQ, 5 QZone, and 6 copies the share URL to the clipboard. Any other value is ignored.
     * Events are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        String sharePlatform;
        switch (event.type) {
            case 1:
                sharePlatform = SinaWeibo.NAME;
                shareToPlatform(sharePlatform);
                break;
            case 2:
                sharePlatform = Wechat.NAME;
                shareToPlatform(sharePlatform);
                break;
            case 3:
                sharePlatform = WechatMoments.NAME;
                shareToPlatform(sharePlatform);
                break;
            case 4:
                sharePlatform = QQ.NAME;
                shareToPlatform(sharePlatform);
                break;
            case 5:
                sharePlatform = QZone.NAME;
                shareToPlatform(sharePlatform);
                break;
            case 6:
                // Copying the link needs shareInfo; before it has loaded, a toast asks the user to
                // try again later.
                if (shareInfo != null) {
                    BaseAppUtil.copyToClipboard(mContext, shareInfo.getUrl());
                    AileApplication.showToast(mContext, "链接已复制到剪贴板");
                } else {
                    AileApplication.showToast(mContext, "暂未获取到分享信息，请稍后再试");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. The fragment registers with EventBus so share options are received,
     * keeps the application for login checks, and builds the popup before initListeners wires the
     * button that fills it.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_make_money);
        EventBus.getDefault().register(this);
        app= (AileApplication) getActivity().getApplication();
        showGamePopup();
        initListeners();
    }

    /**
     * Needs shareInfo; without it, only a try-again-later toast is shown. Empty fields fall back:
     * share text to "", the title to the app name, and the URL to a fixed default address for both
     * the title link and the target. The launcher icon is used as the image, and a fixed share
     * title is set statically on ShareUtil before sharing starts.
     */
    private void shareToPlatform(String sharePlatform) {
        if (shareInfo == null) {
            AileApplication.showToast(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        shareDataEvent.shareText = TextUtils.isEmpty(shareInfo.getSharetext()) ? "" : shareInfo.getSharetext();
        shareDataEvent.title = TextUtils.isEmpty(shareInfo.getTitle()) ? getString(R.string.app_name) : shareInfo.getTitle();
        shareDataEvent.titleUrl = TextUtils.isEmpty(shareInfo.getUrl()) ? "http://api.share.example" :  shareInfo.getUrl();

        shareDataEvent.url = !TextUtils.isEmpty(shareInfo.getUrl()) ? shareInfo.getUrl() : "http://api.share.example";
        shareDataEvent.platformName = sharePlatform;
        shareDataEvent.imageResId = R.mipmap.ic_launcher;
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.share(mContext.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // On completion, the server is told which share finished, using the share id from
                // shareInfo; errors and cancels do nothing.
                notifyShare(shareInfo.getShareid());
                String msg = "分享成功！" + "：" + hashMap;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

    }
    /**
     * Shows the popup in targetView's window at the given gravity with no offset; for example,
     * Gravity.CENTER centres it in that window.
     */
    public void showPopupAt(PopupWindow popupWindow, View targetView, int pos) {
        int[] arrayOfInt = new int[2];
        targetView.getLocationOnScreen(arrayOfInt);
        popupWindow.showAtLocation(targetView, pos, 0, 0);
    }
}
