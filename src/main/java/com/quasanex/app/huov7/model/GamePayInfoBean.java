/*
 * Holds ptbcnt as a float, which can't store most decimal fractions exactly, and the CouponPay
 * list for a payment.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GamePayInfoBean {
    private float ptbcnt;
    private List<CouponPay> coupons;

    public float getPtbcnt() {
        return ptbcnt;
    }

    public List<CouponPay> getCoupons() {
        return coupons;
    }
}
