/*
 * Read-only reply for the app's splash screen: a code, and a data object with an int type, a game
 * id, an image, a title and a URL. The bean only holds these values and does not check the type
 * against the other fields.
 */
package com.quasanex.app.huov7.model;

public class AppSpleshBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String gameid;
        private String img;
        private String title;
        private String url;

        public int getType() {
            return type;
        }

        public String getGameid() {
            return gameid;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
