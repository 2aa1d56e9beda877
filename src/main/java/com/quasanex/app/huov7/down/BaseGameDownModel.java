/*
 * Game metadata a download works from, with setters for name, icon URL and the stored download
 * state.
 */
package com.quasanex.app.huov7.down;

public interface BaseGameDownModel {
    String getId();

    String getName();

    void setName(String name);

    String getVersion();

    String getPackageName();

    String getUrl();

    String getIconUrl();

    void setIconUrl(String iconUrl);
    String getDescription();

    String getSize();

    /**
     * 存储状态
     *
     * @param state 下载状态
     */
    public void setState(int state);
}
