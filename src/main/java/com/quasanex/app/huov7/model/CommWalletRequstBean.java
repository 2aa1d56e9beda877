/*
 * Write-only paged wallet request: page, offset, a status filter and a game id. Unlike
 * ChargeRrcordListRequestBean, status here is an int, not a String.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommWalletRequstBean extends BaseRequestBean {
    private int page;
    private int offset;
    private int status;
    private String gameid;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
