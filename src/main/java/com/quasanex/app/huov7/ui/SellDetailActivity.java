/*
 * Shows one traded game account, fetched by the toaccountid intent extra, and lets the viewer
 * favor, reserve, buy, make an offer, cancel, edit or share it. onCreate reads the extras, builds
 * three popups, wires the views and calls loadAccountDetail. The response goes to
 * showAccountDetail, which stores accountDetail and picks the visible buttons from status, is_self
 * and the reserve id. It then starts the yijia list and related-account requests. Most action
 * callbacks end by calling loadAccountDetail again or posting ShopListRefreshEvent. fromPage, read
 * once, sets the color theme of every styled view.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SellScreenshortAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.ShimingReslutBean;
import com.quasanex.app.huov7.customerservice.widget.DialogRemendChakanYijia;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SellCancelRequestBean;
import com.quasanex.app.huov7.model.SellOptionEvent;
import com.quasanex.app.huov7.model.SellReserveRequestBean;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.model.YijiaListBean;
import com.quasanex.app.huov7.model.YijiaRequestBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.dialog.BuyHintDialogUtil;
import com.quasanex.app.huov7.ui.dialog.ConfirmDialogUtil;
import com.quasanex.app.huov7.share.ui.dialog.ShareOptionDialogUtil;
import com.quasanex.app.huov7.ui.dialog.YijiaDialogUtil;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.StringUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpCallbackDecodeNoLogin;
import com.game.sdk.http.HttpCallbackDecodelike;
import com.game.sdk.http.HttpCallbackShimingDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出售详情
 */
public class SellDetailActivity extends ImmerseActivity {

    /**
     * Row for viewing incoming offers; showAccountDetail makes it visible only in status 2 and in
     * the default branch, and there only when is_self is not 1.
     */
    @BindView(R.id.rl_yijia)
    RelativeLayout rl_yijia;
    /**
     * Opens the offer dialog; showAccountDetail shows it only for is_self 1, in status 2, in
     * status 5 with a reserve id set, and in the default branch.
     */
    @BindView(R.id.tv_yijia)
    TextView tv_yijia;
    @BindView(R.id.tv_chakanyijia)
    TextView tv_chakanyijia;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    /**
     * Title bar whose background initView themes from fromPage.
     */
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    /**
     * Download widget for the account's game; showAccountDetail shows it only when isShowDownApk
     * is "2" and feeds it a GameBean built from the detail.
     */
    @BindView(R.id.tv_xiazai)
    GameDetailDownView gameDetailDownViewYellow;
    @BindView(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_description)
    TextView tvDesc;
    /**
     * An ImageView whose star image showAccountDetail and operateFavor switch between hollow and
     * filled to match isFavor.
     */
    @BindView(R.id.tv_favor)
    ImageView tvFavor;
    /**
     * Its caption, visibility and clickability are rewritten by the status branches of
     * showAccountDetail; a click goes to direct payment when status is 7 and to the reservation
     * dialog otherwise.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rcy_screenshot)
    RecyclerView rcyScreenshot;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_sum_amount)
    TextView tvSumAmount;
    /**
     * Switches between the loading, fail and content states; its retry listener reloads the
     * detail.
     */
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    // 卖号截图
    private ArrayList<String> screenshots = new ArrayList<>();
    /**
     * Adapter over the screenshots list; showAccountDetail refills that same list in place and
     * notifies this adapter, so the list object must stay the one given here.
     */
    private SellScreenshortAdapter screenshotAdapter;
    /**
     * Related accounts for the same game, cleared and refilled by loadRelatedAccounts on each
     * response that carries a list.
     */
    private Items items = new Items();
    /**
     * loadRelatedAccounts notifies it only when it is non-null, but updates items either way.
     */
    private MultiTypeAdapter multiTypeAdapter;


    /**
     * Status label that the branches of showAccountDetail fill and show when no action button
     * applies.
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    // 是否已经关注
    private boolean isFavor = false;
    /**
     * Application object used as a key-value store: readString("userId") and
     * readString("is_verify") gate buying, and verifyIdentity writes is_verify "2".
     */
    private AileApplication app;
    /**
     * Built anew on every tv_chakanyijia click; loadYijiaList pushes fresh lists into the latest
     * instance and skips the dialog before the first click.
     */
    private DialogRemendChakanYijia yijiaDialog;
    /**
     * Shared by loadYijiaList, the offer dialog and its ignore callback; it is cleared and
     * refilled in place, never reassigned, so the instance handed to the dialog stays current.
     */
    private ArrayList<YijiaListBean.YijiaBean> yijiaList = new ArrayList<>();
    /**
     * Null until showAccountDetail receives non-null data; a failed reload keeps the previous
     * value. The copy handler checks it for null and for an id below 1 before use.
     */
    ShopAccountDetailBean.DataBean accountDetail;
    /**
     * These three popups are built once in onCreate by initRealNameDialog, initYijiaDialog and
     * initCancelReasonDialog and reused for every showing.
     */
    private PopupWindow realNamePopup;
    private PopupWindow yijiaPopup;
    private PopupWindow cancelReasonPopup;
    private View yijiaView;
    private View realNameView;
    private View cancelReasonView;
    /**
     * Price entry in the offer popup; submitYijia clears it after a data response so the next
     * opening starts empty.
     */
    private EditText yijiaInput;
    private LinearLayout yijiaContentLayout;
    /**
     * Real-name popup inputs, read by its submit button and cleared after a verification that
     * succeeds.
     */
    EditText nameInput;
    EditText cardNumberInput;
    /**
     * Theme selector taken from the "fromPage" extra, with 2 when the extra is absent.
     * initYijiaDialog recognises 0 to 3, and the other code passes it on to BgColorUtils and the
     * dialog helpers.
     */
    private int fromPage=2;
    /**
     * Account id from the "toaccountid" extra. It keys the detail, share, favor, edit-button and
     * purchase requests. Cancel, reserve and offer requests use accountDetail.getId() instead.
     */
    private String toAccountId;
    /**
     * Views inside the cancel-reason popup, kept so showCancelReason can set their text before
     * showing it.
     */
    TextView cancelReasonTitle;
    TextView cancelReasonTip;

    @BindView(R.id.ll_detial_bottom)
    LinearLayout ll_detial_bottom;
    @BindView(R.id.ll_detail_top)
    LinearLayout ll_detail_top;

    /**
     * Its caption switches between a relisting text and an editing text depending on the status
     * branch in showAccountDetail.
     */
    @BindView(R.id.tv_edit_info)
    TextView tv_edit_info;
    @BindView(R.id.tv_cancel_shell)
    TextView tv_cancel_shell;
    @BindView(R.id.tv_cancel_failed)
    TextView tv_cancel_failed;
    /**
     * Unread-count badge, shown by showAccountDetail only for a non-empty count other than "0".
     */
    @BindView(R.id.tv_xiaoxi)
    TextView tv_xiaoxi;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_jiaoyi_id)
    TextView tv_jiaoyi_id;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_service)
    ImageView tvService;
    /**
     * Current share dialog, if any; showShareDialog dismisses it before creating a replacement, so
     * only the latest one stays on screen.
     */
    private Dialog shareDialog;
    /**
     * Filled by a share/detail response that carries data; shareToPlatform refuses to share while
     * it is null.
     */
    private ShareResultBean.DateBean shareInfo;
    /**
     * Image attached to shares, written either by the download thread in loadShareBitmap or by the
     * logo fallback in shareToPlatform.
     */
    private Bitmap shareBitmap;



    /**
     * One ButterKnife handler for all thirteen listed ids; the switch below has a case for each of
     * them.
     */
    @OnClick({
            R.id.tv_yijia,
            R.id.tv_chakanyijia,
            R.id.tv_buy,
            R.id.iv_titleLeft,
            R.id.tv_favor,
            R.id.iv_title_down,
            R.id.iv_service,
            R.id.iv_share,
            R.id.tv_edit_info,
            R.id.tv_cancel_shell,
            R.id.tv_cancel_failed,
            R.id.tv_jiaoyi_id,
            R.id.tv_copy
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the copy label and the deal-id text copy the deal id, not the listing id. Until
            // a load has stored accountDetail with an id of at least 1, the user only gets a wait
            // toast.
            case R.id.tv_copy:
            case R.id.tv_jiaoyi_id:
                if (accountDetail == null||accountDetail.getId()==-1||accountDetail.getId()<1) {
                    AileApplication.showToast(mContext, "请稍后！");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", accountDetail.getDeal_id() + ""));
                AileApplication.showToast(getApplicationContext(), "复制成功");
                break;
            case R.id.tv_edit_info:
                //编辑信息
                SellEditActivity.start(SellDetailActivity.this, toAccountId,2,0);
                break;

            case R.id.iv_service:
                // Customer service needs a logged-in user; otherwise the login screen opens with
                // an empty argument.
                if (AppLoginControl.isLoggedIn()) {
                    String url = "http://chat.example/chat.html?mid="+AppLoginControl.getUserId()+"&type=customer";

                    WXCustomerServiceUtil.contactCustomerService(mContext);
                } else {
                    LoginActivity.start(mContext,"");
                }

                break;

            case R.id.tv_cancel_shell:
                // Asks for confirmation first; only the confirm callback sends the cancel request
                // for accountDetail's id, and the cancel callback does nothing.
                new ConfirmDialogUtil().showConfirm(mContext, "取消出售",
                        "删除后无法恢复，是否确认删除？",
                        "", "", new ConfirmDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void onConfirm() {
                        cancelSell(mContext, accountDetail.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                },fromPage);

                break;
            case R.id.iv_share:

                // Sharing takes two steps: share/detail is fetched first, and the platform dialog
                // appears only after that succeeds.
                requestShareInfo();
                break;

            case R.id.iv_title_down:
                ShareOptionDialogUtil shareOptionDialogUtil = new ShareOptionDialogUtil();
                shareOptionDialogUtil.show(this);
                break;

            case R.id.tv_buy:
                // Status 7 takes the direct-payment path; every other status goes through the
                // reservation dialog, whose confirm sends qq and phone through submitReserve.
                if (accountDetail.getStatus() == 7) {
                    //直接购买支付
                    if (app.readString("userId") != null) {
                        if (app.readString("userId").length() < 1) {
                            LoginActivity.start(getApplicationContext(),"");
                            return;
                        }
                    } else {
                        LoginActivity.start(getApplicationContext(),"");
                        return;
                    }
                    // is_verify "1" requires the real-name popup first; "2" opens the payment page
                    // for toAccountId and closes this screen; any other non-null value leaves the
                    // click without effect.
                    if (app.readString("is_verify").equals("1")) {
                        showPopup(realNamePopup, tvBuy);
                    } else if (app.readString("is_verify").equals("2")) {//已经实名
                        ChargeActivityForWap.start(mContext, AppApi.getApiUrlV7("account/buy"), "确认订单",  toAccountId);
                        finish();
                    }
                } else {
                    new BuyHintDialogUtil().showBuyHint(mContext, new BuyHintDialogUtil.Listener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onConfirm(String qq, String phone) {
                            submitReserve(mContext,accountDetail.getId(),qq,phone);

                        }
                    },fromPage);
                }

                break;
            case R.id.tv_cancel_failed:
                // 查看未通过原因
                if (accountDetail.getStatus() == 5) {
                    showCancelReason(cancelReasonPopup,tv_cancel_failed,accountDetail.getReason());
                }

                break;

            case R.id.tv_favor:

                // The current isFavor decides the request: true asks the server to remove the
                // favorite, false asks it to add one.
                operateFavor(isFavor);
                break;

            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_chakanyijia:
                // A new dialog is built on every click over the shared yijiaList, with mode 1 and
                // the account id as a string. Dismissing it reloads the detail, and that reload
                // also refetches the list.
                yijiaDialog = new DialogRemendChakanYijia(this, yijiaList, this, 1, "" + accountDetail.getId(),fromPage);
                yijiaDialog.show();
                yijiaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadAccountDetail();
                    }
                });
                // The width is applied after show(), once the dialog window exists, and stretches
                // the dialog to the full display width.
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = yijiaDialog.getWindow().getAttributes();//获取对话框当前的参数值
                params.width = defaultDisplay.getWidth(); //宽度设置为屏幕
                yijiaDialog.getWindow().setAttributes(params);
                yijiaDialog.setClickListener(new DialogRemendChakanYijia.ClickInterface() {
                    @Override
                    public void onCancel() {
                        yijiaDialog.dismiss();
                    }

                    @Override
                    public void onIgnore(int position) {
                        // The position comes from the dialog; if the list has shrunk since it was
                        // drawn, the dialog just gets the current list again and no ignore request
                        // is sent.
                        if (yijiaList.size() > position) {
                            ignoreYijia(yijiaList.get(position).getId());
                        } else {
                            yijiaDialog.updateYijias(yijiaList);

                        }

                    }
                });
                break;
            case R.id.tv_yijia:
                // Opens the offer dialog with an empty listener, passing the account id as a
                // string and the last price.
                new YijiaDialogUtil().showYijiaDialog(this, new YijiaDialogUtil.Listener() {

                }, fromPage, accountDetail.getId() + "", accountDetail.getLast_price());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_detail);
        app = (AileApplication) getApplication();
        // Binding must follow setContentView, and initView below uses the bound views; initView
        // must also run before loadAccountDetail, because the response fills screenshotAdapter.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers get events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        ViewCompat.setTransitionName(rcyScreenshot, "sharedViewScale");
        // Missing extras give theme 2 and a null toAccountId; with a null id requestShareInfo
        // stops with a toast.
        fromPage=getIntent().getIntExtra("fromPage",2);
        toAccountId = getIntent().getStringExtra("toaccountid");
        initYijiaDialog();
        initRealNameDialog();
        initCancelReasonDialog();
        initView();
        loadAccountDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. Type 10 confirms and then cancels the listing, 11 only shows a
     * toast, 12 opens the editor with accountDetail's id, and other types are ignored. Types 10
     * and 12 read accountDetail, which is set by the first load that succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellOptionevent(SellOptionEvent event) {
        switch (event.type) {
            case 10:
                //取消出售
                new ConfirmDialogUtil().showConfirm(mContext, "取消出售", "取消出售后，小号将转回到您的账号。如登录未见小号，请点悬浮球切换。",
                        "", "", new ConfirmDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void onConfirm() {
                        cancelSell(mContext, accountDetail.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                },fromPage);
                break;

            case 11:
                // 删除卖号
                AileApplication.showToast(mContext, "删除卖号");
                break;

            case 12:
                // 修改信息
                SellEditActivity.start(mContext, accountDetail.getId() + "", 2, 0);
                break;
        }
    }

    /**
     * Types 1 to 5 map to the share platforms in the same order as the buttons of showShareDialog;
     * 6 copies the share/read URL. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        switch (event.type) {
            case 1:
                shareToPlatform(SinaWeibo.NAME);
                break;

            case 2:
                shareToPlatform(Wechat.NAME);
                break;

            case 3:
                shareToPlatform(WechatMoments.NAME);
                break;

            case 4:
                shareToPlatform(QQ.NAME);
                break;

            case 5:
                shareToPlatform(QZone.NAME);
                break;

            case 6:

                BaseAppUtil.copyToClipboard(mContext, AppApi.getApiUrlV7("share/read"));
                AileApplication.showToast(mContext, "链接已复制到剪贴板");
                break;
        }
    }
    //卖号相关的其他账号
    private void loadRelatedAccounts(String gameName) {
        // Requests the first page of five entries for the given game name with sort type 0. A
        // response without data or list leaves items unchanged, and both failure callbacks are
        // empty, so errors also leave it untouched.
        HttpParams params = AppApi.createSignedParams("deal/account/list");
        params.put("page", 1);
        params.put("offset", 5);
        params.put("sortType", 0);
        params.put("gamename", gameName);

        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("deal/account/list"), new HttpJsonOnDataSuccessCallBackDialog<ShopListBean>() {

            @Override
            public void onDataSuccess(ShopListBean dataBean) {

                if (dataBean != null && dataBean.getData() != null && dataBean.getData().getList() != null) {

                    items.clear();
                    items.addAll(dataBean.getData().getList());
                    if (multiTypeAdapter != null) {
                        multiTypeAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {

            }

            @Override
            public void onDataFailure(int code, String msg, String response) {

            }
        });

    }

    private void shareToPlatform(String shareType) {
        // Needs accountDetail for the icon URL and shareInfo for the text and link; either one
        // missing gives a toast and no share.
        if (accountDetail == null) {
            AileApplication.showToast(mContext, "暂未获取到分享信息，请稍后再试");
            return;
        }

        // loadShareBitmap returns the field as it stands when its thread starts, so a null here
        // falls back to the bundled logo; a download that finishes later overwrites the field for
        // later shares.
        if (loadShareBitmap(accountDetail.getIcon()) == null) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.nut_logo);
        }

        if (shareInfo == null) {
            AileApplication.showToast(mContext, "暂未获取到分享信息，请稍后再试!");
            return;
        }

        ShareDataEvent event = new ShareDataEvent();
        event.shareText = shareInfo.getSharetext();
        event.title = shareInfo.getTitle();
        // The one share URL fills titleUrl, url and siteUrl; the result callbacks only log and
        // toast.
        event.titleUrl = shareInfo.getUrl();
        event.url = shareInfo.getUrl();
        event.siteUrl = shareInfo.getUrl();
        event.platformName = shareType;
        event.imageBitmap = shareBitmap;

        ShareUtil.setShareTitle("分享");

        new ShareUtil().share(getApplicationContext(), event, new PlatformActionListener
                () {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.log(TAG, "分享成功！：" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.log(TAG, "失败！");

                AileApplication.showToast(mContext, "分享失败 " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.log(TAG, "取消！");
                AileApplication.showToast(mContext, "取消分享 ");
            }
        });
    }

    // 获取分享信息
    private void requestShareInfo() {

        // Without an account id there is nothing to ask for, so the user sees a loading toast and
        // no request is made.
        if (toAccountId == null || toAccountId.length() < 1) {

            AileApplication.showToast(this, "数据获取中");
            return;
        }
        HttpParams params = AppApi.createSignedParams("share/detail");

        params.put("toaccountid", toAccountId);

        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);
        netRequest.doRequest(AppApi.getApiUrlV7("share/detail"), new HttpJsonOnDataSuccessCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean shareResultBean) {
                // A response with data stores shareInfo and only then opens the platform dialog; a
                // body without data is treated like a failure.
                if (shareResultBean != null && shareResultBean.getData() != null) {

                    shareInfo = shareResultBean.getData();
                    showShareDialog(SellDetailActivity.this.mContext);

                } else {
                    AileApplication.showToast(SellDetailActivity.this, "分享信息获取失败");
                }


            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {

                super.onFailure(errorNo, strMsg, response);

                AileApplication.showToast(SellDetailActivity.this, "分享信息获取失败");

            }

            @Override
            public void onDataFailure(int resultCode, String resultMsg, String response) {
                // Result code 1002 skips the superclass's data-failure handling entirely; every
                // other code goes through it.
                if (resultCode != 1002) {
                    super.onDataFailure(resultCode, resultMsg, response);
                }
            }
        });
    }


    private void initView() {
        // Pull-to-refresh and the load view's retry both just call loadAccountDetail;
        // showAccountDetail turns the swipe spinner off on success and failure alike.
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadAccountDetail();
            }
        });

        // Applies the fromPage theme to the buttons, title bar, copy text and both detail panels
        // before any data arrives.
        gameDetailDownViewYellow.setFromPage(fromPage);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_yijia, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_chakanyijia, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tvBuy, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_cancel_failed, this);
        BgColorUtils.setTitleBackground(fromPage, huo_sdk_rl_title, this);
        BgColorUtils.setTextColorByTheme(fromPage, tv_copy, this);

        BgColorUtils.setHomeItemBackground(fromPage, ll_detail_top, this);
        BgColorUtils.setHomeItemBackground(fromPage, ll_detial_bottom, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_edit_info, this);
        BgColorUtils.setCircleButtonStyle(fromPage, tv_cancel_shell, this);

        tvTitleName.setText("账号详情");
        // The screenshot list scrolls vertically, and its adapter gets the screenshots list that
        // later loads fill in place.
        rcyScreenshot.setLayoutManager(new LinearLayoutManager(this));
        screenshotAdapter = new SellScreenshortAdapter(this, screenshots);
        rcyScreenshot.setAdapter(screenshotAdapter);

        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccountDetail();
            }
        });

    }

    /**
     * Replaces yijiaList with the server list, or clears it when the data or its list is null, and
     * pushes the result into yijiaDialog once it was opened. Failures leave both unchanged.
     */
    public void loadYijiaList(String accountDealId) {

        RequestBeanBaseRequestBean.YijiaListRequestBean requestBean = new RequestBeanBaseRequestBean.YijiaListRequestBean();
        requestBean.setAccount_deal_id(accountDealId);
        // The request bean is serialised to JSON, and HttpParamsBuild derives both the post params
        // and the auth key from that JSON.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecodeNoLogin<YijiaListBean.DataBean> callback = new HttpCallbackDecodeNoLogin<YijiaListBean.DataBean>(mContext, httpParamsBuild.getAuthkey
                ()) {
            @Override
            public void onDataSuccess(YijiaListBean.DataBean dataBean, String code, String msg) {
                if (dataBean != null && dataBean.getList() != null) {
                    yijiaList.clear();
                    yijiaList.addAll(dataBean.getList());
                    if (yijiaDialog != null) {
                        yijiaDialog.updateYijias(yijiaList);
                    }
                } else {
                    yijiaList.clear();
                    if (yijiaDialog != null) {
                        yijiaDialog.updateYijias(yijiaList);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }

            @Override
            public void onDataSuccess(YijiaListBean.DataBean data) {

            }

        };
        // This request runs on every detail load, with its loading indicator turned off.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/price_list"), httpParamsBuild.getHttpParams(), callback);
    }

    // 关注或取消关注
    public void operateFavor(final boolean isFavor) {

        // The parameter hides the field, so the field is reached through SellDetailActivity.this.
        // Example: with isFavor true the request sends "2"; on code "200" the star turns hollow,
        // the field becomes false and ShopListRefreshEvent is posted. Other codes and failures
        // only toast the message.
        AccountOperationFavorRequestBean bean = new AccountOperationFavorRequestBean();
        bean.setId(toAccountId);
        bean.setOperation(isFavor ? "2" : "1");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    if (isFavor) {
                        BgColorUtils.setHollowStarImage(fromPage, tvFavor, SellDetailActivity.this);
                    } else {
                        BgColorUtils.setFilledStarImage(fromPage, tvFavor, SellDetailActivity.this);
                    }
                    SellDetailActivity.this.isFavor = !SellDetailActivity.this.isFavor;

                    // 通知卖号列表刷新
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                }
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(SellDetailActivity.this.TAG, code + " " + msg);
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Sends the offer id to deal/account/ignore_price. On data success it toasts the message and
     * reloads the detail, which refetches the yijia list and passes the server's new list to the
     * dialog. Failure callbacks are empty here.
     */
    public void ignoreYijia(String askPriceId) {

        RequestBeanBaseRequestBean.YijiaIgnoreRequestBean requestBean = new RequestBeanBaseRequestBean.YijiaIgnoreRequestBean();
        requestBean.setAsk_price_id(askPriceId);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecodelike<ResultBean> callback = new HttpCallbackDecodelike<ResultBean>(mContext, httpParamsBuild.getAuthkey
                ()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                loadAccountDetail();
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/ignore_price"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Sizes the popup to 90 percent of the display width (1080 px gives 972 px), with height
     * wrapping its content. Submit passes the card number first and the name second, matching
     * verifyIdentity's (idcard, realname) order. The buy path shows it through showPopup.
     */
    public void initRealNameDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.9);
        realNameView = LayoutInflater.from(this).inflate(R.layout.dialog_shiming_renzheng, null);
        int popupWidth = width;
        int popupHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        nameInput = (EditText) realNameView.findViewById(R.id.et_name);
        cardNumberInput = (EditText) realNameView.findViewById(R.id.et_card_number);
        realNamePopup = new PopupWindow(realNameView, popupWidth, popupHeight, true);
        realNamePopup.setContentView(realNameView);
        realNamePopup.setOutsideTouchable(true);
        realNamePopup.setFocusable(true);
        realNamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });

        TextView close = realNameView.findViewById(R.id.dialog_close);
        TextView previous = realNameView.findViewById(R.id.dialog_submit);
        LinearLayout ll_name_real = realNameView.findViewById(R.id.ll_name_real);
        LinearLayout ll_idcard_real = realNameView.findViewById(R.id.ll_idcard_real);
        BgColorUtils.setCircleButtonStyle(fromPage, close, mContext);
        BgColorUtils.setCircleButtonStyle(fromPage, previous, mContext);
        BgColorUtils.setHomeItemBackground(fromPage, ll_name_real, mContext);
        BgColorUtils.setHomeItemBackground(fromPage, ll_idcard_real, mContext);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                realNamePopup.dismiss();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                verifyIdentity(cardNumberInput.getText().toString(), nameInput.getText().toString());
            }
        });
    }

    /**
     * Same sizing as the other popups; it keeps the title and tip views for showCancelReason, and
     * its one button closes it.
     */
    public void initCancelReasonDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.9);
        cancelReasonView = LayoutInflater.from(this).inflate(R.layout.dialog_version_newg, null);
        int popupWidth = width;
        int popupHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

        cancelReasonPopup = new PopupWindow(cancelReasonView, popupWidth, popupHeight, true);
        cancelReasonPopup.setContentView(cancelReasonView);
        cancelReasonPopup.setOutsideTouchable(true);
        cancelReasonPopup.setFocusable(true);
        cancelReasonPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });
        cancelReasonTitle = cancelReasonView.findViewById(R.id.tv_title);
        cancelReasonTip = cancelReasonView.findViewById(R.id.tip);

        TextView previous = cancelReasonView.findViewById(R.id.dialog_submit);
        BgColorUtils.setCircleButtonStyle(fromPage, previous, this);
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelReasonPopup.dismiss();
            }
        });
    }

    /**
     * fromPage values 0 to 3 each choose a matching drawable, panel background and text color for
     * both buttons; any other value keeps the layout defaults. Closing also reloads the detail.
     * Submitting needs non-empty text and sends it with accountDetail's id, so it depends on a
     * completed load.
     */
    public void initYijiaDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.9);
        yijiaView = LayoutInflater.from(this).inflate(R.layout.dialog_sell_detail_yijia, null);
        int popupWidth = width;
        int popupHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        yijiaInput = (EditText) yijiaView.findViewById(R.id.et_content);
        yijiaContentLayout = (LinearLayout) yijiaView.findViewById(R.id.ll_content);

        TextView now_yijia_tv = yijiaView.findViewById(R.id.tv_last);
        yijiaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        yijiaPopup = new PopupWindow(yijiaView, popupWidth, popupHeight, true);
        yijiaPopup.setContentView(yijiaView);
        yijiaPopup.setOutsideTouchable(true);
        yijiaPopup.setFocusable(true);
        yijiaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });

        TextView close = yijiaView.findViewById(R.id.dialog_close);
        TextView previous = yijiaView.findViewById(R.id.dialog_submit);

        if (fromPage == 0) {
            close.setBackgroundResource(R.drawable.bg_circle_btn);
            previous.setBackgroundResource(R.drawable.bg_circle_btn);
            yijiaContentLayout.setBackgroundResource(R.mipmap.home_item_bk_lanse);
            close.setTextColor(this.getResources().getColor(R.color.bg_theme_txt));
            previous.setTextColor(this.getResources().getColor(R.color.bg_theme_txt));
        } else if (fromPage == 1) {
            close.setBackgroundResource(R.drawable.bg_circle_btn_red);
            previous.setBackgroundResource(R.drawable.bg_circle_btn_red);
            yijiaContentLayout.setBackgroundResource(R.mipmap.home_item_bk_hongse);
            close.setTextColor(this.getResources().getColor(R.color.bg_theme_red));
            previous.setTextColor(this.getResources().getColor(R.color.bg_theme_red));

        } else if (fromPage == 2) {
            close.setBackgroundResource(R.drawable.bg_circle_btn_yellow);
            previous.setBackgroundResource(R.drawable.bg_circle_btn_yellow);
            yijiaContentLayout.setBackgroundResource(R.mipmap.home_item_bk_huangse);
            close.setTextColor(this.getResources().getColor(R.color.bg_theme_yellow));
            previous.setTextColor(this.getResources().getColor(R.color.bg_theme_yellow));

        } else if (fromPage == 3) {
            close.setBackgroundResource(R.drawable.bg_circle_btn_green);
            previous.setBackgroundResource(R.drawable.bg_circle_btn_green);
            yijiaContentLayout.setBackgroundResource(R.mipmap.home_item_bk_green);
            close.setTextColor(this.getResources().getColor(R.color.bg_theme_green));
            previous.setTextColor(this.getResources().getColor(R.color.bg_theme_green));

        }
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                yijiaPopup.dismiss();
                loadAccountDetail();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yijiaInput.getText().length() < 1) {
                    AileApplication.showToast(SellDetailActivity.this, "请输入内容后提交！");
                    return;
                }
                submitYijia("" + accountDetail.getId(), yijiaInput.getText().toString());
            }
        });

    }


    /**
     * Does nothing when no share dialog has been created yet.
     */
    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * firstLoad makes the full-screen loading view appear on the first call only; later calls keep
     * the current content on screen. The success path hands getData() to showAccountDetail, and a
     * network failure passes null, which shows the fail view.
     */
    public void loadAccountDetail() {
        if (firstLoad) {
            loadview.showLoadingView();
            firstLoad = false;
        }
        HttpParams params = AppApi.createSignedParams("deal/account/read");
        params.put("id", toAccountId);


        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("deal/account/read"), new HttpJsonOnDataSuccessCallBackDialog<ShopAccountDetailBean>() {

            @Override
            public void onDataSuccess(ShopAccountDetailBean dataBean) {
                showAccountDetail(dataBean.getData());

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {
                showAccountDetail((ShopAccountDetailBean.DataBean) null);
            }

        });
    }

    public void submitYijia(String accountDealId, String price) {

        // Both data-success overloads close the popup and clear the input, and the three-argument
        // one toasts the server message whatever the code. Network failures log and toast but keep
        // the popup and its text, so the user can submit again.
        YijiaRequestBean yijiaRequestBean = new YijiaRequestBean();
        yijiaRequestBean.setAccount_deal_id(accountDealId);
        yijiaRequestBean.setPrice(price);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(yijiaRequestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()
        ) {
            @Override
            public void onDataSuccess(ResultBean bean) {
                yijiaPopup.dismiss();
                yijiaInput.setText("");
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(SellDetailActivity.this.TAG, code + " " + msg);
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                } else {
                    AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                }

                yijiaPopup.dismiss();
                yijiaInput.setText("");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("deal/account/ask_price"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * The auth key comes from the JSON of an empty BaseRequestBean, and type "1", realname and
     * idcard are added to the params afterwards. The post goes to getApiUrl rather than
     * getApiUrlV7. Code "1" stores is_verify "2", so later buy clicks skip this popup, then opens
     * payment and finishes. The one-argument success does the same without storing, when the
     * data's code is not 0.
     */
    private void verifyIdentity(String idcard, String realname) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        httpParamsBuild.getHttpParams().put("type", "1");
        httpParamsBuild.getHttpParams().put("realname", realname);
        httpParamsBuild.getHttpParams().put("idcard", idcard);
        HttpCallbackShimingDecode<ShimingReslutBean> typeCallback = new HttpCallbackShimingDecode<ShimingReslutBean>(mActivity, httpParamsBuild.getAuthkey()) {

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
            }

            @Override
            public void onDataSuccess(ShimingReslutBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                if (code.equals("1")) {

                    app.saveString("is_verify", "2");
                    ChargeActivityForWap.start(SellDetailActivity.this.mContext, AppApi.getApiUrlV7("account/buy"), "确认订单",  toAccountId);
                    finish();
                    nameInput.setText("");
                    cardNumberInput.setText("");
                    realNamePopup.dismiss();
                }
            }

            @Override
            public void onDataSuccess(ShimingReslutBean data) {

                if (data.getCode() != 0) {
                    ChargeActivityForWap.start(SellDetailActivity.this.mContext, AppApi.getApiUrlV7("account/buy"), "确认订单",  toAccountId);
                    finish();

                    nameInput.setText("");
                    cardNumberInput.setText("");
                    realNamePopup.dismiss();
                }
            }
        };
        typeCallback.setShowTs(false);
        typeCallback.setLoadingCancel(false);
        typeCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrl("index.php/wap/identify/set"), httpParamsBuild.getHttpParams(), typeCallback);

    }

    /**
     * Opens a connection on a new thread and decodes the stream into shareBitmap. A null or
     * malformed URL, or an IO error, leaves the field unchanged. The return value is whatever the
     * field holds when the thread starts.
     */
    public Bitmap loadShareBitmap(String imageUrl) {

        new Thread(new Runnable() {
            public void run() {
                URL url = null;
                try {
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    return;
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();

                    shareBitmap = BitmapFactory.decodeStream(input);
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return shareBitmap;
    }

    // 取消卖号
    private void cancelSell(Context context, int deal_id) {

        // Code "200" toasts, posts ShopListRefreshEvent and finishes without reloading this
        // screen. Other codes and network failures toast the message and keep the screen open.
        SellCancelRequestBean sellCancelRequestBean = new SellCancelRequestBean();
        sellCancelRequestBean.setId("" + deal_id);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(sellCancelRequestBean));

        HttpCallbackDecodeNoLogin<ResultBean> callback = new HttpCallbackDecodeNoLogin<ResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    AileApplication.showToast(SellDetailActivity.this.mContext, "已取消出售");
                    // 通知卖号列表刷新
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                    finish();
                } else {
                    AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                }
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {
                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("deal/account/cancel"), httpParamsBuild.getHttpParams(), callback);

    }

    /**
     * Set to false by the first loadAccountDetail call, before its response arrives, so a retry
     * after a failure also skips the loading view.
     */
    private boolean firstLoad=true;

    public void showAccountDetail(ShopAccountDetailBean.DataBean dataBean) {
        // The swipe spinner stops first, so it stops on both the success and the null path.
        swp.setRefreshing(false);

        // Null data keeps accountDetail and every view as they were and shows the fail view over
        // them.
        if (dataBean == null) {
            loadview.showFailView();
            return;
        }

        this.accountDetail = dataBean;

        loadview.showContentView();

        try {
            // create_time is in seconds and is multiplied by 1000L, so 60 becomes 60000 ms; the
            // long literal makes the product a long. Any exception while formatting leaves the
            // label blank.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String time = sdf.format(new Date(dataBean.getCreate_time() * 1000L));
            tvCreateTime.setText(time + "");
        } catch (Exception e) {
            tvCreateTime.setText("");
        }
        tvMoney.setText("¥ " + StringUtils.formatThousands(dataBean.getTotal_price()));
        tvBuy.setText("购买");

        tv_size.setText(dataBean.getSize());
        tvDesc.setText(dataBean.getDescription());
        // A null image list keeps the previous screenshots; a non-null one replaces them in place.
        if (dataBean.getImage() != null) {
            screenshots.clear();
            screenshots.addAll(dataBean.getImage());
            screenshotAdapter.notifyDataSetChanged();

        }
        if (dataBean.getIs_not_read() != null && dataBean.getIs_not_read().length() > 0 && !dataBean.getIs_not_read().equals("0")) {
            tv_xiaoxi.setText(dataBean.getIs_not_read());
            tv_xiaoxi.setVisibility(View.VISIBLE);
        } else {
            tv_xiaoxi.setVisibility(View.GONE);
        }
        // Each detail load also refreshes the yijia list for this account id.
        loadYijiaList(dataBean.getId() + "");
        // Defaults before the status branches: buy visible, state label hidden. A view a branch
        // does not touch keeps whatever the previous load left.
        tvBuy.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.GONE);

        if (dataBean.getIsShowDownApk().equals("2")) {
            gameDetailDownViewYellow.setVisibility(View.VISIBLE);
        } else {
            gameDetailDownViewYellow.setVisibility(View.GONE);
        }

        // An order with is_buy or is_sell equal to 2 takes precedence over every status: all
        // actions hide and the buy button becomes a gray, unclickable sold label.
        if (dataBean.getOrder() != null && (dataBean.getOrder().getIs_buy() == 2 || dataBean.getOrder().getIs_sell() == 2)) {
            rl_yijia.setVisibility(View.GONE);
            tv_yijia.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tv_edit_info.setVisibility(View.GONE);
            tv_cancel_failed.setVisibility(View.GONE);
            tv_cancel_shell.setVisibility(View.GONE);
            //已出售
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("已出售");
            tvBuy.setBackgroundResource(R.drawable.bg_circle_btn_gray);
            tvBuy.setClickable(false);

        } else if (dataBean.getStatus() == 1) {
            // 待审核
            rl_yijia.setVisibility(View.GONE);
            // Status 1: offers and buy are hidden, cancel ends hidden after being set visible, and
            // the state label shows the review text. Edit, with the relisting caption, appears
            // only when is_self is not 1, and the buy button is restyled as disabled.
            tv_yijia.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            //审核中
            tvBuy.setText("审核中");
            tv_edit_info.setText("重新上架");
            tv_cancel_shell.setVisibility(View.VISIBLE);
            tv_cancel_shell.setVisibility(View.GONE);
            tv_cancel_failed.setVisibility(View.GONE);

            tvState.setText("审核中");
            tvState.setVisibility(View.VISIBLE);
            if (dataBean.getIs_self() == 1) {
                tv_edit_info.setVisibility(View.GONE);
                //审核中
                tvState.setText("审核中");
            } else {

                tv_edit_info.setVisibility(View.VISIBLE);
                //审核中
                tvState.setText("审核中");
            }
            BgColorUtils.setCircleButtonDisabled(tvBuy, this);

        } else if (dataBean.getStatus() == 3) {
            //下架
            if (dataBean.getIs_self() == 1) {
                //已下架
                rl_yijia.setVisibility(View.GONE);
                // Status 3 with is_self 1: every action hides and the state label shows the
                // delisted text; edit stays hidden here, while the other branch shows it.
                tv_yijia.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                tvBuy.setText("审核中");

                tv_edit_info.setText("重新上架");
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setText("已下架");

                tvState.setVisibility(View.VISIBLE);
                tv_edit_info.setVisibility(View.GONE);

            } else {
                //已下架
                rl_yijia.setVisibility(View.GONE);
                // Status 3 otherwise: the same hidden actions and delisted label, but edit appears
                // with the relisting caption.
                tv_yijia.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                tvBuy.setText("审核中");

                tv_edit_info.setText("重新上架");
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setText("已下架");
                tvState.setVisibility(View.VISIBLE);
                tv_edit_info.setVisibility(View.VISIBLE);

            }
        } else if (dataBean.getStatus() == 4) {
            //已出售
            rl_yijia.setVisibility(View.GONE);
            // Status 4: all actions are hidden and only the sold state label remains.
            tv_yijia.setVisibility(View.GONE);

            tvBuy.setVisibility(View.GONE);
            tv_cancel_shell.setVisibility(View.GONE);
            tv_cancel_failed.setVisibility(View.GONE);
            tvState.setText("已出售");
            tvState.setVisibility(View.VISIBLE);
            tv_edit_info.setVisibility(View.GONE);
        } else if (dataBean.getStatus() == 5) {
            if (dataBean.getIs_self() == 1) {
                if (dataBean.getReserve_mem_id() != null && !dataBean.getReserve_mem_id().equals("") && !dataBean.getReserve_mem_id().equals("0")) {
                    if (dataBean.getReserve_mem_id().equals(app.readString("userId"))) {

                        rl_yijia.setVisibility(View.GONE);
                        tv_yijia.setVisibility(View.VISIBLE);

                        tvBuy.setText("购买");
                        tvBuy.setVisibility(View.VISIBLE);
                        tv_cancel_shell.setVisibility(View.GONE);
                        tv_cancel_failed.setVisibility(View.GONE);
                        tvState.setText("已下架");
                        tvState.setVisibility(View.GONE);
                        tv_edit_info.setVisibility(View.GONE);
                    } else {

                        rl_yijia.setVisibility(View.GONE);
                        tv_yijia.setVisibility(View.VISIBLE);

                        tvBuy.setText("购买");
                        tvBuy.setVisibility(View.VISIBLE);
                        tv_cancel_shell.setVisibility(View.GONE);
                        tv_cancel_failed.setVisibility(View.GONE);
                        tvState.setText("已下架");
                        tvState.setVisibility(View.GONE);
                        tv_edit_info.setVisibility(View.GONE);
                    }
                } else {
                    //已下架
                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.GONE);
                    tvState.setText("已下架");
                    tvState.setVisibility(View.VISIBLE);
                    tv_edit_info.setVisibility(View.GONE);
                }

            } else {
                if (dataBean.getReserve_mem_id() != null && !dataBean.getReserve_mem_id().equals("") && !dataBean.getReserve_mem_id().equals("0") ) {

                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.VISIBLE);
                    //审核失败
                    tv_cancel_failed.setText("审核失败");
                    tvState.setVisibility(View.GONE);
                    tv_edit_info.setVisibility(View.GONE);


                }else{
                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);

                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.VISIBLE);
                    tv_cancel_failed.setVisibility(View.VISIBLE);
                    //审核失败
                    tv_cancel_failed.setText("审核失败");
                    tvState.setVisibility(View.GONE);
                    tv_edit_info.setText("重新上架");
                    tv_edit_info.setVisibility(View.VISIBLE);
                }

            }
        } else if (dataBean.getStatus() == 2) {
            if (dataBean.getIs_self() == 1) {
                rl_yijia.setVisibility(View.GONE);
                tv_yijia.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.VISIBLE);

                tvBuy.setText("购买");
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.GONE);
            } else {
                rl_yijia.setVisibility(View.VISIBLE);
                tv_yijia.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                tv_cancel_shell.setVisibility(View.VISIBLE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.VISIBLE);
                tv_edit_info.setText("编辑信息");
            }
        } else if (dataBean.getStatus() == 6) {
            if (dataBean.getIs_self() == 1) {
                if (dataBean.getReserve_mem_id().equals(app.readString("userId"))) {

                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);

                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.GONE);

                    tvState.setText("待审核");
                    tvState.setVisibility(View.VISIBLE);
                    tv_edit_info.setVisibility(View.GONE);

                    BgColorUtils.setCircleButtonStyle(fromPage, tv_cancel_failed, this);


                } else {
                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);

                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.GONE);
                    tvState.setText("交易中");
                    tvState.setVisibility(View.VISIBLE);
                    tv_edit_info.setVisibility(View.GONE);


                }

            } else {
                rl_yijia.setVisibility(View.GONE);
                tv_yijia.setVisibility(View.GONE);

                tvBuy.setVisibility(View.GONE);
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setText("预定审核");
                tvState.setVisibility(View.VISIBLE);
                tv_edit_info.setVisibility(View.GONE);
            }
        } else if (dataBean.getStatus() == 7) {
            tv_cancel_failed.setVisibility(View.GONE);

            //待支付
            if (dataBean.getIs_self() == 1) {
                if (dataBean.getReserve_mem_id().equals(app.readString("userId"))) {

                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);
                    tvBuy.setText("待支付");
                    tvBuy.setVisibility(View.VISIBLE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.GONE);
                    tvState.setText("待支付");
                    tvState.setVisibility(View.GONE);
                    tv_edit_info.setVisibility(View.GONE);

                } else {
                    rl_yijia.setVisibility(View.GONE);
                    tv_yijia.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.GONE);
                    tv_cancel_shell.setVisibility(View.GONE);
                    tv_cancel_failed.setVisibility(View.GONE);
                    tvState.setText("交易中");
                    tvState.setVisibility(View.VISIBLE);
                    tv_edit_info.setVisibility(View.GONE);
                }
            } else {
                rl_yijia.setVisibility(View.GONE);
                tv_yijia.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setText("待支付");
                tvState.setVisibility(View.VISIBLE);
                tv_edit_info.setVisibility(View.GONE);
            }
        } else {
            // Any other status matches status 2: is_self 1 gets the offer and buy buttons,
            // otherwise the offers row, cancel and edit show, and edit keeps whatever caption it
            // had.
            if (dataBean.getIs_self() == 1) {
                rl_yijia.setVisibility(View.GONE);
                tv_yijia.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.VISIBLE);

                tvBuy.setText("购买");
                tv_cancel_shell.setVisibility(View.GONE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.GONE);
            } else {
                rl_yijia.setVisibility(View.VISIBLE);
                tv_yijia.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                tv_cancel_shell.setVisibility(View.VISIBLE);
                tv_cancel_failed.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tv_edit_info.setVisibility(View.VISIBLE);


            }
        }


        // is_collect 2 means favored; this resyncs isFavor with the server, so the next toggle
        // sends the matching operation.
        isFavor = (dataBean.getIs_collect() == 2 ? true : false);

        if (dataBean.getIs_collect() != 2) {
            BgColorUtils.setHollowStarImage(fromPage, tvFavor, this);
        } else {
            BgColorUtils.setFilledStarImage(fromPage, tvFavor, this);
        }
        tv_jiaoyi_id.setText("交易ID：" + dataBean.getDeal_id());
        tvDesc.setText(dataBean.getDescription());
        // A GameBean is built from detail fields, with the title going into oneword, to drive the
        // download view, the game name and the icon.
        GameBean gameBean = new GameBean();

        gameBean.setGameid(dataBean.getGameid() + "");
        gameBean.setGamename(dataBean.getGamename());
        gameBean.setOneword(dataBean.getTitle());
        gameBean.setIcon(dataBean.getIcon());
        gameBean.setSize(dataBean.getSize());
        gameBean.setDownlink(dataBean.getDownlink());
        gameBean.setPackagename(dataBean.getPackagename());
        gameDetailDownViewYellow.setGameBean(gameBean);

        tvGameName.setText(gameBean.getGamename());
        // A marquee needs single line, horizontal scrolling and the selected state; a repeat limit
        // of -1 keeps it scrolling with no end.
        tvGameName.setFocusable(true);
        tvGameName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvGameName.setSingleLine(true);
        tvGameName.setHorizontallyScrolling(true);
        tvGameName.setMarqueeRepeatLimit(-1);
        tvGameName.setSelected(true);
        GlideDisplay.loadImageWithPlaceholder(ivGameIcon, gameBean.getIcon(), R.mipmap.ic_launcher);

        tvServer.setText("区服：" + dataBean.getServername());
        tvGoodsTitle.setText(dataBean.getTitle());
        // The recharge sum is turned into a string and formatted with StringUtils.formatThousands.
        tvSumAmount.setText("充值流水：" + StringUtils.formatThousands("" + dataBean.getSum_amount()) + "元");

        // 加载相关卖号
        loadRelatedAccounts(gameBean.getGamename());


    }
    // 预定账号
    private void submitReserve(Context context, int id, String qq, String wechat) {

        // A null qq or contact becomes an empty string, and the wechat argument goes into the
        // mobile field. Code "200" reloads this screen and posts ShopListRefreshEvent; other codes
        // and failures toast the message.
        SellReserveRequestBean sellReserveRequestBean = new SellReserveRequestBean();
        sellReserveRequestBean.setId("" + id);
        sellReserveRequestBean.setQq((qq == null) ? "" : qq);
        sellReserveRequestBean.setMobile((wechat == null) ? "" : wechat);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(sellReserveRequestBean));

        HttpCallbackDecodeNoLogin<ResultBean> callback = new HttpCallbackDecodeNoLogin<ResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    AileApplication.showToast(SellDetailActivity.this.mContext, "成功提交审核 ");
                    // 告知详情页刷新状态
                    loadAccountDetail();

                    // 告知卖号列表刷新
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(SellDetailActivity.this.mContext, msg);
                }
            }

            @Override
            public void onFailure(String code, String msg) {

                AileApplication.showToast(SellDetailActivity.this.mContext, msg);
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("account/reserve"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Stores the two extras under the same keys onCreate reads; a fromPage outside 0 to 3 still
     * opens the screen, and the offer popup then keeps its default styling.
     */
    public static void start4(Context context, String toAccountId, int fromPage) {
        Intent starter = new Intent(context, SellDetailActivity.class);
        starter.putExtra("toaccountid", toAccountId);
        starter.putExtra("fromPage", fromPage);
        context.startActivity(starter);
    }
    /**
     * Centers the popup in the window that holds parent, with zero offsets; parent supplies that
     * window.
     */
    public void showPopup(PopupWindow popup, View parent) {
        int[] a = new int[2];
        parent.getLocationOnScreen(a);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets a fixed failure title and the server's reason text, then centers the popup the same way
     * showPopup does.
     */
    public void showCancelReason(PopupWindow popup, View parent,String reason) {
        cancelReasonTitle.setText("审核失败原因");
        cancelReasonTip.setText(reason);
        int[] a = new int[2];
        parent.getLocationOnScreen(a);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * A tap on each platform shares through shareToPlatform and then closes the dialog; the copy
     * option puts the share/read URL on the clipboard. The window sits at the bottom at full
     * device width, since dip2px of 0 subtracts nothing, with wrapped height, and a tap outside
     * cancels it.
     */
    public void showShareDialog(Context context) {

        dismissShareDialog();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        shareDialog = new Dialog(context, R.style.dialog_bg_style);
        shareDialog.setContentView(dialogView);

        LinearLayout layoutSinaWeibo = (LinearLayout) dialogView.findViewById(R.id
                .ll_weibo);
        LinearLayout layoutWX = (LinearLayout) dialogView.findViewById(R.id.ll_wx);
        LinearLayout layoutWXMoment = (LinearLayout) dialogView.findViewById(R.id
                .ll_wx_circle);
        LinearLayout layoutQQ = (LinearLayout) dialogView.findViewById(R.id.ll_qq);
        LinearLayout layoutQzone = (LinearLayout) dialogView.findViewById(R.id.ll_qzone);
        LinearLayout layoutCopyUrl = (LinearLayout) dialogView.findViewById(R.id.ll_copy);

        layoutSinaWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SinaWeibo.NAME);
                dismissShareDialog();
            }
        });

        layoutWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(Wechat.NAME);
                dismissShareDialog();
            }
        });

        layoutWXMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(WechatMoments.NAME);
                dismissShareDialog();
            }
        });

        layoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(QQ.NAME);
                dismissShareDialog();
            }
        });

        layoutQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(QZone.NAME);
                dismissShareDialog();
            }
        });

        layoutCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppUtil.copyToClipboard(mContext, AppApi.getApiUrlV7("share/read"));
                AileApplication.showToast(mContext, "链接已复制到剪贴板");
                dismissShareDialog();
            }
        });


        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 0.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();



    }




}
