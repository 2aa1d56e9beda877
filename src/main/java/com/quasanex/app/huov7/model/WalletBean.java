/*
 * Holds no fields of its own. DataBean carries a count and a list of ListBean rows, and each row
 * describes one game entry with coupon details. Everything is read through getters, so values
 * arrive from outside these classes.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class WalletBean {

    public static class DataBean {
        /**
         * count is a separate value from list.size(); nothing here ties the two together, so they
         * can disagree.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a string, including gmcnt, money, cnt and enttime. Any arithmetic,
         * comparison or date handling on them needs parsing by the caller, and an unset field is
         * null rather than zero.
         */
        public static class ListBean {
            private String gameid;
            private String gamename;
            private String icon;
            private String oneword;
            private String gmcnt;
            private String money;
            private String cnt;
            private String couponid;
            private String couponname;
            private String func;
            private String enttime;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public String getOneword() {
                return oneword;
            }

            public String getGmcnt() {
                return gmcnt;
            }

            public String getMoney() {
                return money;
            }

            public String getCnt() {
                return cnt;
            }

            public String getCouponid() {
                return couponid;
            }

            public String getCouponname() {
                return couponname;
            }

            public String getFunc() {
                return func;
            }

            public String getEnttime() {
                return enttime;
            }
        }
    }
}
