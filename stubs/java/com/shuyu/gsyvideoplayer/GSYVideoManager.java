// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): keeps the one playing view and the mute flag.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * Only stores the flag: nothing here reads it, whereas the library's manager mutes the playing
     * video when it is set.
     */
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

    /**
     * Leaves fullscreen when a player is in it (one the activity's content holds, else the playing one);
     * true when the back press was used for that.
     */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView view = INSTANCE.listener;
        // Only a context that is itself an Activity is searched here; the library first unwraps a
        // ContextWrapper to reach its activity.
        View content = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof GSYVideoView && ((GSYVideoView) group.getChildAt(i)).isIfCurrentIsFullscreen()) {
                    view = (GSYVideoView) group.getChildAt(i);
                }
            }
        }
        if (view != null && view.isIfCurrentIsFullscreen()) {
            view.onBackFullscreen();
            return true;
        }
        return false;
    }
}
