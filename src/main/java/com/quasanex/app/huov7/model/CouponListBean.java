/*
 * count and list sit inside the nested DataBean, so a caller reads getData().getList(). getData()
 * returns null when the data part was never filled, so that must be checked first.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A page of coupons to exchange for points (coupon/list): the whole answer, as liang530's callback reads it.
 */
public class CouponListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<CouponListItem> list;

        public int getCount() {
            return count;
        }

        public List<CouponListItem> getList() {
            return list;
        }
    }
}
