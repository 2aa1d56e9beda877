// Stand-in for GSYVideoPlayer's base view (not served): decodes nothing; holds url, cover, play state and fullscreen flag.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected View mThumbImageView;
    protected GSYSampleCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Shows the cover; with nothing decoded it stays the picture of the player. */
    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            removeView(mThumbImageView);
        }
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Subclasses show the state (start button, cover) here. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** Starts playing the url set by setUp (an empty url is an error); one video plays at a time. */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.length() == 0) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoView previous = GSYVideoManager.instance().listener();
        GSYVideoManager.instance().setListener(this);
        if (previous != null && previous != this) {
            previous.release();
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Nothing is loaded or decoded: the state passes from PREPAREING to PLAYING at once, and
        // onPrepared runs on this thread before the method returns. The library calls it only
        // after the player has prepared the stream.
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        // The seek argument is ignored here; when it is true, the library seeks back to the
        // position saved at pause before playing on.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Leaves fullscreen (a back press asked for it); the player view puts itself back where it was. */
    public void onBackFullscreen() {
        setIfCurrentIsFullscreen(false);
    }

    /** Enters or leaves fullscreen and tells the callback, with the title as first object. */
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        if (mIfCurrentIsFullscreen == fullscreen) {
            return;
        }
        mIfCurrentIsFullscreen = fullscreen;
        if (mVideoAllCallBack != null) {
            if (fullscreen) {
                mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
            }
        }
    }
}
