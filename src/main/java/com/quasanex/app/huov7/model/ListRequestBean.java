/*
 * Request parameters for a paged list, with page, offset and types all as strings.
 * ConsumeSearchListRequestBean takes page and offset as ints instead, so callers convert, e.g.
 * String.valueOf(2).
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ListRequestBean extends BaseRequestBean {
    private String page;
    private String offset;
    private String types;

    public void setPage(String page) {
        this.page = page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
