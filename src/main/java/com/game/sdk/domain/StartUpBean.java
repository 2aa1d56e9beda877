/*
 * Start-up request bean that copies the current login token into the inherited user token when it
 * is built, and carries an open_cnt string.
 */
package com.game.sdk.domain;

import com.quasanex.app.huov7.util.AppLoginControl;

public class StartUpBean extends BaseRequestBean {

    public static final String OPEN_CNT = "open_cnt";

    public StartUpBean() {
        // The token is read only once, here, so a bean created before login keeps whatever
        // getToken returned at that moment.
        setUser_token(AppLoginControl.getToken());
    }

    public String open_cnt;

    public String getOpen_cnt() {
        return open_cnt;
    }

    public void setOpen_cnt(String open_cnt) {
        this.open_cnt = open_cnt;
    }
}
