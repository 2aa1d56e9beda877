/*
 * Event holding newMsg, fixed at construction since no setter exists.
 */
package com.quasanex.app.huov7.model;

public class MessageEvent {
    private String newMsg;

    public MessageEvent(String newMsg) {
        this.newMsg = newMsg;
    }

    public String getNewMsg() {
        return newMsg;
    }
}
