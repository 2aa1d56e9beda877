/*
 * Request parameters for a feedback message: content, gamecontent and linkman as text, and id and
 * parent_id as string ids. Every field is set only through its setter, and any field left unset
 * stays null.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class FeedbackRequestBean extends BaseRequestBean {
    private String id;
    private String parent_id;
    private String content;
    private String gamecontent;
    private String linkman;

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGamecontent(String gamecontent) {
        this.gamecontent = gamecontent;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
