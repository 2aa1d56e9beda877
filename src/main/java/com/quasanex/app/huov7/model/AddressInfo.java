/*
 * One region entry: an id, a display name and an int level, all read-only.
 */
package com.quasanex.app.huov7.model;

public class AddressInfo {
    private String id;
    private String name;
    private int level;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
