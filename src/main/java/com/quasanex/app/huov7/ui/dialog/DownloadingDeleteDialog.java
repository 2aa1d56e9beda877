/*
 * Asks for confirmation before deleting an in-progress download, using a bottom-anchored dialog
 * with OK and cancel buttons and a checkbox. Ticking the checkbox and pressing OK sets a static
 * flag. From then on, every instance skips the dialog and confirms at once, until the process
 * ends.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * 正在下载-删除时的提示
 */
public class DownloadingDeleteDialog {
    private Dialog dialog;
    /**
     * Static, so it is shared by all instances. It only changes when OK is pressed, and it takes
     * the checkbox state at that moment.
     */
    private static boolean skipConfirm = false;

    public void showDelete(Context context, final ConfirmDialogListener callback) {
        dismiss();

        // In this path callback must be non-null, because onConfirm is called without a check.
        if(skipConfirm){ //跳过此次确认提示
            callback.onConfirm();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_downloading_delete, null);
        this.dialog = new Dialog(context, R.style.dialog_bg_style);
        this.dialog.setContentView(v);

        this.dialog.setCanceledOnTouchOutside(true);

        Window win = this.dialog.getWindow();
        LayoutParams lps = win.getAttributes();
        // Anchors the dialog to the bottom of the screen.
        win.setGravity(Gravity.BOTTOM);
        lps.width = BaseAppUtil.getDeviceWidth(context);

        final CheckBox recordCheckBox = (CheckBox) v.findViewById(R.id.cb_record_delete);

        View btnOk = v.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                // Read after onConfirm has run. Unticked leaves or resets the flag to false, so a
                // later OK without the box ticked turns the prompt back on.
                skipConfirm = recordCheckBox.isChecked();
                dismiss();
            }
        });

        View btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves skipConfirm unchanged.
                callback.cancel();
                dismiss();
            }
        });
        this.dialog.show();
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Both methods are called without a null check, so the callback passed to showDelete must be
     * non-null.
     */
    public interface ConfirmDialogListener {
        void onConfirm();
        void cancel();
    }
}
