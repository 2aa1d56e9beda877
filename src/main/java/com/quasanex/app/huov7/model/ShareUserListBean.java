/*
 * DataBean holds an int count and a list of ListBean. Each entry gives id, username, gamename,
 * amount, amount_real, ptb and time, all as strings. Unlike NewsListBean, the outer class has no
 * data field, so it never holds a DataBean itself.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ShareUserListBean {

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String username;
            private String gamename;
            private String amount;
            /**
             * amount and amount_real are separate strings, and nothing here derives one from the
             * other.
             */
            private String amount_real;
            private String ptb;
            private String time;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getGamename() {
                return gamename;
            }

            public String getAmount() {
                return amount;
            }

            public String getAmount_real() {
                return amount_real;
            }

            public String getPtb() {
                return ptb;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
