/*
 * Walks through the favourites screen one page at a time. The games page comes first, then the
 * accounts page, whose own child pager holds the for-sale list and the want-to-buy list. Each step
 * reads a list through list, which waits for rows (or for an empty list after a removal), taps the
 * row's favourite button and then waits until the matching server table (game_collects,
 * account_collects or want_collects) is empty. The account lists live in LikeAcountFragment's
 * child fragment manager, so that manager is fetched once the page exists and is used for both
 * inner lists.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.fragment.LikeAcountFragment;
import com.quasanex.app.huov7.ui.fragment.LikeAcountMaihaoFragment;
import com.quasanex.app.huov7.ui.fragment.LikeAcountQiugouFragment;
import com.quasanex.app.huov7.ui.fragment.LikeGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Favourites (MyLikeActivity, as the personal centre starts it): games, accounts for sale and want-to-buy posts. */
@RunWith(RobolectricTestRunner.class)
public class MyLikeActivityTest {
    private ApiServer server;
    /**
     * Cast so that setUp can call saveUserInfo to store user 1 for the screens.
     */
    private AileApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        TestServer.login();
        app.saveUserInfo("1", "测试玩家", "");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /**
     * Returns the first fragment of the class whose view exists, or null if none does yet; callers
     * treat null as "keep waiting".
     */
    private static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The list of a page once it shows rows (or, with rows 0, once it is empty). */
    private static RecyclerView list(FragmentManager manager, Class<? extends Fragment> type, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        TestServer.idleUntil(() -> {
            Fragment fragment = page(manager, type);
            // When no page exists yet, found stays null and the condition below is false.
            found[0] = fragment == null ? null : fragment.getView().findViewById(R.id.recyclerView);
            // With rows above 0, the wait is for at least that many laid-out children. With rows
            // 0, it is for an empty adapter, so list(..., 0) passes only once a reload after a
            // removal shows zero items.
            return found[0] != null && found[0].getAdapter() != null && found[0].getChildCount() >= rows
                    && (rows > 0 || found[0].getAdapter().getItemCount() == 0);
        });
        return found[0];
    }

    private static String title(RecyclerView list, int id) {
        // Reads only the first row; callers have already waited through list before calling this.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachKindOfFavouriteAndDropsItOnTheServer() {
        // Stores a favourite of game 1 by user 1, so the games page has exactly one row to show
        // and drop.
        JsonObject game = new JsonObject();
        game.addProperty("userid", "1");
        game.addProperty("gameid", "1");
        server.list("game_collects").add(game);
        MyLikeActivity activity = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();

        RecyclerView games = list(pages, LikeGameFragment.class, 1);
        assertEquals("星海纪元", title(games, R.id.tv_game_name));
        click(games.getChildAt(0).findViewById(R.id.iv_game_like));
        TestServer.idleUntil(() -> server.list("game_collects").size() == 0);
        // Waits until the games page reloads empty after the server dropped the favourite.
        list(pages, LikeGameFragment.class, 0);

        ((ViewPager) activity.findViewById(R.id.viewpager_like)).setCurrentItem(1);
        TestServer.idleUntil(() -> page(pages, LikeAcountFragment.class) != null);
        // The for-sale and want-to-buy pages are children of LikeAcountFragment, not of the
        // activity, so they are looked up in its child manager.
        FragmentManager trade = page(pages, LikeAcountFragment.class).getChildFragmentManager();
        RecyclerView accounts = list(trade, LikeAcountMaihaoFragment.class, 1);
        assertEquals("剑影江湖", title(accounts, R.id.tv_title));
        click(accounts.getChildAt(0).findViewById(R.id.ll_parent_shop));
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The for-sale row opens a detail with toaccountid 2 and fromPage 3.
        assertEquals("2", detail.getStringExtra("toaccountid"));
        assertEquals(3, detail.getIntExtra("fromPage", 0));
        click(accounts.getChildAt(0).findViewById(R.id.iv_jiaoyi_shoucang));
        TestServer.idleUntil(() -> server.list("account_collects").size() == 0);
        list(trade, LikeAcountMaihaoFragment.class, 0);

        ((ViewPager) page(pages, LikeAcountFragment.class).getView().findViewById(R.id.vp_main_shop_my)).setCurrentItem(1);
        RecyclerView wants = list(trade, LikeAcountQiugouFragment.class, 1);
        assertEquals("星海纪元", title(wants, R.id.tv_title));
        // Want-to-buy favourites hide the cancel button.
        assertEquals(View.GONE, wants.getChildAt(0).findViewById(R.id.tv_cancel).getVisibility());
        click(wants.getChildAt(0).findViewById(R.id.iv_jiaoyi_shoucang));
        TestServer.idleUntil(() -> server.list("want_collects").size() == 0);
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
