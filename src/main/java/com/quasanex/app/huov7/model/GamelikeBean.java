/*
 * Holds a GameBean list under gameBeanList, null if never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GamelikeBean {
    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }
}
