/*
 * Extends BaseRequestBean with six string settings: information, announcement, activity, mall,
 * system and an id. Every value is a string, so on/off switches are whatever text the caller sets.
 * Nothing here validates or defaults them, and unset fields stay null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class PushSettingBean extends BaseRequestBean{
    String information;
    String announcement;
    String activity;
    String mall;
    String system;
    /**
     * The fields have package access, so classes in this package can bypass the setters.
     */
    String id;

    public String getActivity() {
        return activity;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getId() {
        return id;
    }

    public String getInformation() {
        return information;
    }

    public String getMall() {
        return mall;
    }

    public String getSystem() {
        return system;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
