/*
 * Shows a one-off notice dialog built from dialog_get_limit_coupon and reports which of its two
 * buttons was pressed. showDialog first closes any dialog this instance still holds, so one
 * instance shows at most one dialog at a time. Each button closes the dialog before calling the
 * listener, so the listener can open another dialog straight away. Touching outside closes it
 * without calling either listener method.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * "领取成功" notice after a limited-time coupon is claimed: confirm goes to the claimed coupons,
 * cancel (or a touch outside) only closes it.
 */
public class GetLimitCouponDialogUtil {
	/**
	 * Only the dialog from the latest showDialog call; dismiss acts on this one and does nothing
	 * before the first call.
	 */
	private Dialog dialog;

	public void showDialog(Context context, final Listener listener) {
		dismiss();
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_get_limit_coupon, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);

		v.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onConfirm();
			}
		});
		v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.cancel();
			}
		});

		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		// The width is the screen width less 30dp, e.g. 1080px at density 3 gives 1080 - 90 =
		// 990px, and the height follows the content.
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}

	public void dismiss() {
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
	}

	public interface Listener {
		void onConfirm();

		void cancel();
	}
}
