/*
 * Holds a page of records plus an int count. Both fields have only getters, so they stay at 0 and
 * null unless set by reflection, and a caller should treat a null list as empty before iterating
 * it.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The user's claimed compensation packages (user/compensate/list), a page of them and how many in all. */
public class CompensateRecordListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One record. create_time is a long, so values past the int range still fit, while id and
     * stopid come as strings rather than numbers.
     */
    public static class ListBean {
        private String id;
        private String stopid;
        private String gamename;
        private String desc;
        private long create_time;

        public String getId() {
            return id;
        }

        public String getStopid() {
            return stopid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getDesc() {
            return desc;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
