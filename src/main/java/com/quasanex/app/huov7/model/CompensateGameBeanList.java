/*
 * Wraps one response whose data part holds two GameBean lists, similar_games and other_games.
 * Neither data nor the lists have setters, so each stays null unless filled from outside and
 * should be null-checked before use.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class CompensateGameBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameBean> similar_games;
        private List<GameBean> other_games;

        public List<GameBean> getSimilar_games() {
            return similar_games;
        }

        public List<GameBean> getOther_games() {
            return other_games;
        }
    }
}
