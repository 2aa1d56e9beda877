/*
 * Request body for one page of an invite income's order details: the income id, the page number
 * and the rows per page, all set-only.
 */
package com.quasanex.app.huov7.share.model;

import com.game.sdk.domain.BaseRequestBean;

public class ShareDetailListRequestBean extends BaseRequestBean {
    private String id;
    private int page;
    private int offset;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
