/*
 * Keeps the user's own values as flat fields and the ranking as a list of RankBean nickname and
 * integral pairs.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** user/score/rank: the users with the most points, the user's own points and place, and the points-to-coin rate. */
public class ScoreRankBean {
    /**
     * myintegral is a float while each RankBean integral is an int, so convert one before
     * comparing them.
     */
    private float myintegral;
    private int myrank;
    /**
     * gold_convert_rate reads 0 when not filled, so an int division by it would throw
     * ArithmeticException.
     */
    private int gold_convert_rate;
    private int count;
    private List<RankBean> list;

    public float getMyintegral() {
        return myintegral;
    }

    public int getMyrank() {
        return myrank;
    }

    public int getGold_convert_rate() {
        return gold_convert_rate;
    }

    public int getCount() {
        return count;
    }

    public List<RankBean> getList() {
        return list;
    }

    public static class RankBean {
        private String nickname;
        private int integral;

        public String getNickname() {
            return nickname;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
