/*
 * Write-only request to apply for goods: the goods id and count, a card id and pay way, an
 * account, and the contact's mobile, address and real name, along with BaseRequestBean's fields.
 * Every value, even the count, is a String, so callers format numbers themselves.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyGoodsRequestBean2 extends BaseRequestBean {
    private String card_id;
    private String pay_way;
    private String goodsid;
    private String account;
    private String num;
    private String mobile;
    private String address;
    private String realname;

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
