/*
 * Request bean adding a game_id string and an int do_type, which reads 0 until set, to the
 * BaseRequestBean fields.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class GameLikeRequstBean extends BaseRequestBean {


    String game_id;
    int do_type;

    public int getDo_type() {
        return do_type;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setDo_type(int do_type) {
        this.do_type = do_type;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
