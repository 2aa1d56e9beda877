/*
 * Holds a mobile, an smstype and a ctype, all strings. Each setter stores its value as given, with
 * no checks.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class SmsSendRequestBean extends BaseRequestBean {
    private String mobile;
    private String smstype;
    private String ctype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
}
