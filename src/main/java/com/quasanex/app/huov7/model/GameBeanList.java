/*
 * Response wrapper with a GameBean list inside data, where either level can be null.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }

    /**
     * Adds no members, so it holds exactly what DataBean holds. Code typed to DataBean accepts it.
     */
    public static class RemdDataBean extends DataBean {
    }
}
