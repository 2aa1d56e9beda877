/*
 * Click handler for the paste popup: it closes the popup and replaces the dialog's input text with
 * the clipboard's first text item.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.view.View;

class WoyaomaiDialogUtil$7 implements View.OnClickListener {
    Context context;
    WoyaomaiDialogUtil dialogUtil;
    @Override
    public void onClick(View view) {
        //黏贴操作
        dialogUtil.popupWindow.dismiss();
        dialogUtil.editContent.setText(WoyaomaiDialogUtil.getClipboardText(context));
    }
}
