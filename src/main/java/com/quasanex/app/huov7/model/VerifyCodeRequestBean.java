/*
 * Request bean on top of BaseRequestBean carrying a mobile number and an smstype string. Both are
 * null until their setters run.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class VerifyCodeRequestBean extends BaseRequestBean {
    private String mobile;
    private String smstype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }
}
