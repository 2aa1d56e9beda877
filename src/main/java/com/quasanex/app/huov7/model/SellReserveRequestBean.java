/*
 * Holds a listing id with two contact strings, qq and mobile. The setters store all three
 * unchecked.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class SellReserveRequestBean extends BaseRequestBean {
    private String id;
    private String qq;
    private String mobile;

    public void setId(String id) {
        this.id = id;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
