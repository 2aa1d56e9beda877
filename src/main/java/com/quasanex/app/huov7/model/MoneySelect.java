/*
 * A pair of a label and an int amount, set once in the constructor and never changed after, e.g.
 * new MoneySelect("10", 10).
 */
package com.quasanex.app.huov7.model;

public class MoneySelect {
    private String content;
    private int money;

    public MoneySelect(String content, int money) {
        this.content = content;
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public int getMoney() {
        return money;
    }
}
