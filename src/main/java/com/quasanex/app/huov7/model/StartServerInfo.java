/*
 * A server-opening entry: id, server name, start time and two flags (is_remind, is_click), all
 * kept as strings. The class only has getters, so its fields are set from outside it and stay null
 * until then.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo {
    private String id;
    private String sername;
    private String starttime;
    private String is_remind;
    private String is_click;

    public String getId() {
        return id;
    }

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getIs_remind() {
        return is_remind;
    }

    public String getIs_click() {
        return is_click;
    }
}
