/*
 * Holds a page of coupons as data, then count and list, where each ListBean has string fields plus
 * two ints, time_type and is_apply. Only is_apply has a setter, so code can change an entry in
 * place and rebind it without reloading the page.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class LimitCouponBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is an int that reads 0 when absent, and nothing ties it to list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String couponid;
            private String couponname;
            private String icon;
            private String func;
            private String enttime;
            /**
             * Named time_type here but timetype in LimitCouponDetail. They are separate fields, so
             * copying between the two types must map them by hand.
             */
            private int time_type;
            private int is_apply;

            public String getCouponid() {
                return couponid;
            }

            public String getCouponname() {
                return couponname;
            }

            public String getIcon() {
                return icon;
            }

            public String getFunc() {
                return func;
            }

            public String getEnttime() {
                return enttime;
            }

            public int getTime_type() {
                return time_type;
            }

            public int getIs_apply() {
                return is_apply;
            }

            public void setIs_apply(int is_apply) {
                this.is_apply = is_apply;
            }
        }
    }
}
