/*
 * Each show call builds a new dialog from dialog_share_option and gives all six listeners a
 * back-reference to this object. A tap then posts its event and closes the dialog held in the
 * dialog field. That field is the only shared state: show replaces it, and dismissDialog closes
 * whatever it holds.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;

/**
 * A bottom sheet of share targets: a tap goes to its listener ($1 to $6), which posts
 * share.model.ShareOptionEvent 1 to 6 (Weibo, WeChat, Moments, QQ, Qzone, copy link) and closes the
 * sheet; the screen that showed it does the sharing.
 */
public class ShareOptionDialogUtil {
    /**
     * Holds the last dialog built by show and stays set after dismissal, so dismissDialog may run
     * on a dialog that is already closed.
     */
    private Dialog dialog;

    public void show(Context context) {
        // This closes the sheet from an earlier show before the field is overwritten, so the old
        // sheet is not left open with nothing to close it.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ShareOptionDialogUtil$1 weibo = new ShareOptionDialogUtil$1();
        // Each listener needs this back-reference before it can be tapped, or its dismissDialog
        // call hits a null field.
        weibo.dialogUtil = this;
        view.findViewById(R.id.ll_weibo).setOnClickListener(weibo);
        ShareOptionDialogUtil$2 wechat = new ShareOptionDialogUtil$2();
        wechat.dialogUtil = this;
        view.findViewById(R.id.ll_wx).setOnClickListener(wechat);
        ShareOptionDialogUtil$3 moments = new ShareOptionDialogUtil$3();
        moments.dialogUtil = this;
        view.findViewById(R.id.ll_wx_circle).setOnClickListener(moments);
        ShareOptionDialogUtil$4 qq = new ShareOptionDialogUtil$4();
        qq.dialogUtil = this;
        view.findViewById(R.id.ll_qq).setOnClickListener(qq);
        ShareOptionDialogUtil$5 qzone = new ShareOptionDialogUtil$5();
        qzone.dialogUtil = this;
        view.findViewById(R.id.ll_qzone).setOnClickListener(qzone);
        ShareOptionDialogUtil$6 copy = new ShareOptionDialogUtil$6();
        copy.dialogUtil = this;
        view.findViewById(R.id.ll_copy).setOnClickListener(copy);
        Window window = dialog.getWindow();
        // These lines stretch the window to full width and pin it to the bottom edge, and
        // setAttributes applies the change before show.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
