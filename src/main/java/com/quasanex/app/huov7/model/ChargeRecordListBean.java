/*
 * Read-only reply holding a list of charge records. Each record has an order id, game name, pay
 * type, amount, ptb, the status described on its field, and a create time. Amounts stay as the
 * strings received.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ChargeRecordListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private String gamename;
        private String paytype;
        private String amount;
        private String ptb;
        /** 1 waiting for payment, 2 done. */
        private int status;
        /**
         * Unlike the string fields above, create_time is a long.
         */
        private long create_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getAmount() {
            return amount;
        }

        public String getPtb() {
            return ptb;
        }

        public int getStatus() {
            return status;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
