/*
 * Read-only except selectCount, the one field a caller can change before the list is handed to
 * GamePayRequestBean.setCoupons.
 */
package com.quasanex.app.huov7.model;

/**
 * One of the user's coupons for a game: its value (money), how many the user holds (count) and how
 * many are picked for this payment (selectCount).
 */
public class CouponPay {
    private String id;
    private String couponname;
    private int money;
    private int count;
    private int selectCount;

    public String getId() {
        return id;
    }

    public String getCouponname() {
        return couponname;
    }

    public int getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Takes any int, and nothing here bounds it to 0..count, so a caller raising it must check
     * count itself.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
