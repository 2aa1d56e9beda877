/*
 * Response wrapper whose data is a single Goods, null if never filled.
 */
package com.quasanex.app.huov7.model;

public class GoodsDetailData {
    private Goods data;

    public Goods getData() {
        return data;
    }
}
