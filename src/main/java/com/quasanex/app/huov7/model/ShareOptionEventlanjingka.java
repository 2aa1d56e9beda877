/*
 * Carries one public, non-final int type set at construction, shaped like SellOptionEvent.
 */
package com.quasanex.app.huov7.model;

public class ShareOptionEventlanjingka {
    public int type;

    public ShareOptionEventlanjingka(int type) {
        this.type = type;
    }
}
