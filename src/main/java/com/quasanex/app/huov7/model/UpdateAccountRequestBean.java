/*
 * Request bean adding two int fields, infoid and isdefault, to BaseRequestBean. Both stay 0 unless
 * their setters run.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class UpdateAccountRequestBean extends BaseRequestBean {
    private int infoid;
    private int isdefault;

    public void setInfoid(int infoid) {
        this.infoid = infoid;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
