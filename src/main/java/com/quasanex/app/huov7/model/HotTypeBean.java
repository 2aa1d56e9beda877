/*
 * Wraps category pairs two levels deep, data then list, each pair a typeid and typename string.
 * Reading them takes getData().getList() with a null check at each step, since either level is
 * null when not filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HotTypeBean {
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
            private String typeid;
            private String typename;

            public String getTypeid() {
                return typeid;
            }

            public String getTypename() {
                return typename;
            }
        }
    }
}
