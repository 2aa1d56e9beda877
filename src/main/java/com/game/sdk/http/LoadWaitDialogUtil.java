/*
 * Builds and shows a title-less, transparent, undimmed loading dialog from the dialog_load_wait
 * layout, with an optional message. When it is built as not cancelable, the back key is swallowed.
 * Each show call creates a new Dialog and replaces the stored reference, so dismiss closes only
 * the latest one.
 */
package com.game.sdk.http;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 加载进度：在此进行处理。
 *
 */
public class LoadWaitDialogUtil {
    private Dialog dialog;
    /**
     * 是否可取消
     */
    private boolean cancelable = true;
    /**
     * 提示语
     */
    private String message;

    public LoadWaitDialogUtil(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.message = msg;
    }

    public void show(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_load_wait, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 去掉黑边
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
// 去掉背景的黑色遮罩
        dialogWindow.setDimAmount(0.f);
        dialog.setContentView(view);

        TextView waitMsg = (TextView) view.findViewById(R.id.tv_waitMsg);
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            waitMsg.setText(message);
        }

        // When cancelable is true, no key listener is set and the back key closes the dialog as
        // usual.
        if (!cancelable) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays open, while other
                    // keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false; //默认返回 false

                }
            });
        }
        dialog.show();

    }

    public void dismiss() {
        // Does nothing when show was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
