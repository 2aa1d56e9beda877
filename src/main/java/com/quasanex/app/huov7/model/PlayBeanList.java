/*
 * DataBean pairs a count with the entries, and PlayBean adds no fields of its own to
 * PlayDetailBean.Data.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * One page of "play together" entries. Each entry is the same bean the detail page reads from its "data" extra.
 */
public class PlayBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is a separate field from list, and nothing here keeps it equal to the list size.
         */
        private int count;
        private List<PlayBean> list;

        public int getCount() {
            return count;
        }

        public List<PlayBean> getList() {
            return list;
        }
    }

    public static class PlayBean extends PlayDetailBean.Data {
        // Data is an inner class of PlayDetailBean, so each entry gets an empty enclosing bean.
        public PlayBean() {
            // This needs a no-argument PlayDetailBean constructor reachable from here, and each
            // PlayBean holds its own enclosing instance.
            new PlayDetailBean().super();
        }
    }
}
