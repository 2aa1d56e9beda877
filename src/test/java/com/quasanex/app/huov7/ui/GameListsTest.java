/*
 * Tests for the list screens, run against the stub server. They cover GameListActivity with its
 * type filter popup, the type grid that opens ClassifyGameListActivity, and the rankings fragment
 * MainGameFragmentNew as hosted by RankTypeActivity and by MainActivity's second tab. Replies
 * arrive asynchronously, so every check first waits, either for the refresh spinner to stop or for
 * an adapter to reach a set count. rankedGames finds one ranking page by walking nested fragment
 * managers and matching its rank_type argument. Some tests depend on server delays and on the
 * static MainGameFragmentNew.filterKey.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.GameFirstClassifyFragment;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;
import com.quasanex.app.huov7.ui.fragment.MainGameFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Game lists (GameListActivity with its type filter), the game types and each type's games, and the rankings of one type. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Once refreshing stops, the count includes non-game rows such as the footer or the empty
     * text, not only games.
     */
    private static int rowsOnceLoaded(GameListActivity list) {
        TestServer.idleUntil(() -> !list.swrefresh.isRefreshing());
        return list.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void welfareHallListsItsCategoryAndTheFilterNarrowsByType() {
        // As the home feed's "公益大厅" shortcut opens it.
        GameListActivity.start(0, Robolectric.buildActivity(Activity.class).setup().get(), "公益大厅", 0, 0, 0, 0, 0, 2, null, true);
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("公益大厅", list.tvTitleName.getText().toString());
        // 剑影江湖 and the "no more" footer.
        assertEquals(2, rowsOnceLoaded(list));

        list.tvTitleRight.performClick();
        TestServer.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow filter = shadowOf(app).getLatestPopupWindow();
        RecyclerView types = TopicsTest.laidOut(filter.getContentView().findViewById(R.id.recycler_view));
        assertEquals("策略", ((TextView) types.getChildAt(0)).getText().toString());
        types.getChildAt(0).performClick();
        // Confirming applies the chosen type: the title's right text changes to that type, and the
        // list reloads filtered by it.
        filter.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("策略", list.tvTitleRight.getText().toString());
        // No strategy game in this category: only the empty text.
        assertEquals(1, rowsOnceLoaded(list));
    }

    @Test
    public void aGameTypeOpensWithItsGames() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameFirstClassifyFragment types = new GameFirstClassifyFragment();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, types).commitNow();
        // The grid shows once the types came (a loading view stands before).
        RecyclerView grid = types.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> grid.isShown());
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping the third type (index 2) opens ClassifyGameListActivity with typeId "3", and its
        // pager starts on index 2, the tapped type's position.
        TopicsTest.laidOut(grid).getChildAt(2).findViewById(R.id.tv_name).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("typeId"));
        ClassifyGameListActivity classify = Robolectric.buildActivity(ClassifyGameListActivity.class, opened).setup().get();
        // The pager has no adapter until the types have loaded, so getCount is read only after
        // that.
        TestServer.idleUntil(() -> classify.vpGame.getAdapter() != null);
        assertEquals(3, classify.vpGame.getAdapter().getCount());
        assertEquals(2, classify.vpGame.getCurrentItem());
    }

    @Test
    public void rankingOfATypeOpensOnItsTabWithItsGames() {
        // Preset so the test can show that RankTypeActivity.start resets filterKey to "".
        MainGameFragmentNew.filterKey = "old";
        // As a game's type tag opens it.
        RankTypeActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "2", 3);
        assertEquals("", MainGameFragmentNew.filterKey);
        RankTypeActivity rank = Robolectric.buildActivity(RankTypeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("排行榜", rank.common_toolbar_title.getText().toString());
        MainGameFragmentNew ranking = (MainGameFragmentNew) rank.getSupportFragmentManager().findFragmentById(R.id.fl);
        // Rank 3 (推荐榜) is the first page, listing the given type's game.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) ranking.getView().findViewById(R.id.vp_main_game)).getCurrentItem());
        assertEquals("剑影江湖", firstGame(rankedGames(rank, 3, 2)));
    }

    @Test
    public void theRankingsTabListsTheBestSellersAndTheHotGamesEachOnItsTab() throws Exception {
        // The first pages (every type) land after the pages of the type chosen meanwhile.
        TestServer.start().data.addProperty("all_types_delay_ms", 300);
        MainActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), 1, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // MainActivity was launched with 1, and the rankings fragment sits at index 1 of
        // MainVpAdapter.
        MainGameFragmentNew rankings = (MainGameFragmentNew) ((com.quasanex.app.huov7.adapter.MainVpAdapter) main.mainVp.getAdapter()).getFragment(1);
        RecyclerView types = rankings.getView().findViewById(R.id.type_recyclerView);
        TestServer.idleUntil(() -> types.getAdapter().getItemCount() == 3);
        // 策略 has two games: 推荐榜 (rank 3, the first tab) puts the hot one first, 畅销榜 (rank 1) the best seller.
        TopicsTest.laidOut(types).getChildAt(0).findViewById(R.id.mcheckbox).performClick();
        // Waits out every reply still pending, including the delayed all-types pages, so the
        // assertion sees the final list.
        TestServer.settle();
        assertEquals("星海纪元", firstGame(rankedGames(main, 3, 3)));
        ((androidx.viewpager.widget.ViewPager) rankings.getView().findViewById(R.id.vp_main_game)).setCurrentItem(2);
        assertEquals("银河要塞", firstGame(rankedGames(main, 1, 3)));
        // Lets the requests sent by the page switch finish inside this test.
        TestServer.settle();
    }

    private static String firstGame(RecyclerView games) {
        return ((TextView) TopicsTest.laidOut(games).getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString();
    }

    /** The list of the ranking page rankType (a page of the rankings' own pager) once it holds rows rows. */
    private static RecyclerView rankedGames(FragmentActivity host, int rankType, int rows) {
        GameListFragment page = null;
        // Iterates by index over a list that grows during the loop, so fragments nested at every
        // depth get visited. A for-each loop here would throw ConcurrentModificationException.
        List<Fragment> fragments = new ArrayList<>(host.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        for (Fragment fragment : fragments) {
            // The last matching fragment wins. If none matches, page stays null and the wait below
            // throws.
            if (fragment instanceof GameListFragment && fragment.getArguments().getInt("rank_type") == rankType) {
                page = (GameListFragment) fragment;
            }
        }
        // Copied into an effectively final local so the lambda can use it.
        GameListFragment shown = page;
        TestServer.idleUntil(() -> shown.getView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) shown.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == rows);
        return shown.getView().findViewById(R.id.recyclerView);
    }
}
