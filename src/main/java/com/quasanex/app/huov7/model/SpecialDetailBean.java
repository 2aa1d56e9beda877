/*
 * data gives an int count and a list of GameBean. Both stay 0 or null until filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }
    }
}
