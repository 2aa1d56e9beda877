/*
 * Builds and shows a full-screen share dialog with a QR code image, buttons for five social
 * platforms and a copy-link button. showDialog must run first: it stores the context and share
 * info, inflates the layout, binds the annotated views to this object and shows the dialog. Each
 * button click shares or copies using the stored share info and then closes the dialog. A share
 * reported complete posts the share id to the share/notify endpoint without visible feedback.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

import java.util.HashMap;

/**
 * - 分享到赚钱
 */
public class ShareToMakeMoneyDialogUtil {
    /**
     * Set by showDialog and used afterwards for toasts, the clipboard, sharing and the notify
     * request; it stays null until the first showDialog call.
     */
    Context context;
    /**
     * Holds the latest dialog created by showDialog; dismissDialog and a tap on the spacer close
     * this one.
     */
    private Dialog dialog;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    Handler mHandler = new Handler();

    /**
     * 分享信息
     */
    ShareResultBean.DateBean shareInfo;

    /**
     * Every branch, including copy, is followed by closing the dialog, whether or not the share or
     * copy went ahead.
     */
    @OnClick({R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_weibo, R.id.ll_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.ll_wx_circle:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.ll_qzone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.ll_weibo:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case R.id.ll_copy:
                copyLink();
                break;

        }
        dismissDialog();
    }

    /**
     * 分享到平台
     *
     * @param platformName
     */
    private void shareToPlatform(String platformName) {
        // Without share info nothing is shared and a retry toast is shown; onClick still closes
        // the dialog afterwards.
        if (shareInfo == null) {
            AileApplication.showToast(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        // A null or empty share text becomes "", and a null or empty title becomes the fixed app
        // title, so the platform never receives null for either.
        shareDataEvent.shareText = TextUtils.isEmpty(shareInfo.getSharetext()) ? "" : shareInfo.getSharetext();
        shareDataEvent.title = TextUtils.isEmpty(shareInfo.getTitle()) ? "示例乐园" : shareInfo.getTitle();
        // The same link serves as both the title link and the content link.
        shareDataEvent.titleUrl = shareInfo.getUrl();
        shareDataEvent.url = shareInfo.getUrl();
        shareDataEvent.platformName = platformName;
        shareDataEvent.imageResId = R.mipmap.nut_logo;
        ShareUtil.setShareTitle("邀请好友");
        // The application context is handed to the share call. Only a completed share reaches the
        // server; error and cancel take no action.
        new ShareUtil().share(context.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // shareInfo is read when the callback fires, so if showDialog ran again in
                // between, the newer share id is the one reported.
                notifyShareOk(shareInfo.getShareid());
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
     * 复制链接
     */
    private void copyLink() {
        if (shareInfo != null) {
            BaseAppUtil.copyToClipboard(context, shareInfo.getUrl());
            AileApplication.showToast(context, "链接已复制到剪贴板");
        } else {
            AileApplication.showToast(context, "暂未获取到分享信息，请稍后再试");
        }
    }

    /**
     * Any earlier dialog is closed first, so one instance shows at most one dialog. Context and
     * shareInfo are stored before the null check.
     */
    public void showDialog(Context context, ShareResultBean.DateBean shareInfo) {
        dismissDialog();
        this.context = context;
        this.shareInfo = shareInfo;

        if (shareInfo == null) {
            AileApplication.showToast(context, "暂未获取到分享信息，请稍后再试");
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money, null);
        // Binding fills this object's fields and must come before the QR code and info text
        // updates below.
        ButterKnife.bind(this, contentView);

        TextView tvSpace = (TextView) contentView.findViewById(R.id.view_space);
        tvSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned below before the dialog is shown, so it is already
                // set when this tap can happen.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);

        //二维码
        GlideDisplay.loadImageWithPlaceholder(ivCode, shareInfo.getCodeurl(), R.mipmap.icon_load);
        // An empty link only changes the info text; the share and copy buttons stay active.
        if (TextUtils.isEmpty(shareInfo.getUrl())) {
            tvInfo.setText("正在生成分享链接，请稍后再试...");
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutPrams = window.getAttributes();
        // Width is the device width and height matches the parent, so the dialog window spans the
        // screen.
        windowLayoutPrams.width = BaseAppUtil.getDeviceWidth(context);
        windowLayoutPrams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutPrams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Does nothing before the first showDialog. The field keeps the dismissed dialog, so repeat
     * calls just dismiss it again.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 通知分享成功
     */
    private void notifyShareOk(String shareId) {
        // The request carries only the share id. It is serialized to JSON, and HttpParamsBuild
        // supplies both the posted parameters and the auth key the callback uses to decode the
        // reply.
        NotifyShareOkRequestBean bindInviteCodeRequestBean = new NotifyShareOkRequestBean();
        bindInviteCodeRequestBean.setShareid(shareId);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bindInviteCodeRequestBean));

        HttpCallbackDecode<ShareResultBean> callback =
                new HttpCallbackDecode<ShareResultBean>(context,
                        httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                    }
                };

        // Toasts and the loading indicator are all turned off, so the report runs without any
        // visible feedback.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("share/notify"),
                httpParamsBuild.getHttpParams(), callback);
    }


}
