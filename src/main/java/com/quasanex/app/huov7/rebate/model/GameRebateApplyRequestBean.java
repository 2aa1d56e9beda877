/*
 * Holds the eleven text fields of a rebate application: the game, the server (id and name), the
 * role (id and name), a start and end date, three contact fields, and a remark. Each field is set
 * only through its setter and is never read here. The type adds no checks, so a field left unset
 * stays null.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

public class GameRebateApplyRequestBean extends BaseRequestBean {
    private String game_id;
    private String server_id;
    private String server_name;
    private String role_id;
    private String role_name;
    /**
     * Both dates are plain Strings. Nothing here requires date_end to fall after date_start.
     */
    private String date_start;
    private String date_end;
    /**
     * Mobile, QQ and WeChat id are separate optional fields, and none of them is required at this
     * level.
     */
    private String mobile;
    private String qq;
    private String weixin;
    private String remark;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
