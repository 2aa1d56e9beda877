/*
 * Holds an int count and a list of ListBean rows, each with orderid, integral, create_time,
 * ptb_cnt and paytype. ListBean is static nested, so rows can be created without an outer
 * ExchangePtbData.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ExchangePtbData {

    /**
     * count is stored separately from list and is not derived from list.size(); it reads 0 until
     * set.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String orderid;
        private int integral;
        /**
         * create_time is an int, so its value must fit in 32 bits, at most 2147483647.
         */
        private int create_time;
        private int ptb_cnt;
        private String paytype;

        public int getCreate_time() {
            return create_time;
        }

        public int getIntegral() {
            return integral;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getPaytype() {
            return paytype;
        }

        public int getPtb_cnt() {
            return ptb_cnt;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPtb_cnt(int ptb_cnt) {
            this.ptb_cnt = ptb_cnt;
        }
    }
}
