/*
 * Request bean that adds five string values to what BaseRequestBean already carries. Each value
 * has a plain getter and setter, and the class does no checking or conversion, so it holds exactly
 * the strings the caller sets.
 */
package com.game.sdk.domain;

public class PushSettingRequestBean extends BaseRequestBean {
    /**
     * These fields are package-private, so code in this package can read and write them without
     * going through the setters.
     */
    String activity;
    String announcement;
    String information;
    String mall;
    String system;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
