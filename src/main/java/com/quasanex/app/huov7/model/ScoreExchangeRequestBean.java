/*
 * Sends a single int, ptbcnt, which is 0 if never set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ScoreExchangeRequestBean extends BaseRequestBean {
    private int ptbcnt;

    public void setPtbcnt(int ptbcnt) {
        this.ptbcnt = ptbcnt;
    }
}
