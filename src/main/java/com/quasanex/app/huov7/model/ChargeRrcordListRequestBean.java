/*
 * Write-only paged request for charge records: page and offset, plus a status filter and a game id
 * filter, both passed as strings.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ChargeRrcordListRequestBean extends BaseRequestBean {
    private int page;
    private int offset;
    private String status;
    private String gameid;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
