package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A bottom sheet of share targets: a tap posts ShareOptionEvent 1 to 6 (Weibo, WeChat, Moments, QQ,
 * Qzone, copy link) and closes; the screen that showed it does the sharing.
 */
public class ShareOptionDialogUtil {
    private static final int[] TARGETS = {R.id.ll_weibo, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_copy};
    private Dialog dialog;

    public void show(Context context) {
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        for (int i = 0; i < TARGETS.length; i++) {
            final int type = i + 1;
            view.findViewById(TARGETS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new ShareOptionEvent(type));
                    dismissDialog();
                }
            });
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        // With no dialog assigned there is nothing to dismiss, so listeners may call this at any
        // time.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
