/*
 * Holds the status string of an exchange reply, null if never filled.
 */
package com.quasanex.app.huov7.model;

public class ExchangeResultBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
