/*
 * Request bodies built on this take the login token current at construction; setUser_token
 * overrides it.
 */
package com.game.sdk.domain;

import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * 描述:加密请求的基础参数, 带上当前登录的 user_token
 */
public class BaseRequestBean {
    private String user_token = AppLoginControl.getToken();

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
