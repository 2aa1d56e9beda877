/*
 * DataBean wraps a list of YijiaBean rows. Each row has an id, a price and an update_time, all
 * strings, so price needs parsing before any numeric comparison.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class YijiaListBean {

    public static class DataBean {
        private List<YijiaBean> list;

        public List<YijiaBean> getList() {
            return list;
        }
    }

    public static class YijiaBean {
        private String id;
        private String price;
        private String update_time;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
