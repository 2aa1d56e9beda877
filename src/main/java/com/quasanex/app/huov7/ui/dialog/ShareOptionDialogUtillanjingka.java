/*
 * Shows a full-width bottom sheet of six share targets. Tapping one posts a sticky
 * ShareOptionEventlanjingka carrying that target's code and closes the sheet. Nothing is returned
 * to the caller: subscribers of the default EventBus receive the choice. Because the event is
 * sticky, a subscriber that registers after the post still gets the last one.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShareOptionEventlanjingka;
import com.liang530.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

public class ShareOptionDialogUtillanjingka{

    private Dialog dialog;

    public void show(Context context){
        // Closes any sheet still held from an earlier call before the field is replaced, so this
        // instance never leaves one on screen that it cannot close.
        dismiss();
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        LinearLayout llWeibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        LinearLayout llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout llwxCircle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        LinearLayout llQq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout llQzone = (LinearLayout) view.findViewById(R.id.ll_qzone);
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.ll_copy);

        // Codes by target: weibo 7, wx 8, wx circle 9, qq 10, qzone 11, copy 12; subscribers tell
        // the targets apart only by these numbers.
        llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky post keeps this event as the latest of its class until another post
                // replaces it or it is removed, and the next tap replaces it.
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(7));
                dismiss();
            }
        });

        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(8));
                dismiss();
            }
        });

        llwxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(9));
                dismiss();
            }
        });

        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(10));
                dismiss();
            }
        });

        llQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(11));
                dismiss();
            }
        });

        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new ShareOptionEventlanjingka(12));
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Subtracting 0dp leaves the full device width.
        lp.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 0.0F);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Anchors the sheet to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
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

}
