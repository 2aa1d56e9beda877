/*
 * Collects mobile, password, smscode, smstype, idcard and truename as request fields. Each setter
 * stores its value unchanged, with no trimming or checking, so any validation has to happen before
 * these calls.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class RegisterMobileRequestBean extends BaseRequestBean {
    private String mobile;
    private String password;
    private String smscode;
    private String smstype;
    private String idcard;
    private String truename;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
