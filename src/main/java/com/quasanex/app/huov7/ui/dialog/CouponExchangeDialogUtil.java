/*
 * Shows a single-button notice after a coupon exchange. The button only closes the dialog, and the
 * dialog held in the field is replaced on each call after dismissing the old one.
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

public class CouponExchangeDialogUtil {
	private Dialog dialog;

	/**
	 * Takes no result data; all the text comes from the layout.
	 */
	public void showExchangeOk(Context context) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_exchange_ok, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);

		TextView dialog_cancel=(TextView) v.findViewById(R.id.dialog_cancel);

		// The button labelled cancel is the only action and just closes the dialog.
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
		
		// The dialog can also be closed by touching outside it.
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
