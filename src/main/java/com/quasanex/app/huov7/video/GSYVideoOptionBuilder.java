/*
 * Gathers player settings through chained setters, each returning the same builder, and hands them
 * to a StandardGSYVideoPlayer in one build call. Values stay in the builder until build runs, so a
 * setter called after build does not change a player that has already been built. build applies
 * cover, touch, rotation and lock options and the callbacks first, and calls setUp last with the
 * url, the cache flag and the title. Because the builder keeps its values, one builder can set up
 * several players with the same options.
 */
package com.quasanex.app.huov7.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.util.Map;

/**
 * Collects a player's options and sets the player up with them in {@link #build}. The tag and
 * position in a list, stream headers, sound focus, size-based fullscreen, its animation and the
 * start after preparing are kept for a decoding renderer; the one here decodes nothing.
 */
public class GSYVideoOptionBuilder {
    /**
     * Null until set, and build passes it only when it is set, so an unset cover leaves the
     * player's own cover in place.
     */
    private View thumbImageView;
    private String url;
    /**
     * Empty unless set, so setUp gets a non-null title even when no title was given.
     */
    private String videoTitle = "";
    private boolean cacheWithPlay;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    /**
     * Starts true, so taps on the picture toggle the buttons unless the caller turns this off.
     */
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean needLockFull;
    private boolean rotateWithSystem = true;
    private String playTag = "";
    /**
     * Stays -1 until a list position is given.
     */
    private int playPosition = -1;
    /**
     * The map reference is kept as given, so later changes to that map are visible through this
     * field.
     */
    private Map<String, String> mapHeadData;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean releaseWhenLossAudio = true;
    private boolean startAfterPrepared = true;

    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    /** Sets the player up: cover, touch, turning and lock options, callback, then url and title. */
    public void build(StandardGSYVideoPlayer player) {
        // Skipped when no cover was set, so the player keeps any cover it already has instead of
        // getting null.
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        player.setIsTouchWiget(isTouchWiget);
        player.setRotateViewAuto(rotateViewAuto);
        player.setLockLand(lockLand);
        player.setRotateWithSystem(rotateWithSystem);
        player.setNeedLockFull(needLockFull);
        // A null listener is passed through as well, and it replaces any lock listener the player
        // held before.
        player.setLockClickListener(lockClickListener);
        player.setVideoAllCallBack(videoAllCallBack);
        // Called last, so the url and title are set only after every other option has been
        // applied.
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
