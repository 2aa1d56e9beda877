/*
 * Holds paging and filter values for a request: page, offset and type, all ints that read 0 until
 * set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class RecordRequestBean extends BaseRequestBean {
    private int page;
    private int offset;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
