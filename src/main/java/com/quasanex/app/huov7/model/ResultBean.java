/*
 * Holds an int status and a msg string. status reads 0 until filled.
 */
package com.quasanex.app.huov7.model;

public class ResultBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
