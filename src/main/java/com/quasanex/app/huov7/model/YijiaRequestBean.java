/*
 * Request bean adding account_deal_id and price, both strings, to BaseRequestBean. price is taken
 * as text and is not checked here.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class YijiaRequestBean extends BaseRequestBean {
    private String account_deal_id;
    private String price;

    public void setAccount_deal_id(String account_deal_id) {
        this.account_deal_id = account_deal_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
