// Stand-in for Alipay's PayTask (billing, not served): no payment can be made here, so every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when the user leaves the cashier without paying. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
