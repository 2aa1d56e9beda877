/*
 * Write-only request carrying an id and an operation string, both passed unchanged along with
 * BaseRequestBean's fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class AccountOperationFavorRequestBean extends BaseRequestBean {
    private String id;
    private String operation;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
