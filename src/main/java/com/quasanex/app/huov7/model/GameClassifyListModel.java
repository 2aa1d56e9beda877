/*
 * Holds a list of categories, each a typeid and typename pair of strings. data is a bare list, not
 * a wrapper, and stays null if never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameClassifyListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
