/*
 * Builds the update prompt from the shared confirm layout on each show and keeps only the latest
 * Dialog in a field, so dismiss can close it from either button or from outside. Both buttons
 * close the dialog before they report to the listener. A forced update leaves confirming as the
 * only way out: the cancel button is gone, and the back key and outside taps do nothing.
 */
package com.quasanex.app.huov7.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.BgColorUtils;

/**
 * Asks whether to download a new version. A forced update (must) shows no cancel button and can't be
 * dismissed without confirming.
 */
public class UpdateVersionDialog {
    private Dialog dialog;

    public void show(int theme, Activity activity, boolean must, String content, final ConfirmDialogListener listener) {
        // Closes any dialog left from an earlier show, because the field is about to be
        // overwritten and the old dialog could no longer be dismissed.
        dismiss();
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        dialog = new Dialog(activity, R.style.dialog_bg_style);
        dialog.setContentView(v);
        TextView title = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView cancel = v.findViewById(R.id.dialog_cancel);
        TextView ok = v.findViewById(R.id.dialog_ok);
        title.setText("发现新版本");
        tvContent.setText(content);
        cancel.setText("以后再说");
        ok.setText("立即更新");
        BgColorUtils.setCircleButtonStyle(theme, ok, activity);
        BgColorUtils.setCircleButtonDisabled(cancel, activity);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no room and the confirm
        // button keeps the row.
        cancel.setVisibility(must ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onConfirm();
            }
        });
        // With the cancel button gone, the back key and a tap outside are the only other ways out,
        // so a forced update shuts off both.
        dialog.setCancelable(!must);
        dialog.setCanceledOnTouchOutside(!must);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void cancel();

        void onConfirm();
    }
}
