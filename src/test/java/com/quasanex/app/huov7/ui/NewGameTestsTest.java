/*
 * Checks the openings-and-tests screen and a game's activity list. tab reads the pages from the
 * child fragment manager of the fragment in R.id.fl. list returns a page's RecyclerView, or null
 * while the page or its view is missing, so the waits can call both helpers repeatedly. The second
 * test hosts KaifuFragment directly in a bare FragmentActivity instead of going through a screen.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.KaifuFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server openings and tests (GameTestNewActivity), and a game's own activities (KaifuFragment). */
@RunWith(RobolectricTestRunner.class)
public class NewGameTestsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Rows are read only after TopicsTest.laidOut has handled the list; row is the child index.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return TopicsTest.laidOut(list).getChildAt(row).findViewById(id);
    }

    @Test
    public void openingsTabShowsTheNextServerAndTestsTabTheNewGames() {
        GameTestNewActivity activity = Robolectric.buildActivity(GameTestNewActivity.class).setup().get();
        assertEquals("开服", activity.tvTitleName.getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_test_new);
        assertEquals(2, pager.getAdapter().getCount());
        // Both helpers are queried again on every check, since the tab may not exist yet.
        TestServer.idleUntil(() -> list(tab(activity, 0)) != null && list(tab(activity, 0)).getAdapter().getItemCount() == 1);
        assertEquals("星海纪元", text(list(tab(activity, 0)), 0, R.id.tv_game_name).getText().toString());
        assertEquals("双线1服", text(list(tab(activity, 0)), 0, R.id.tv_server).getText().toString());

        // The second tab's fragment appears only after this switch, so it is looked up only
        // afterwards.
        pager.setCurrentItem(1);
        TestServer.idleUntil(() -> list(tab(activity, 1)) != null && list(tab(activity, 1)).getAdapter().getItemCount() == 1);
        assertEquals("剑影江湖", text(list(tab(activity, 1)), 0, R.id.tv_game_name).getText().toString());
        assertEquals("开测", text(list(tab(activity, 1)), 0, R.id.tv_server).getText().toString());
    }

    private static Fragment tab(GameTestNewActivity activity, int position) {
        List<Fragment> tabs = activity.getSupportFragmentManager().findFragmentById(R.id.fl).getChildFragmentManager().getFragments();
        // Returns null rather than throwing when fewer pages exist, for example position 1 while
        // only one page has been created.
        return tabs.size() > position ? tabs.get(position) : null;
    }

    private static RecyclerView list(Fragment tab) {
        if (tab == null || tab.getView() == null) {
            return null;
        }
        return tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void gameActivitiesListTheGamesOwn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built for the game with id "1", whose activities the server then lists.
        KaifuFragment fragment = KaifuFragment.newInstance(0, "1");
        // commitNow attaches the fragment synchronously, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_game_start);
        // Two activities and the "no more" footer.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("开服冲级赛", text(list, 0, R.id.tv_servername).getText().toString());
        assertEquals("首充双倍", text(list, 1, R.id.tv_servername).getText().toString());
    }
}
