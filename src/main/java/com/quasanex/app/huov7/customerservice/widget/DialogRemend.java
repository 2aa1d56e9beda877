/*
 * A dialog built on R.layout.dialog_confirm whose two buttons report to an optional
 * ClickInterface. Neither button closes the dialog by itself, so the listener decides when to
 * dismiss it.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * A yes/no reminder dialog. setDialogTexts(content, sure, cancel, title): an empty text keeps the
 * default label (title hidden when empty); the answer goes to the ClickInterface.
 */
public class DialogRemend extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvSure;
    private final TextView tvCancel;
    private ClickInterface clickListener;

    public DialogRemend(Context context) {
        super(context, R.style.dialog_bg_style);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.dialog_ok);
        tvCancel = findViewById(R.id.dialog_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the button does nothing and the dialog stays open.
                if (clickListener != null) {
                    clickListener.onSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            }
        });
    }

    public void setDialogTexts(String content, String sure, String cancel, String title) {
        tvContent.setText(content);
        // sure, cancel and title must not be null because their length is read. An empty string
        // keeps the label that the layout defines.
        if (sure.length() > 0) {
            tvSure.setText(sure);
        }
        if (cancel.length() > 0) {
            tvCancel.setText(cancel);
        }
        tvTitle.setText(title);
        // An empty title hides the whole title view (GONE), so the layout has no blank gap above
        // the content.
        tvTitle.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(ClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickInterface {
        void onCancel();

        void onSure();
    }
}
