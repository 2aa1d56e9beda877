/*
 * Holds the login reply of mem_id, user_token and is_verify, all strings, so is_verify must be
 * compared as text rather than as a boolean.
 */
package com.quasanex.app.huov7.model;

public class LoginResultBean {
    private String mem_id;
    private String user_token;
    private String is_verify;

    public String getMem_id() {
        return mem_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getIs_verify() {
        return is_verify;
    }
}
