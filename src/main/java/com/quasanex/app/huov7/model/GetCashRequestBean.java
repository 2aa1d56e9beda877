/*
 * Request parameters for cashing out, made of an int infoid, a code string and a float money
 * amount.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class GetCashRequestBean extends BaseRequestBean {
    private int infoid;
    private float money;
    private String code;

    public void setInfoid(int infoid) {
        this.infoid = infoid;
    }

    /**
     * A float cannot hold most decimals exactly; 0.1f is stored as about 0.100000001.
     */
    public void setMoney(float money) {
        this.money = money;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
