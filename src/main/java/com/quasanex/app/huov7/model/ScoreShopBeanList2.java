/*
 * data holds an int count and a list of Goods items. Both are read through getters only and stay 0
 * or null until filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ScoreShopBeanList2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<Goods> list;

        public int getCount() {
            return count;
        }

        public List<Goods> getList() {
            return list;
        }
    }
}
