/*
 * Holds one coupon's full detail inside data, with string fields and two ints, timetype and
 * is_apply. is_apply is the only mutable field, so the detail can be updated locally, but a
 * matching LimitCouponBean list entry is a separate object and does not change with it.
 */
package com.quasanex.app.huov7.model;

public class LimitCouponDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String couponname;
        private String icon;
        private String gamename;
        private String desc;
        private String func;
        private String condition;
        private String enttime;
        private int timetype;
        private int is_apply;

        public String getCouponname() {
            return couponname;
        }

        public String getIcon() {
            return icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getDesc() {
            return desc;
        }

        public String getFunc() {
            return func;
        }

        public String getCondition() {
            return condition;
        }

        public String getEnttime() {
            return enttime;
        }

        public int getTimetype() {
            return timetype;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }
    }
}
