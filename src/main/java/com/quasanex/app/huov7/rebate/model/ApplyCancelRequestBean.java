/*
 * Request bean passing one string id along with BaseRequestBean; id is null until setId runs.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyCancelRequestBean extends BaseRequestBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
