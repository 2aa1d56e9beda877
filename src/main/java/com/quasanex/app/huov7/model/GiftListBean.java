/*
 * count and list sit inside the nested DataBean, so getData() must be null-checked before
 * getList(). count is an int and reads 0 when absent.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A page of gifts (gift/list, user/gift/list): the whole answer, as liang530's callback reads it.
 */
public class GiftListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GiftListItem> list;

        public int getCount() {
            return count;
        }

        public List<GiftListItem> getList() {
            return list;
        }
    }
}
