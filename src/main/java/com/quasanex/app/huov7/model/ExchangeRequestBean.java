/*
 * Request bean adding one OrderInfo to the BaseRequestBean fields; OrderInfo carries product_id,
 * product_integral and product_count as strings, product_totalintegral as a float and an int type.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Description:福利或兑换请求参数
 */
public class ExchangeRequestBean extends BaseRequestBean {

    /**
     * orderinfo is null until setOrderinfo runs, so getOrderinfo().getType() throws
     * NullPointerException before then.
     */
    private OrderInfo orderinfo;

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public static class OrderInfo {

        private String product_id;
        /**
         * product_totalintegral is a float while product_integral and product_count are strings;
         * nothing here computes or checks one against the others.
         */
        private float product_totalintegral;
        private String product_integral;
        private String product_count;
        /**
         * type reads 0 until set.
         */
        private int type;

        public String getProduct_count() {
            return product_count;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_integral() {
            return product_integral;
        }

        public float getProduct_totalintegral() {
            return product_totalintegral;
        }

        public int getType() {
            return type;
        }

        public void setProduct_count(String product_count) {
            this.product_count = product_count;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_integral(String product_integral) {
            this.product_integral = product_integral;
        }

        public void setProduct_totalintegral(float product_totalintegral) {
            this.product_totalintegral = product_totalintegral;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
