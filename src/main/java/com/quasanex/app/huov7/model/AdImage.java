/*
 * Read-only bean for one advertised image: its type and int target, a link, a name and the image
 * address. Two boolean layout flags ask the view to add padding or a bottom margin.
 */
package com.quasanex.app.huov7.model;

public class AdImage {
    private String type;
    private String url;
    private int target;
    private String name;
    private String image;
    private boolean requestPadding;
    private boolean requestBottomMargin;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getTarget() {
        return target;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isRequestPadding() {
        return requestPadding;
    }

    public boolean isRequestBottomMargin() {
        return requestBottomMargin;
    }
}
