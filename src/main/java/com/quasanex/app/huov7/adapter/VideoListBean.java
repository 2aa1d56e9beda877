/*
 * Holds one list entry's URL and the flag that makes VideoListAdapter bind it as a video or as an
 * image; setTitle stores nothing.
 */
package com.quasanex.app.huov7.adapter;

public class VideoListBean {

    String url;
    Boolean Video;
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getVideo() {
        return Video;
    }

    public void setVideo(Boolean video) {
        Video = video;
    }

    public void setTitle(String string) {
    }
}
