/*
 * Checks that the row in view plays in two scrolling lists. One is VideoListActivity, whose
 * VideoView rows are observed through ShadowVideoView; the other is the home feed's video row,
 * which uses the GSY player and GSYVideoManager's single current listener. Both tests scroll with
 * fling, which starts a smooth scroll and then advances the main looper's clock so the scroll ends
 * and the list reports idle. Touch mode is switched on per test and off afterwards, because the
 * instrumentation outlives each test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.fragment.MainHomeFragment;
import com.quasanex.app.huov7.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** Lists whose video in view plays: VideoListActivity's rows, and the home feed's video row (ScrollCalculatorHelper). */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // As on a phone: in touch mode a focusable VideoView takes no focus (that would scroll its row back into view).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void tearDown() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** A fling of dy pixels, run to its end (the list then settles: idle). */
    private static void fling(RecyclerView list, int dy) {
        list.smoothScrollBy(0, dy);
        // idleFor advances the looper clock by two seconds, long enough for the smooth scroll to
        // finish and its idle callback to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static VideoView rowVideo(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so asking for
        // such a row throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.myvideoview);
    }

    @Test
    public void theFirstRowInViewPlaysAndPlaybackMovesWithTheScroll() {
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class).setup();
        VideoListActivity activity = controller.get();
        RecyclerView list = activity.recyclerview_vide_list;
        // Idling after setup runs the posted work that starts the first row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.playingPosition);
        ShadowVideoView first = shadowOf(rowVideo(list, 0));
        assertEquals(ShadowVideoView.START, first.getCurrentVideoState());
        assertEquals(AppApi.hostUrl("https://video-storage.example/b92623bb289bcfa548d09a2695720550.mp4"), first.getVideoPath());

        // Scrolled past the first rows: the row that left stops, the first one in view plays.
        fling(list, 1000);
        // After a 1000 px scroll, the first visible row is past row 0, so playback must have
        // moved.
        int firstInView = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(firstInView > 0);
        assertEquals(firstInView, activity.playingPosition);
        // The items' video flags track playback: the row that left is false, the one now playing
        // is true.
        assertFalse(activity.videoList.get(0).getVideo());
        assertTrue(activity.videoList.get(firstInView).getVideo());
        assertTrue(rowVideo(list, firstInView).isPlaying());

        // A tap on another row's start button moves playback there.
        list.findViewHolderForAdapterPosition(firstInView + 1).itemView.findViewById(R.id.iv_video_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(firstInView + 1, activity.playingPosition);
        assertFalse(activity.videoList.get(firstInView).getVideo());
        assertTrue(rowVideo(list, firstInView + 1).isPlaying());
        // Destroying the screen releases its players before the next test.
        controller.destroy();
    }

    /**
     * The home feed's second game has a video: once the feed settles with it in view, off Wi-Fi it asks first and plays
     * when told to; it stops when it leaves.
     */
    @Test
    public void homeVideoRowPlaysWhenInViewAndStopsWhenScrolledAway() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainHomeFragment home = new MainHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The feed view is created and filled asynchronously, so the wait checks for the list
        // before its seven items.
        TestServer.idleUntil(() -> home.getView().findViewById(R.id.recy_main_tj) != null
                && ((RecyclerView) home.getView().findViewById(R.id.recy_main_tj)).getAdapter().getItemCount() == 7);
        RecyclerView feed = home.getView().findViewById(R.id.recy_main_tj);
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 2 holds the video row; idling above binds it so its holder exists.
        SampleCoverVideo player = feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_item_player);
        assertEquals(AppApi.hostUrl("http://api.gamehub.example/static/jianying.mp4"), player.getUrl());
        // Nothing plays before the feed is scrolled and settled.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());

        // After a 300 px fling the video row is in view. Off Wi-Fi the video_wifi_tip dialog
        // appears, and the player stays in its normal state until the positive button is tapped.
        fling(feed, 300);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.video_wifi_tip), shadowOf(ask).getMessage().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // GSYVideoManager holds one listener for the whole process; the playing row's player is
        // now that listener.
        assertSame(player, GSYVideoManager.instance().listener());

        // A 5000 px fling moves the row out of view: its player is reset and the manager's
        // listener cleared.
        fling(feed, 5000);
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertNull(GSYVideoManager.instance().listener());
    }
}
