/*
 * Holds no data itself. Its nested UpdateInfo carries an update status, a url and a content text,
 * all strings read through getters.
 */
package com.quasanex.app.huov7.model;

public class StartupResultBean {

    public static class UpdateInfo {
        private String up_status;
        private String url;
        private String content;

        public String getUp_status() {
            return up_status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
