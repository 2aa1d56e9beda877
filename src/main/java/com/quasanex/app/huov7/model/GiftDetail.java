/*
 * Response wrapper whose data is a single GiftListItem, null if never filled.
 */
package com.quasanex.app.huov7.model;

public class GiftDetail {
    private GiftListItem data;

    public GiftListItem getData() {
        return data;
    }
}
