/*
 * Shows a generic two-button confirmation dialog with caller-supplied title, body and button
 * labels, styled by an int color. The OK and cancel buttons report to an UpdateTextDialogListener
 * and close the dialog. Each call dismisses the previous dialog held in the single field before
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
import com.quasanex.app.huov7.util.BgColorUtils;
import com.liang530.utils.BaseAppUtil;

public class ConfirmDialogUtil {
	private Dialog dialog;

	/**
	 * cancelStr and okStr must be non-null because their length() is read. An empty string keeps
	 * the label defined in the layout.
	 */
	public void showConfirm(Context context, String title, String content,String cancelStr, String okStr, final UpdateTextDialogListener callback, int color) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_confirm, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);
		
		TextView dialog_cancel=(TextView) v.findViewById(R.id.dialog_cancel);
		TextView dialog_ok=(TextView) v.findViewById(R.id.dialog_ok);
		TextView dialog_title=(TextView) v.findViewById(R.id.tv_title);

		if (cancelStr.length() > 0) {
			dialog_cancel.setText(cancelStr);
		}
		if (okStr.length() > 0) {
			dialog_ok.setText(okStr);
		}



		// For example, a color of -3 styles OK with 7 and greys out cancel. A color of 0 or more
		// styles both buttons with that value.
		if (color<0){//负值时确定按钮用 color+10 的样式，取消按钮用禁用样式
			BgColorUtils.setCircleButtonStyle(color+10,dialog_ok, context);
			BgColorUtils.setCircleButtonDisabled(dialog_cancel, context);
		}else{
			BgColorUtils.setCircleButtonStyle(color,dialog_ok, context);
			BgColorUtils.setCircleButtonStyle(color,dialog_cancel, context);
		}



		
		TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
		dialog_title.setText(title);

		tv_content.setText(content);
		
		dialog_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cancel button calls the listener directly before closing.
				callback.cancel();
				dismiss();
			}

		});
		
		
		dialog_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a null listener, OK neither reports nor closes the dialog.
				if (callback!=null) {
					callback.onConfirm();
					dismiss();
				}
			}
		});
		
		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
		// An outside touch closes the dialog with no callback.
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

	public interface UpdateTextDialogListener {
		/**
		 * 确定
		 */
		void onConfirm();

		public void cancel();
	}
}
