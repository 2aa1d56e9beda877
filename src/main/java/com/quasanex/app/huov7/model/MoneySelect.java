package com.quasanex.app.huov7.model;

public class MoneySelect {
    private String content;
    private int money;

    public String getContent() {
        return content;
    }

    public int getMoney() {
        return money;
    }
}
