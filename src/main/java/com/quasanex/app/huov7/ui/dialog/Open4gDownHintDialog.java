/*
 * Shows the mobile-network download prompt from dialog_open4g_down_hint with three choices:
 * continue, open settings or cancel. Each choice closes the dialog and then calls the matching
 * listener method, so the listener never runs with the dialog still up. show first dismisses any
 * dialog this instance still holds. fromPage only picks the confirm button's look.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.BgColorUtils;

/**
 * 移动网络下载提示：继续下载、去设置或取消。
 */
public class Open4gDownHintDialog {
    private Dialog dialog;

    public void show(Context context, final ConfirmDialogListener listener, int fromPage) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open4g_down_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Outside touches are ignored so the user has to press one of the buttons; nothing here
        // blocks the back key.
        dialog.setCanceledOnTouchOutside(false);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        // fromPage is passed to BgColorUtils unchanged and only styles the confirm button, not the
        // other two.
        BgColorUtils.setCircleButtonStyle(fromPage, btnConfirm, context);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOpenSetting();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing before the first show; each button calls it before its callback, so the
     * listener sees a closed dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onOpenSetting();

        void onConfirm();

        void cancel();
    }
}
