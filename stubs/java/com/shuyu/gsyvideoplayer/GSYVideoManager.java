// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): keeps the one playing view and the mute flag.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView listener;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYVideoView listener() {
        return listener;
    }

    /** The view that plays now (null when none). */
    public void setListener(GSYVideoView view) {
        listener = view;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void releaseAllVideos() {
        GSYVideoView view = INSTANCE.listener;
        INSTANCE.listener = null;
        if (view != null) {
            view.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume(true);
        }
    }

    /** Leaves fullscreen when the playing view is in it; true when the back press was used for that. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView view = INSTANCE.listener;
        if (view != null && view.isIfCurrentIsFullscreen()) {
            view.setIfCurrentIsFullscreen(false);
            return true;
        }
        return false;
    }
}
