/*
 * Request parameters for a paged search by game name, with page and offset as ints and gamename as
 * a string, each set only through its setter. Unset ints go as 0 and an unset gamename stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ConsumeSearchListRequestBean extends BaseRequestBean {
    private int page;
    private int offset;
    private String gamename;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }
}
