/*
 * Wraps one content string under data; getData() returns null when the data object was never set.
 */
package com.quasanex.app.huov7.model;

public class WantNotesResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
