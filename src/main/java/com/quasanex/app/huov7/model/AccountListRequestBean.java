/*
 * Write-only request parameters for listing accounts: user name, page, offset and an isdefault
 * flag, sent together with the fields BaseRequestBean carries.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class AccountListRequestBean extends BaseRequestBean {
    private String username;
    private int page;
    private int offset;
    private int isdefault;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
