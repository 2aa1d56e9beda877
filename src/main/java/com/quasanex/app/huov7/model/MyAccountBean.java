/*
 * Wraps a list of accounts two levels deep, data then list, each with mg_mem_id and nickname
 * strings. Both levels are null when not filled, so getData() and getList() each need a check.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MyAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mg_mem_id;
            private String nickname;

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
