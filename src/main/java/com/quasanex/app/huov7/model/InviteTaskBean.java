package com.quasanex.app.huov7.model;

/** user/invite/info: the invite task's banner, reward and the number of friends the user has invited. */
public class InviteTaskBean {
    private String image;
    private String reward_desc;
    private int reward_score;
    private int invite_count;
    private String invite_desc;

    public String getImage() {
        return image;
    }

    public String getReward_desc() {
        return reward_desc;
    }

    public int getReward_score() {
        return reward_score;
    }

    public int getInvite_count() {
        return invite_count;
    }

    public String getInvite_desc() {
        return invite_desc;
    }
}
