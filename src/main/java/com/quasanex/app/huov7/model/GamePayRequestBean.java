/*
 * Request parameters for paying for a game: gameid, an int money amount and the chosen CouponPay
 * list.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

import java.util.List;

public class GamePayRequestBean extends BaseRequestBean {
    private String gameid;
    private int money;
    private List<CouponPay> coupons;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Stores the list reference itself, so changing the list or a CouponPay's selectCount
     * afterwards changes what this request carries.
     */
    public void setCoupons(List<CouponPay> coupons) {
        this.coupons = coupons;
    }
}
