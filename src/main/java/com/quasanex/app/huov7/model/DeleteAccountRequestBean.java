/*
 * Request parameters naming, by its int infoid, the entry to delete. If left unset, infoid goes as
 * 0.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class DeleteAccountRequestBean extends BaseRequestBean {
    private int infoid;

    public void setInfoid(int infoid) {
        this.infoid = infoid;
    }
}
