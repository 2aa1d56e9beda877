/*
 * Builds MainHomeFragment in a bare FragmentActivity, waits for its feed list to hold seven items,
 * and lays that list out at a fixed tall size so every row exists as a child. Child 6 is the topic
 * block and child 5 the activity, following the feed's item order. The activity test taps once
 * logged out and expects the login screen, then logs in and taps on a freshly built feed. setUp
 * starts the test server, and tearDown settles pending replies.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.SpecialDetailActivity;
import com.quasanex.app.huov7.ui.WebViewNoBkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed's items below its first screen: a topic block opens the topic, an activity opens its page (after a login). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * The Robolectric application, read for started activities and for the "userinfo" preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The feed laid out tall enough for all its rows: icons, four games, the activity, the topic. */
    private RecyclerView feed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainHomeFragment home = new MainHomeFragment();
        // commitNow attaches the fragment at once, so its view exists when the condition first
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The list is in the view once the feed came (a loading view stands before).
        TestServer.idleUntil(() -> home.getView().findViewById(R.id.recy_main_tj) != null
                && ((RecyclerView) home.getView().findViewById(R.id.recy_main_tj)).getAdapter().getItemCount() == 7);
        RecyclerView feed = home.getView().findViewById(R.id.recy_main_tj);
        // A RecyclerView makes children only for rows inside its height, so a 480 by 20000 exact
        // size lays out all seven rows; without it getChildAt(6) could be null.
        feed.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 480, 20000);
        return feed;
    }

    @Test
    public void topicBlockOpensTheTopicWithItsGames() {
        // Child 6 is the topic block; tapping its frame starts the topic screen, which is then
        // built from that intent.
        feed().getChildAt(6).findViewById(R.id.ll_zhuanti).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialDetailActivity.class.getName(), opened.getComponent().getClassName());
        SpecialDetailActivity topic = Robolectric.buildActivity(SpecialDetailActivity.class, opened).setup().get();
        assertEquals("本周精选", ((android.widget.TextView) topic.findViewById(R.id.tv_titleName)).getText().toString());
        RecyclerView games = topic.findViewById(R.id.recyclerView);
        // Its three games and the "no more" footer.
        TestServer.idleUntil(() -> games.getAdapter().getItemCount() == 4);
    }

    @Test
    public void activityOpensItsPageOnlyAfterALogin() {
        // Child 5 is the activity row.
        feed().getChildAt(5).findViewById(R.id.game_list_item).performClick();
        // Idles the main looper so anything the click posts has run before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestServer.login();
        // The user id as the login screens keep it.
        app.getSharedPreferences("userinfo", 0).edit().putString("userId", "1").commit();
        // A new feed is built after the login, and its tap starts the activity page with
        // activity_id "1" instead of the login screen.
        feed().getChildAt(5).findViewById(R.id.game_list_item).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewNoBkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("activity_id"));
    }
}
