/*
 * Holds a reply whose data wraps a list of entries, each with a string id, gameid, title and an
 * int type. The class has getters only, so nothing here fills the fields. Unset strings read null,
 * type reads 0 and the list may be null.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewsListBean {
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
            private String id;
            private String gameid;
            private String title;
            private int type;

            public String getId() {
                return id;
            }

            public String getGameid() {
                return gameid;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
