/*
 * Extends BaseRequestBean with one string, stored in the field tcid and exposed as getT_c_id and
 * setT_c_id.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class LimitTimeRequestBean extends BaseRequestBean {
    String tcid;

    public String getT_c_id() {
        return tcid;
    }

    public void setT_c_id(String t_c_id) {
        this.tcid = t_c_id;
    }
}
