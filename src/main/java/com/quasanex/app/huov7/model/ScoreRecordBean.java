/*
 * Holds one record: a type string, give_integral as a string and create_time as a long.
 */
package com.quasanex.app.huov7.model;

public class ScoreRecordBean {
    private String type;
    private String give_integral;
    private long create_time;

    public String getType() {
        return type;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public long getCreate_time() {
        return create_time;
    }
}
