/*
 * An event carrying one int option type, set at construction.
 */
package com.quasanex.app.huov7.share.model;

public class ShareOptionEvent {
    public int type;

    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
