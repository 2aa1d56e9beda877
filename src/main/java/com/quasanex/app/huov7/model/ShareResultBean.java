/*
 * Holds a code string and a DateBean with shareid, title, sharetext, url, icon, codeurl, memcnt,
 * remain_memcnt, sharetotal, writing and rule, all strings read through getters only.
 */
package com.quasanex.app.huov7.model;

public class ShareResultBean {
    /**
     * code is a String, unlike ResultBean's int status, so it is compared as text rather than as a
     * number.
     */
    private String code;
    private DateBean data;

    public String getCode() {
        return code;
    }

    public DateBean getData() {
        return data;
    }

    public static class DateBean {
        private String shareid;
        private String title;
        private String sharetext;
        private String url;
        private String icon;
        private String codeurl;
        /**
         * memcnt and remain_memcnt are strings, so a count, or the difference between the two,
         * needs parsing first.
         */
        private String memcnt;
        private String remain_memcnt;
        private String sharetotal;
        private String writing;
        private String rule;

        public String getShareid() {
            return shareid;
        }

        public String getTitle() {
            return title;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public String getMemcnt() {
            return memcnt;
        }

        public String getRemain_memcnt() {
            return remain_memcnt;
        }

        public String getSharetotal() {
            return sharetotal;
        }

        public String getWriting() {
            return writing;
        }

        public String getRule() {
            return rule;
        }
    }
}
