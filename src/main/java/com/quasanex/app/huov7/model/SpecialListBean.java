/*
 * data holds a count and a list of ListBean. ListBean adds nothing to ListBeanX, so it keeps
 * ListBeanX's five fields and is Serializable through it.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends SpecialListBean2.DataBean.ListBeanX {
            // A topic in the list is the same bean SpecialDetailActivity.start takes.
        }
    }
}
