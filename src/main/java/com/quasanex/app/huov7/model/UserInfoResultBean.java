/*
 * Read-only profile data: id, names, portrait, mobile and newmsg as strings, ptbcnt and myintegral
 * as floats, and gold_convert_rate as a string. Callers that need whole numbers must convert the
 * floats themselves. Unset strings are null and unset floats are 0.
 */
package com.quasanex.app.huov7.model;

public class UserInfoResultBean {
    private String id;
    private String username;
    private String nickname;
    private String portrait;
    private String mobile;
    private String newmsg;
    private float ptbcnt;
    private float myintegral;
    private String gold_convert_rate;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewmsg() {
        return newmsg;
    }

    public float getPtbcnt() {
        return ptbcnt;
    }

    public float getMyintegral() {
        return myintegral;
    }

    public String getGold_convert_rate() {
        return gold_convert_rate;
    }
}
