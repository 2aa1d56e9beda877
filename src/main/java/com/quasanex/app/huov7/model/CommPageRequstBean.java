/*
 * Write-only page and offset parameters on top of BaseRequestBean; CommRrcordListRequestBean
 * reuses them unchanged.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommPageRequstBean extends BaseRequestBean {
    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
