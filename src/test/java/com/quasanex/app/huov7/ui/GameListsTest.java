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

/** Game lists (GameListActivity with its type filter), the game types and each type's games, and the rankings of one type. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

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
        filter.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("策略", list.tvTitleRight.getText().toString());
        // No strategy game in this category: only the empty text.
        assertEquals(1, rowsOnceLoaded(list));
    }

    @Test
    public void aGameTypeOpensWithItsGames() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameFirstClassifyFragment types = new GameFirstClassifyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, types).commitNow();
        // The grid shows once the types came (a loading view stands before).
        RecyclerView grid = types.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> grid.isShown());
        assertEquals(3, grid.getAdapter().getItemCount());
        TopicsTest.laidOut(grid).getChildAt(2).findViewById(R.id.tv_name).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("typeId"));
        ClassifyGameListActivity classify = Robolectric.buildActivity(ClassifyGameListActivity.class, opened).setup().get();
        TestServer.idleUntil(() -> classify.vpGame.getAdapter() != null);
        assertEquals(3, classify.vpGame.getAdapter().getCount());
        assertEquals(2, classify.vpGame.getCurrentItem());
    }

    @Test
    public void rankingOfATypeOpensOnItsTabWithItsGames() {
        MainGameFragmentNew.filterKey = "old";
        // As a game's type tag opens it.
        RankTypeActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "2", 3);
        assertEquals("", MainGameFragmentNew.filterKey);
        RankTypeActivity rank = Robolectric.buildActivity(RankTypeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("排行榜", rank.common_toolbar_title.getText().toString());
        MainGameFragmentNew ranking = (MainGameFragmentNew) rank.getSupportFragmentManager().findFragmentById(R.id.fl);
        // Rank 3 (best sellers) is the first page, listing the given type's game.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) ranking.getView().findViewById(R.id.vp_main_game)).getCurrentItem());
        GameListFragment page = null;
        for (Fragment fragment : rank.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameListFragment && fragment.getArguments().getInt("rank_type") == 3) {
                page = (GameListFragment) fragment;
            }
        }
        RecyclerView games = page.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> games.getAdapter().getItemCount() == 2);
        assertEquals("剑影江湖", ((TextView) TopicsTest.laidOut(games).getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
    }
}
