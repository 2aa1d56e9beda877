/*
 * Request bean adding one couponid string to the BaseRequestBean fields; it stays null until set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyLimitCouponRequestBean extends BaseRequestBean{
    private String couponid;

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }
}
