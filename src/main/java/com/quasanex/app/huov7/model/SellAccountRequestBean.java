/*
 * Holds the listing's game_id, mg_mem_id, server, price, title and description as strings. There
 * are setters only, and nothing checks the values.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** The sell form: a new listing (id "0") or an edit of listing id. */
public class SellAccountRequestBean extends BaseRequestBean {
    /**
     * id gets no default here. A new listing has to call setId("0") explicitly, because an unset
     * id stays null.
     */
    private String id;
    private String game_id;
    private String mg_mem_id;
    private String server;
    private String price;
    private String title;
    private String description;

    public void setId(String id) {
        this.id = id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setMg_mem_id(String mg_mem_id) {
        this.mg_mem_id = mg_mem_id;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
