/*
 * Read-only reply for one page of records: a count, a total kept as a string, and the list itself.
 * DataBean is a broad bean that has order, deal, cash, fee and reason fields side by side, so a
 * given reply may fill only some of them and leave the rest null or 0.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.List;

public class CommRecordListBean {
    private int count;
    private String total;
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single record can be passed on whole, for example through an Intent.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String username;
        private String gamename;
        private String account;
        private String amount;
        /**
         * price is the only float here; amount, money and fee stay as the strings received.
         */
        private float price;
        private String ptb;
        private String time;
        private String pay_time;
        /**
         * orderid and order_id are two separate fields, each mapped from its own key, so read the
         * one the reply actually uses.
         */
        private String orderid;
        private String order_id;
        private String deal_id;
        private String cash_id;
        private String card;
        private String way_name;
        private String money;
        private String fee;
        private String status;
        private String reason;
        /**
         * create_time is a long, while time and pay_time are strings.
         */
        private long create_time;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getGamename() {
            return gamename;
        }

        public String getAccount() {
            return account;
        }

        public String getAmount() {
            return amount;
        }

        public float getPrice() {
            return price;
        }

        public String getPtb() {
            return ptb;
        }

        public String getTime() {
            return time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getDeal_id() {
            return deal_id;
        }

        public String getCash_id() {
            return cash_id;
        }

        public String getCard() {
            return card;
        }

        public String getWay_name() {
            return way_name;
        }

        public String getMoney() {
            return money;
        }

        public String getFee() {
            return fee;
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
