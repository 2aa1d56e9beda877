/*
 * Models a response envelope with a code, a message and a GuideBean holding three strings named
 * home, search and transaction. Code and msg are strings, so any success test must compare text,
 * not numbers.
 */
package com.quasanex.app.huov7.model;

public class HomePageSearchGuideBean {
    private String code;
    private GuideBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public GuideBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GuideBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, so each GuideBean needs an enclosing HomePageSearchGuideBean to be
     * created with new.
     */
    public class GuideBean {
        private String home;
        private String search;
        private String transaction;

        public String getHome() {
            return home;
        }

        public String getSearch() {
            return search;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }
    }
}
