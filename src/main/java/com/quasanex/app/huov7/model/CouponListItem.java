/*
 * Carries one coupon's fields as read-only values. money and enttime are strings, while integral,
 * myintegral, total and remain are ints that read 0 when absent.
 */
package com.quasanex.app.huov7.model;

/**
 * A coupon that points buy (coupon/list, coupon/detail, user/coupon/exchange); myintegral is the
 * user's points, sent with the detail.
 */
public class CouponListItem {
    private String couponid;
    private String couponname;
    private String image;
    private String money;
    /**
     * Price in points, an int. Set against myintegral, a price of 500 against 300 points leaves
     * the user 200 short.
     */
    private int integral;
    private int myintegral;
    private String enttime;
    private String scope;
    private String func;
    /**
     * total and remain are separate ints, and nothing here keeps remain at or below total.
     */
    private int total;
    private int remain;

    public String getCouponid() {
        return couponid;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public int getMyintegral() {
        return myintegral;
    }

    public String getEnttime() {
        return enttime;
    }

    public String getScope() {
        return scope;
    }

    public String getFunc() {
        return func;
    }

    public int getTotal() {
        return total;
    }

    public int getRemain() {
        return remain;
    }
}
