/*
 * Holds one activity card, all strings with getters and setters, so it can be built by hand or
 * filled from a response. It is Serializable with only String fields. With no serialVersionUID
 * declared, changing a field changes the computed id and breaks reading old serialized copies.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

public class HomeHuodongBean implements Serializable {
    private String title;
    private String contribution;
    private String image;
    private String url;
    private String activity_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
