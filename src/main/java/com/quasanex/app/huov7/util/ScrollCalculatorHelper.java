/*
 * Autoplays one video in a RecyclerView after scrolling stops. The list's scroll listener must
 * pass each visible range to onScroll and each state change to onScrollStateChanged. On idle,
 * playVisibleVideo scans the attached children for the first player shown at full height. If it is
 * idle or errored, it queues a PlayRunnable that starts the player 400 ms later, provided its
 * centre is still inside the screen band. playRunnable and playingPosition track that one queued
 * or playing video, and scrolling it out of range releases every video.
 */
package com.quasanex.app.huov7.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.video.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ScrollCalculatorHelper {

    private int firstVisible = 0;

    private int lastVisible = 0;

    private int itemCount = 0;

    /**
     * -1 means no video is tracked; otherwise it is an adapter position, the first visible
     * position plus the child index.
     */
    private int playingPosition = -1;

    private int playerViewId;

    private int screenTop;

    private int screenBottom;

    private PlayRunnable playRunnable;

    private Handler handler = new Handler();

    public ScrollCalculatorHelper(int playerViewId, int screenTop, int screenBottom) {
        this.playerViewId = playerViewId;
        this.screenTop = screenTop;
        this.screenBottom = screenBottom;
    }




    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(recyclerView);
        }
    }





    public void onScroll(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem,
                                     int visibleItemCount) {

        releaseIfOutOfRange();
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        itemCount = visibleItemCount;
    }


    private void releaseIfOutOfRange() {
        if (playRunnable != null) {
            // Example: a playing position of 5 with a visible range of 7 to 10 is released, while
            // position 8 is kept. releaseAllVideos stops every player, not only this one.
            if ((playingPosition < firstVisible || playingPosition > lastVisible) && playingPosition != -1) {
                GSYBaseVideoPlayer player = playRunnable.player;
                handler.removeCallbacks(playRunnable);
                playRunnable = null;
                playingPosition = -1;
                GSYVideoManager.releaseAllVideos();
            }
        }
    }



    void playVisibleVideo(RecyclerView listView) {

        if (listView == null) {
            return;
        }


        GSYBaseVideoPlayer gsyVideoPlayer = null;

        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();

        boolean needPlay = false;

        for (int i = 0; i < itemCount; i++) {
            if (layoutManager.getChildAt(i) == null) {
                continue;
            }
            if (layoutManager.getChildAt(i).findViewById(playerViewId) == null) {
                continue;
            }
            gsyVideoPlayer = (GSYBaseVideoPlayer) layoutManager.getChildAt(i).findViewById(playerViewId);
            gsyVideoPlayer.setNeedShowWifiTip(false);

            Rect rect = new Rect();
            gsyVideoPlayer.getLocalVisibleRect(rect);
            int size = gsyVideoPlayer.getHeight();
            // Fully visible means the visible rect spans the player's whole height. The loop
            // breaks on the first such player even when it is already playing, so players further
            // down are not considered.
            if (rect.top == 0 && rect.bottom == size) {
                // 只在初始状态(0)或出错状态(7)时开始播放
                if (gsyVideoPlayer.getCurrentPlayer().getCurrentState() == 0
                        || gsyVideoPlayer.getCurrentPlayer().getCurrentState() == 7) {

                    // Example: firstVisible 3 and the second attached child (i = 1) give position
                    // 4.
                    this.playingPosition = firstVisible + i;
                    needPlay = true;
                }
                break;
            } else {
                gsyVideoPlayer = null;
            }

        }



        // A queued earlier runnable is cancelled and all videos are released; if it targeted this
        // same player, nothing new is queued.
        if (gsyVideoPlayer != null && needPlay) {
            if (playRunnable != null) {
                GSYBaseVideoPlayer oldGSYVideoPlayer = playRunnable.player;
                GSYVideoManager.releaseAllVideos();
                handler.removeCallbacks(playRunnable);
                playRunnable = null;
                if (oldGSYVideoPlayer == gsyVideoPlayer) {
                    return;
                }
            }
            playRunnable = new PlayRunnable(gsyVideoPlayer);
            handler.postDelayed(playRunnable, 400);
        }
    }

    private class PlayRunnable implements Runnable {

        GSYBaseVideoPlayer player;

        public PlayRunnable(GSYBaseVideoPlayer gsyVideoPlayer) {
            this.player = gsyVideoPlayer;
        }

        @Override
        public void run() {
            if (player != null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                // Example: a top at y 300 and a height of 400 give a centre of 500, which plays
                // when screenTop is 0 and screenBottom is 1000.
                int centerPoint = location[1] + player.getHeight() / 2;
                boolean needPlay = (centerPoint >= screenTop && centerPoint <= screenBottom);
                if (needPlay) {
                    startPlay(player, player.getContext());
                }
            }
        }
    }


    /** Plays on Wi-Fi; off it asks first ($1 plays, $2 cancels), as the player's own tip is off here. */
    private void startPlay(GSYBaseVideoPlayer player, Context context) {
        if (!player.isWifiConnected()) {
            ScrollCalculatorHelper$1 play = new ScrollCalculatorHelper$1();
            play.player = player;
            new AlertDialog.Builder(context)
                    .setMessage(R.string.video_wifi_tip)
                    .setPositiveButton(R.string.video_play_anyway, play)
                    .setNegativeButton(R.string.video_cancel, new ScrollCalculatorHelper$2())
                    .show();
            return;
        }
        player.startPlayLogic();
    }









}
