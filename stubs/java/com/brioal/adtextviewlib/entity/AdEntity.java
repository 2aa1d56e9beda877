// Small replacement for com.brioal ADTextView (not served): only what the app calls.
package com.brioal.adtextviewlib.entity;

/** One entry of an {@code ADTextView}: a front text, a back text, and the value a click hands back. */
public class AdEntity {
    private final String front;
    private final String back;
    private final String url;

    public AdEntity(String front, String back, String url) {
        this.front = front;
        this.back = back;
        this.url = url;
    }

    public String getFront() {
        return front;
    }

    public String getBack() {
        return back;
    }

    public String getUrl() {
        return url;
    }
}
