/*
 * Tests the played-games list and the game picker used by the rebate form. setUp registers the
 * test on the default EventBus and tearDown unregisters it, so onSelectGameEvent keeps in picked
 * whatever SelectGameEvent is posted during a test. Unregistering stops a finished test instance
 * from receiving the next test's events. When logged out, the played list only shows a login
 * toast.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.SelectGameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Games I played (MyPlayedGameActivity) and picking one of them for a rebate (MyGameListActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {
    private Application app;
    /**
     * This stays null unless a SelectGameEvent has been posted since setUp.
     */
    private SelectGameEvent picked;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * With EventBus's default thread mode, delivery runs on the posting thread, so picked is set
     * by the time the posting call returns.
     */
    @Subscribe
    public void onSelectGameEvent(SelectGameEvent event) {
        picked = event;
    }

    @Test
    public void playedGamesOpenOnlyTheGamesStillOnLine() {
        TestServer.login();
        // As MainMineFragmentNew opens it.
        MyPlayedGameActivity played = Robolectric.buildActivity(MyPlayedGameActivity.class,
                new Intent(app, MyPlayedGameActivity.class)).setup().get();
        RecyclerView list = played.findViewById(R.id.myRecyclerView);
        // Two adapter items are expected: the played games the server holds for this user.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        TopicsTest.laidOut(list);
        assertEquals("萌宠农场", ((TextView) list.getChildAt(1).findViewById(R.id.tv_game_name)).getText().toString());

        // Tapping the second game, 萌宠农场, queues no intent; only the first row opens
        // GameDetailActivityBTV2.
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivityBTV2.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries gameId 1, the id of the first played game.
        assertEquals("1", detail.getStringExtra("gameId"));
    }

    @Test
    public void playedGamesNeedALogin() {
        Robolectric.buildActivity(MyPlayedGameActivity.class, new Intent(app, MyPlayedGameActivity.class)).setup();
        // The test waits until any toast appears, then checks that it is the login prompt.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlayedGameIsPickedForTheRebateForm() {
        TestServer.login();
        // As ApplyRebateActivity opens it.
        MyGameListActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "rebate", 3);
        MyGameListActivity pick = Robolectric.buildActivity(MyGameListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Two games and the "no more" footer.
        TestServer.idleUntil(() -> pick.recyclerView.getAdapter().getItemCount() == 3);
        TopicsTest.laidOut(pick.recyclerView).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Picking a row finishes the picker, and the event it posts carries the type the picker
        // was started with and the picked game.
        assertTrue(pick.isFinishing());
        assertEquals("rebate", picked.getType());
        assertEquals("1", picked.getGameId());
        assertEquals("星海纪元", picked.getGameName());
    }
}
