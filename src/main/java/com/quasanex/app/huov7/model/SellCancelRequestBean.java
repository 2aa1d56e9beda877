/*
 * Sends the single id of a listing, which is null until setId is called.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class SellCancelRequestBean extends BaseRequestBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
