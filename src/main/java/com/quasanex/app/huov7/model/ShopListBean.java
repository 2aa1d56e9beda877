/*
 * DataBean holds a count, a page-level share url, title and description, and a list of ListBean
 * summaries. Unlike most beans here, ListBean also has setters for pay_time and timeFlag. Those
 * two can change on the client after the list arrives, while every other field keeps the value it
 * was filled with.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ShopListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * These share fields belong to the whole page, not to any one listing.
         */
        private String account_share_url;
        private String account_share_title;
        private String account_share_desc;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public String getAccount_share_url() {
            return account_share_url;
        }

        public String getAccount_share_title() {
            return account_share_title;
        }

        public String getAccount_share_desc() {
            return account_share_desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int id and a string account_deal_id are both kept, and nothing here ties one to
             * the other.
             */
            private int id;
            private String account_deal_id;
            private String gamename;
            private String icon;
            private String servername;
            private String description;
            private String pay_amount;
            private String total_price;
            private int status;
            private int is_collect;
            private int is_self;
            private String reserve_mem_id;
            private long create_time;
            private long pay_time;
            /**
             * timeFlag starts false and, within this class, changes only through setTimeFlag.
             */
            private boolean timeFlag;

            public int getId() {
                return id;
            }

            public String getAccount_deal_id() {
                return account_deal_id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public String getServername() {
                return servername;
            }

            public String getDescription() {
                return description;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public int getIs_self() {
                return is_self;
            }

            public String getReserve_mem_id() {
                return reserve_mem_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public long getPay_time() {
                return pay_time;
            }

            /**
             * Overwrites whatever pay_time was filled with, without checking the new value.
             */
            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public boolean getTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(boolean timeFlag) {
                this.timeFlag = timeFlag;
            }
        }
    }
}
