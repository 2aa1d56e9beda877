/*
 * Request parameters naming one message by msgid. If left unset, msgid stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class MessageDeleteRequestBean extends BaseRequestBean {
    private String msgid;

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
