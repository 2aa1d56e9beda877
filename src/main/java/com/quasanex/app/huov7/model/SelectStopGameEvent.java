/*
 * Carries one gameid, which is set once in the constructor and only read afterwards.
 */
package com.quasanex.app.huov7.model;

public class SelectStopGameEvent {
    private String gameid;

    public SelectStopGameEvent(String gameid) {
        this.gameid = gameid;
    }

    public String getGameid() {
        return gameid;
    }
}
