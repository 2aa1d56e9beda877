/*
 * Holds a downcnt string and a list of GameDown entries, each with type, url and name strings.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameDownResult {
    private String downcnt;
    private List<GameDown> list;

    public String getDowncnt() {
        return downcnt;
    }

    public List<GameDown> getList() {
        return list;
    }

    /**
     * One entry. type comes as a string, so comparing it needs equals rather than ==, which on
     * strings checks identity.
     */
    public static class GameDown {
        private String type;
        private String url;
        private String name;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
