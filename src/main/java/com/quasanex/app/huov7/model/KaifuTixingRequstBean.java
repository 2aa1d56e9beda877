/*
 * Extends BaseRequestBean with an int do_type, which stays 0 when never set, and a serid string;
 * the accessors only get and set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class KaifuTixingRequstBean extends BaseRequestBean {

    int do_type;
    String serid;

    public int getDo_type() {
        return do_type;
    }

    public String getSerid() {
        return serid;
    }

    public void setDo_type(int do_type) {
        this.do_type = do_type;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }
}
