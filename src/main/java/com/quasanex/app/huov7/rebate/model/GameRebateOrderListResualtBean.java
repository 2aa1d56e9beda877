/*
 * A list of rebate orders. Each order is a Serializable ListBean of string fields plus a long
 * create_time. The outer class is not Serializable, only the rows are.
 */
package com.quasanex.app.huov7.rebate.model;

import java.io.Serializable;
import java.util.List;

public class GameRebateOrderListResualtBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single row can travel on its own in an Intent extra or Bundle; all of its
     * field types, String and long, are serializable too.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String order_id;
        private String gamename;
        private String server;
        private String role_id;
        private String role_name;
        private String cash;
        private String remark;
        private String status;
        private String reason;
        /**
         * create_time is a long, unlike the other fields; cash and status stay strings and need
         * parsing before any arithmetic or comparison.
         */
        private long create_time;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getServer() {
            return server;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getCash() {
            return cash;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
