/*
 * Shows a bind-phone hint dialog with a confirm text and a close icon. Each of them reports to an
 * optional Listener and then closes the dialog. showBindPhoneHint calls dismiss first, so a
 * repeated call replaces the dialog held in the single field. The window spans the device width
 * minus the pixel value dip2px gives for 30, and its height wraps the content.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class BindPhoneDialogUtil {
	private Dialog dialog;
	
	public BindPhoneDialogUtil() {
		new Handler();
	}
	
	public void showBindPhoneHint(Context context, final Listener callback) {
		// Closes the dialog from an earlier call before the field is overwritten, so it is not
		// left on screen without a reference to close it.
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_bind_phone_hint, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);
		
		TextView tv_ok=(TextView) v.findViewById(R.id.tv_ok);
		ImageView iv_close=(ImageView) v.findViewById(R.id.iv_close);
		
		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener may be null; the dialog still closes.
				if (callback!=null) {
					callback.onConfirm();
				}
				dismiss();
			}

		});


		iv_close.setOnClickListener(new View.OnClickListener() {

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
		
		// Closing by an outside touch calls neither listener method.
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}


	/**
	 * 关闭
	 */
	public void dismiss() {
		// Does nothing if no dialog has been shown yet.
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
	}

	/**
	 * onConfirm comes from the confirm text and cancel from the close icon.
	 */
	public interface Listener {
		/**
		 * 确定
		 */
		void onConfirm();

		public void cancel();
	}
}
