/*
 * Shows a purchase dialog that asks for a QQ number and/or a phone number, themed by an int color.
 * The buy button validates the two fields before passing them to the Listener, and the cancel
 * button only reports and closes. The dialog lives in one field that each show call replaces after
 * dismissing the previous one.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.liang530.utils.BaseAppUtil;

public class BuyHintDialogUtil {
	private Dialog dialog;

	/**
	 * color is passed unchanged to BgColorUtils to style both input rows and both buttons, so any
	 * value it accepts works here.
	 */
	public void showBuyHint(Context context, final Listener callback, int color) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_buy_hint, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);

		LinearLayout ll_phone = (LinearLayout) v.findViewById(R.id.ll_phone);
		LinearLayout ll_qq = (LinearLayout) v.findViewById(R.id.ll_qq);
		TextView tv_cancel=(TextView) v.findViewById(R.id.tv_cancel);
		TextView tv_buy=(TextView) v.findViewById(R.id.tv_buy);

		final EditText et_qq=(EditText) v.findViewById(R.id.et_qq);
		final EditText et_phone=(EditText) v.findViewById(R.id.et_phone);

		BgColorUtils.setHomeItemBackground(color,ll_phone,context);
		BgColorUtils.setHomeItemBackground(color,ll_qq,context);

		BgColorUtils.setCircleButtonStyle(color,tv_buy, context);
		BgColorUtils.setCircleButtonStyle(color,tv_cancel, context);
		
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (callback!=null) {
					callback.cancel();
				}
				dismiss();
			}

		});


		tv_buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Confirm needs at least one field to be non-empty. A blank QQ with a filled phone
				// passes, but two blank fields show a toast and keep the dialog open. A field
				// holding only spaces counts as filled, because only the length is checked.
				if (TextUtils.isEmpty(et_qq.getText().toString())&&TextUtils.isEmpty(et_phone.getText().toString())) {
					AileApplication.showToast(v.getContext(), "至少填写一种联系方式");
					return;
				}

				if (callback!=null) {

					// Both strings are passed as typed and untrimmed, and one of them may be
					// empty.
					callback.onConfirm(et_qq.getText().toString(),et_phone.getText().toString());
				}
				dismiss();
			}
		});
		
		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
		// An outside touch closes the dialog without calling cancel.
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
	 * cancel runs only from the cancel button, not from an outside touch.
	 */
	public interface Listener {
		/**
		 * 确定
		 */
		void onConfirm(String qq,String phone);

		public void cancel();
	}
}
