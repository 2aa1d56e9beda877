/*
 * Request bean that adds two string ids, id and stopid, to the BaseRequestBean fields; both stay
 * null until their setters run.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyCompensateRequestBean extends BaseRequestBean {
    private String id;
    private String stopid;

    public String getId() {
        return id;
    }

    public String getStopid() {
        return stopid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStopid(String stopid) {
        this.stopid = stopid;
    }
}
