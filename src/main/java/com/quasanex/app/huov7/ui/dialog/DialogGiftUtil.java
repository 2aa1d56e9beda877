/*
 * Shows a gift-code dialog that displays the code and offers three actions: copy the code, open
 * the game detail screen, or close. Each action ends by dismissing the dialog held in the single
 * field. Each show call dismisses the previous dialog first.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.liang530.utils.BaseAppUtil;

public class DialogGiftUtil {
	private Dialog dialog;


	/**
	 * code and gameId are final because the click handlers read them later.
	 */
	public void showGift(final Context context, final String code, final String  gameId, View.OnClickListener callback) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_gift_background, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);
		
		TextView dialog_cancel=(TextView) v.findViewById(R.id.dialog_cancel);
		TextView tv_down=(TextView) v.findViewById(R.id.dialog_down);
		TextView gift_code=(TextView) v.findViewById(R.id.tv_gift_code);
		TextView tv_copy=(TextView) v.findViewById(R.id.tv_copy);

		// The code is shown exactly as passed.
		gift_code.setText(code);

		tv_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Copies the same string that is displayed, then confirms with a toast before
				// closing.
				BaseAppUtil.copyToClipboard(v.getContext(),code);

				AileApplication.showToast(v.getContext(),"复制成功");


				dismiss();

			}
		});


		tv_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Opens the detail screen for gameId and closes this dialog; the order means the
                // new screen starts before the dialog goes away.
                GameDetailV2Activity.start(v.getContext(),gameId,0);
				dismiss();

			}
		});


		LinearLayout ll_show_gift_code=(LinearLayout) v.findViewById(R.id.ll_show_gift_code);
		
		dialog_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();
			}

		});
		
		

		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		// The margin here is 60, twice the 30 used by the other dialogs, so this window is
		// narrower.
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 60.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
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
