/*
 * Holds a code and a msg, both strings, null if never filled.
 */
package com.quasanex.app.huov7.model;

public class HomeSignBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
