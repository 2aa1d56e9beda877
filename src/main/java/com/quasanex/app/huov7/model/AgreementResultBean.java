/*
 * Read-only reply wrapper: its data object holds two strings, page1 and page2.
 */
package com.quasanex.app.huov7.model;

public class AgreementResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String page1;
        private String page2;

        public String getPage1() {
            return page1;
        }

        public String getPage2() {
            return page2;
        }
    }
}
