/*
 * Holds one page of exchange records with an int count, each record a ListBean of order, payment,
 * card and shipping fields. Only the nested ListBean is Serializable, so a single record can pass
 * through Java serialization while the outer holder cannot.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeRecordData {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing
     * or retyping a field changes it, and previously serialized records then fail to read with
     * InvalidClassException.
     */
    public static class ListBean implements Serializable {
        private String order_id;
        private String goodsname;
        private String num;
        /**
         * num, integral and pay_money are kept as strings, so arithmetic needs parsing first. A
         * null or non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String integral;
        private String pay_money;
        private String type;
        private String account;
        private String card_number;
        private String card_password;
        private long create_time;
        /**
         * is_real and shippingstatus are ints that read 0 when absent, so an explicit 0 can't be
         * told apart from a missing value.
         */
        private int is_real;
        private String mobile;
        private String address;
        private String note;
        private int shippingstatus;
        private String shippingname;
        private String invoice_no;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getNum() {
            return num;
        }

        public String getIntegral() {
            return integral;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getType() {
            return type;
        }

        public String getAccount() {
            return account;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_password() {
            return card_password;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getIs_real() {
            return is_real;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }

        public int getShippingstatus() {
            return shippingstatus;
        }

        public String getShippingname() {
            return shippingname;
        }

        public String getInvoice_no() {
            return invoice_no;
        }
    }
}
