package com.quasanex.app.huov7.model;

public class ShareOptionEvent {
    public int type;

    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
