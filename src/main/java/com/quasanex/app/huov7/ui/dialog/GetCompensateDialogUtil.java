/*
 * Shows a compensation-claim prompt with confirm and close texts. Each one reports to an optional
 * Listener and then closes the dialog. Each call dismisses the previous dialog held in the single
 * field before showing a new one.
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

public class GetCompensateDialogUtil {
	private Dialog dialog;

	/**
	 * callback may be null; both buttons still close the dialog.
	 */
	public void showGetCompensate(Context context, final Listener callback) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_get_compensate, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);

		TextView tv_ok=(TextView) v.findViewById(R.id.tv_ok);
		TextView tv_close=(TextView) v.findViewById(R.id.tv_close);

		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is notified before dismissal, so it runs while the dialog is still
				// showing.
				if (callback!=null) {
					callback.onConfirm();
				}
				dismiss();
			}

		});


		// The close text calls cancel, which is the same method that cancel buttons call in the
		// other dialogs.
		tv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (callback!=null) {
					callback.cancel();
				}
				dismiss();
			}

		});

		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
		// An outside touch closes the dialog without calling either listener method.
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

	/**
	 * onConfirm maps to the OK text and cancel to the close text; neither runs on an outside
	 * touch.
	 */
	public interface Listener {
		/**
		 * 确定
		 */
		void onConfirm();

		public void cancel();
	}
}
