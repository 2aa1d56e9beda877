/*
 * Opens a payment screen in another installed package by naming its activity directly, and passes
 * the token and package name as extras. The result returns to the caller's onActivityResult with
 * request code 1001, and any launch failure is only logged.
 */
package com.quasanex.app.huov7.pay.impl.wxapppay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class WxPayPlugin {

	public static void launch(Activity activity, String packageName,
			String token) {
		try {
			Intent intent = new Intent();
			ComponentName comp = new ComponentName(packageName,
					"com.yiqu.huosuapp.wxapi.WxPayPluginActivity");
			intent.setComponent(comp);
			intent.putExtra("token", token);
			intent.putExtra("packageName", packageName);
			activity.startActivityForResult(intent, 1001);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
};
