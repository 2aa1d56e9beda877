/*
 * One message, with msgid and title as read-only strings.
 */
package com.quasanex.app.huov7.model;

public class Message {
    private String msgid;
    private String title;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }
}
