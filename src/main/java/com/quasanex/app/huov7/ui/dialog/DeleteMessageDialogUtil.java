/*
 * Shows a delete-confirmation dialog with a caller-given title. Tapping the delete text calls the
 * listener and then closes the dialog. Each show first closes any dialog this instance still
 * holds, so one instance keeps at most one of its dialogs open.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class DeleteMessageDialogUtil {

    private Dialog dialog;

    public void show(Context context, String messageTitle, final ConfirmDialogListener listener){
        // Closes the dialog from a previous call before the field is replaced; without this, the
        // old dialog would stay on screen with no reference left to close it.
        dismiss();
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_message, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_deleteMessage);
        TextView tvMessageTitle = (TextView) view.findViewById(R.id.tv_messageTitle);
        tvMessageTitle.setText(messageTitle);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the dialog.
                if(listener != null){
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width minus 30dp, so a 1080-pixel-wide screen where 30dp is 90 pixels gives
        // a 990-pixel dialog.
        lp.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);//設置点击外部消失
        dialog.show();
    }

    /**
     * Safe to call before any show, because the null check skips it.
     */
    public void dismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener{
        void onConfirm();
    }


}
