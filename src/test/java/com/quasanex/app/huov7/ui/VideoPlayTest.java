/*
 * Checks single-video playback. VideoPlayActivity is started for a result from a list row and also
 * on its own, a plain test screen is built, and the GSY player runs on GameDetailActivityBTV2.
 * ShadowVideoView never prepares, fails or completes on its own, so the tests call the registered
 * listeners themselves. setUp initialises TasksManager before any screen is built. tearDown
 * releases all GSY videos because GSYVideoManager is process-wide and would carry the last player
 * into the next test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** One video played: VideoPlayActivity (Android's VideoView), and the app's own player on a game's page. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TasksManager.getInstance().init();
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
    }

    /** A list row's fullscreen button opens the player at the row's position; the row goes on where the player stopped. */
    @Test
    public void rowFullscreenPlaysInThePlayerAndTheRowResumesWhereItStopped() {
        ActivityController<VideoListActivity> listController = Robolectric.buildActivity(VideoListActivity.class).setup();
        VideoListActivity list = listController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.recyclerview_vide_list.findViewHolderForAdapterPosition(0).itemView;
        VideoView rowVideo = row.findViewById(R.id.myvideoview);
        // The row is moved to 5000 ms before the fullscreen tap, so the player's start position
        // can be checked against it.
        rowVideo.seekTo(5000);
        row.findViewById(R.id.iv_quanping).performClick();
        // The row stops when it hands playback to the player screen.
        assertFalse(rowVideo.isPlaying());
        // Captured from the list's for-result start; the same Intent builds the player and later
        // returns its result through receiveResult.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;

        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        ShadowVideoView video = shadowOf(activity.myvideoview);
        assertEquals(list.videoList.get(0).getUrl(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Before the player is prepared the mute button changes nothing; after, it turns the sound on.
        activity.iv_jingyin.performClick();
        assertTrue(activity.muted);
        // Calling the prepared listener by hand with a new MediaPlayer; after it the position is
        // the row's 5000 ms.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(5000, activity.myvideoview.getCurrentPosition());
        activity.iv_jingyin.performClick();
        assertFalse(activity.muted);

        // The start button toggles: first tap pauses, second resumes.
        activity.iv_video_start.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        activity.iv_video_start.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Moving to 8000 ms and going back finishes the screen with result code 2. Handing that
        // result to the list makes the row seek to 8000 ms and play again.
        activity.myvideoview.seekTo(8000);
        activity.iv_back_video.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        shadowOf(list).receiveResult(intent, 2, shadowOf(activity).getResultIntent());
        assertEquals(8000, rowVideo.getCurrentPosition());
        assertTrue(rowVideo.isPlaying());
        controller.destroy();
        listController.destroy();
    }

    @Test
    public void aPlayerErrorIsToldAndTheEndHandsBackTheStart() {
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("videoUrl", AppApi.hostUrl("https://video-storage.example/none.mp4"));
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        ShadowVideoView video = shadowOf(activity.myvideoview);
        // The error listener is called with a null player and MEDIA_ERROR_UNKNOWN; the screen
        // answers with a toast only.
        video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("播放出错，请退出重试！", ShadowToast.getTextOfLatestToast());
        video.getOnCompletionListener().onCompletion(null);
        // The -1 default would reveal a missing extra; completion writes videoPosition 0, back to
        // the start.
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("videoPosition", -1));
        controller.destroy();
    }

    @Test
    public void testScreenShowsItsLayout() {
        TestVActivity activity = Robolectric.buildActivity(TestVActivity.class).setup().get();
        // The content frame holds exactly one child, the layout the screen set.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    /** A game whose top_ad is a video: the page plays it in the app's player, which goes fullscreen and back. */
    @Test
    public void gamePagePlaysItsVideoFullscreenAndBack() {
        Intent intent = new Intent(app, GameDetailActivityBTV2.class).putExtra("gameId", "2").putExtra("fromPage", 0);
        ActivityController<GameDetailActivityBTV2> controller = Robolectric.buildActivity(GameDetailActivityBTV2.class, intent).setup();
        GameDetailActivityBTV2 activity = controller.get();
        // The page starts its video only after the game reply, so the test waits for the playing
        // state.
        TestServer.idleUntil(() -> activity.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(AppApi.hostUrl("http://api.gamehub.example/static/jianying.mp4"), activity.videoPlayer.getUrl());
        assertSame(activity.videoPlayer, GSYVideoManager.instance().listener());
        // The thumb image view is attached inside the player itself.
        assertSame(activity.videoPlayer, activity.videoPlayer.getThumbImageView().getParent());
        // The player's card parent is kept to prove the player returns there after fullscreen.
        View card = (View) activity.videoPlayer.getParent();

        activity.videoPlayer.getFullscreenButton().performClick();
        assertTrue(activity.videoPlayer.isIfCurrentIsFullscreen());
        // Fullscreen moves the player into the activity's content frame, switches to landscape and
        // turns sound on.
        assertSame(activity.findViewById(android.R.id.content), activity.videoPlayer.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(GSYVideoManager.instance().isNeedMute());
        // The lock holds the screen's orientation (the page's lock listener turns the sensor off).
        View lock = lockButton(activity.videoPlayer);
        lock.performClick();
        assertFalse(activity.orientationUtils.isEnabled());
        lock.performClick();
        assertTrue(activity.orientationUtils.isEnabled());

        // Back first leaves fullscreen rather than finishing: the player returns to its card in
        // portrait and is muted again.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(activity.videoPlayer.isIfCurrentIsFullscreen());
        assertSame(card, activity.videoPlayer.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(GSYVideoManager.instance().isNeedMute());

        // Calling onPause directly pauses the player; destroy then resets it to the normal state.
        activity.onPause();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, activity.videoPlayer.getCurrentState());
        controller.destroy();
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, activity.videoPlayer.getCurrentState());
    }

    /**
     * Scans only the player's direct children and returns the first ImageView whose drawable was
     * created from android.R.drawable.ic_lock_lock. If no child matches, it throws AssertionError.
     */
    private static View lockButton(ViewGroup player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            View child = player.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == android.R.drawable.ic_lock_lock) {
                return child;
            }
        }
        throw new AssertionError("no lock button");
    }
}
