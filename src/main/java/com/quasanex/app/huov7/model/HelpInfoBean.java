/*
 * Holds contact details: tel and service_time strings, a list of qq strings and a list of named qq
 * groups, each with an and_key string. The lists arrive as given and may be null, so check them
 * before iterating.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HelpInfoBean {
    private String tel;
    private String service_time;
    private List<String> qq;
    private List<QqGroup> qqgroup;

    public String getTel() {
        return tel;
    }

    public String getService_time() {
        return service_time;
    }

    public List<String> getQq() {
        return qq;
    }

    public List<QqGroup> getQqgroup() {
        return qqgroup;
    }

    public static class QqGroup {
        private String name;
        private String and_key;

        public String getName() {
            return name;
        }

        public String getAnd_key() {
            return and_key;
        }
    }
}
