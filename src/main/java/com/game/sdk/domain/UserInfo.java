/*
 * Plain holder for one saved account; both fields stay null when nothing is stored.
 */
package com.game.sdk.domain;

/**
 * 描述:本地保存的登录账号
 */
public class UserInfo {
    public String username;
    public String password;
}
