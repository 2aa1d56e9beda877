// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player events the app overrides.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** objects[0] is the title, objects[1] the player. */
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
