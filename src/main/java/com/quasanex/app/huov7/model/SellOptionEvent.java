/*
 * Carries one int type chosen by the sender, as a public field that is not final.
 */
package com.quasanex.app.huov7.model;

public class SellOptionEvent {
    public int type;

    public SellOptionEvent(int type) {
        this.type = type;
    }
}
