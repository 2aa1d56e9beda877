/*
 * Carries the game id and the start and end dates of a user's game rebate query, on top of
 * BaseRequestBean's fields; it has setters only and no getters.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

public class UserGameRebateServiceRequestBean extends BaseRequestBean {
    private String game_id;
    private String date_start;
    private String date_end;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }
}
