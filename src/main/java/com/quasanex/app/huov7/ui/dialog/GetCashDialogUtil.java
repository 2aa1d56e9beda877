/*
 * Shows a cash-withdrawal verification dialog. It displays the masked mobile number, sends an SMS
 * code on request, and passes the typed code to a Listener. A successful send starts a 60-second
 * countdown on the code button, run through the shared Handler. The countdown re-posts itself once
 * per second and updates codeView, which each show call replaces. OK checks that a code was
 * entered before reporting and closing.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

public class GetCashDialogUtil {
	private Dialog dialog;
	/**
	 * Created in the constructor, so the instance must be built on a thread that has a Looper; the
	 * countdown ticks run on that thread.
	 */
	private Handler handler;
/**
 * Kept as a field so that startCountdown, running later from the handler, can reach the button.
 * Each showGetCash call points it at the new dialog's view.
 */
private TextView codeView ;
	public GetCashDialogUtil() {
		handler = new Handler();
	}
	
	public void showGetCash(final Context context, final String mobile, final Listener listener) {
		dismiss();

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_get_cash_hint, null);
		this.dialog = new Dialog(context, R.style.dialog_bg_style);
		this.dialog.setContentView(v);
		
		TextView tv_mobile=(TextView) v.findViewById(R.id.tv_mobile);

		String currPhone;

		// Masks characters 3 to 6. For example, "12345678901" becomes "123****8901". A null value
		// or one of 7 characters or fewer is shown unmasked.
		if (mobile!=null&&mobile.length()>7){
            currPhone = mobile.substring(0, 3)
                    + "****" + mobile.substring(7);
		}else{
			currPhone = mobile;
		}

		tv_mobile.setText(currPhone);
		
		TextView tv_ok=(TextView) v.findViewById(R.id.tv_ok);
		codeView=(TextView) v.findViewById(R.id.tv_get_code);
		final EditText et_code=(EditText) v.findViewById(R.id.et_code);
		
		tv_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener!=null) {
					// An empty code shows a toast and keeps the dialog open. With a null listener
					// the dialog closes without any check.
					if (TextUtils.isEmpty(et_code.getText().toString())) {
						AileApplication.showToast(v.getContext(), "请输入验证码");
						return;
					}
					listener.onConfirm(et_code.getText().toString());
				}
				dismiss();
			}

		});
		
		codeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The request carries the unmasked mobile that was passed in, not the text on
				// screen.
				final VerifyCodeRequestBean verifyCodeRequestBean = new VerifyCodeRequestBean();
				verifyCodeRequestBean.setMobile(mobile);
				verifyCodeRequestBean.setSmstype("17");
				
				String jsonParams = GsonUtil.getGson().toJson(verifyCodeRequestBean);
				final HttpParamsBuild httpParamsBuild=new HttpParamsBuild(jsonParams);
				
				// The auth key from the same HttpParamsBuild is handed to the callback, so both
				// must come from this one build.
				HttpCallbackDecode<ResultBean> httpCallback = new HttpCallbackDecode<ResultBean>(v.getContext(), httpParamsBuild.getAuthkey()) {
					@Override
					public void onDataSuccess(ResultBean data,String s,String s1) {
						// Only the code "200" starts the countdown; any other code shows a toast
						// with the returned message, and the button stays clickable.
						if ("200".equals(s)) {
							startCountdown(60);
						}else {
							AileApplication.showToast(v.getContext(), "发送验证码失败 " + s1);
						}
					}

					@Override
					public void onDataSuccess(ResultBean data){

                    }

					@Override
					public void onFailure(String errorCode, final String errorMsg) {
						AileApplication.showToast(v.getContext(), "发送验证码失败 " + errorMsg);
					}
				};
				// Shows a loading message that cannot be cancelled while the request is in flight.
				httpCallback.setShowTs(true);
				httpCallback.setLoadingCancel(false);
				httpCallback.setShowLoading(true);
				httpCallback.setLoadMsg("正在发送...");
				RxVolley.post(AppApi.getApiUrlV7("sms/send"), httpParamsBuild.getHttpParams(), httpCallback);
			}


		});
		
		Window win = this.dialog.getWindow();
		LayoutParams lps = win.getAttributes();
		lps.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 30.0F);
		lps.height = LayoutParams.WRAP_CONTENT;
		win.setAttributes(lps);
		
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}

	/**
	 * 设置倒计时
	 * @param countdown 剩余时间
	 */
	private void startCountdown(final int countdown){
		// Stores the remaining seconds in the tag on each tick, so the current value can be read
		// from the view.
		codeView.setTag(countdown);
		// When the count reaches 0 or less, the label and clickability are restored. This also
		// stops the chain, because nothing more is posted.
		if(countdown <= 0){
			codeView.setText("获取验证码");
			codeView.setClickable(true);
			return;
		}
		codeView.setClickable(false);
		codeView.setText(countdown + "秒");
		// Each tick re-posts one second later with countdown - 1. Starting from 60, the label
		// shows "60秒" down to "1秒" and is then restored after about 60 seconds.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startCountdown(countdown - 1);
			}
		}, 1000);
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
	 * onConfirm receives the non-empty code exactly as typed.
	 */
	public interface Listener {
		/**
		 * 确定
		 */
		void onConfirm(String code);
	}
}
