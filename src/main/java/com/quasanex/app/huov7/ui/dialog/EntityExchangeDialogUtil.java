/*
 * Shows a single-button notice after an item exchange, with caller-supplied body text. The button
 * only closes the dialog. Each call dismisses the previous dialog held in the field before
 * building a new one.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class EntityExchangeDialogUtil {
	private Dialog dialog;

	/**
	 * content is shown as passed, and the rest of the text comes from the layout.
	 */
	public void showEntityExchangeOk(Context context, String content) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_entity_exchange_ok, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);

		TextView dialog_cancel=(TextView) v.findViewById(R.id.dialog_cancel);
		TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
		tv_content.setText(content);

		// The only button just closes the dialog and reports nothing.
		dialog_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});

		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
		// An outside touch also closes it.
		this.dialog.setCanceledOnTouchOutside(true);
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

	public interface ConfirmDialogListener {
	}
}
