/*
 * Write-only request to add a payout account: pay type, bank name and branch, account, holder
 * name, and an int isdefault flag, sent with BaseRequestBean's fields. There are no getters, so
 * these values are read only by serialization.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class AddAccountRequestBean extends BaseRequestBean {
    private String paytype;
    private String bankname;
    private String bankbranch;
    private String account;
    private String cardname;
    private int isdefault;

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankbranch(String bankbranch) {
        this.bankbranch = bankbranch;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
