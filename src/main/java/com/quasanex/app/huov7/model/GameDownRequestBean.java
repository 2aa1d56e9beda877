/*
 * Request parameters naming a game by gameid along with a shareid. Either one left unset stays
 * null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class GameDownRequestBean extends BaseRequestBean {
    private String gameid;
    private String shareid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
