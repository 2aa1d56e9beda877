/*
 * Models a response with an int code, a message and a list of PaymoneyBlueCraystalBean options.
 * Each option holds an id, days, a price and discount as strings, a remaining count and a check
 * flag. The check flag is local state, and getCheck turns a null into false so callers always get
 * a usable Boolean.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class PaymoneyBlueCraystalResultBean {

    int code;
    ArrayList<PaymoneyBlueCraystalBean> data;
    String msg;

    public int getCode() {
        return code;
    }

    public ArrayList<PaymoneyBlueCraystalBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<PaymoneyBlueCraystalBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class PaymoneyBlueCraystalBean {

        private int id;
        private int days;
        /**
         * price and discount are strings; parse them before doing arithmetic.
         */
        private String price;
        private String discount;
        private int remain;

        private Boolean check=false;
        /**
         * If anything leaves check null, for example setCheck(null), the next getCheck call stores
         * false and returns it, so unboxing the result never throws.
         */
        public Boolean getCheck() {
            if (check==null){
                check=false;
            }
            return check;
        }
        public void setCheck(Boolean check) {
            this.check = check;
        }
        public int getId() {
            return id;
        }

        public int getDays() {
            return days;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public int getRemain() {
            return remain;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }
    }
}
