/*
 * Extends BaseRequestBean with one activity_id string, which is public and also exposed through a
 * getter and setter.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class HuodongWebRequestBean extends BaseRequestBean {
    public String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
