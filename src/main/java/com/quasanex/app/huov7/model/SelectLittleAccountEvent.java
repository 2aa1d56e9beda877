/*
 * Carries mg_mem_id and nickname as public, non-final fields, so any holder can change them after
 * construction.
 */
package com.quasanex.app.huov7.model;

public class SelectLittleAccountEvent {
    public String mg_mem_id;
    public String nickname;

    public SelectLittleAccountEvent(String mg_mem_id, String nickname) {
        this.mg_mem_id = mg_mem_id;
        this.nickname = nickname;
    }
}
