/*
 * Request parameters carrying username, password, mobile and smscode as strings, each set only
 * through its setter. Any field left unset stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class LoginRequestBean extends BaseRequestBean {
    private String username;
    private String password;
    private String mobile;
    private String smscode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
