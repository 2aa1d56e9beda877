/*
 * Robolectric tests drive the my-trades screen against the local API server that TestServer
 * starts, with user "1" logged in. setUp starts the server and logs in before it builds the
 * activity, because setup() runs the activity through to resume and the screen's first requests go
 * out then. list(type) waits until the tab page whose "type" argument matches has rows on screen.
 * The tests then tap rows and dialogs through click(), and check the server's records or the
 * screen's views. The second test rebuilds the fragment and then the whole activity, and checks
 * that the four tabs and the opening tab survive both.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** My trades (MyAccountActivity): opens on the user's sales, withdraws one, and shows what the user bought. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    /**
     * Kept so the tests can read the records that the screen's requests change, such as the status
     * of account "3".
     */
    private ApiServer server;
    /**
     * Kept so the activity can be recreated; after recreate() the activity field must be read
     * again from the controller.
     */
    private ActivityController<MyAccountActivity> controller;
    private MyAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login();
        ((AileApplication) RuntimeEnvironment.getApplication()).saveUserInfo("1", "测试玩家", "");
        // setup() takes the activity through create, start and resume, so its first requests are
        // already queued when the test begins.
        controller = Robolectric.buildActivity(MyAccountActivity.class).setup();
        activity = controller.get();
    }

    /** The list of tab type (ShopListFragment's code) once it shows rows. */
    private RecyclerView list(int type) {
        // A one-element array, because the lambda can only capture effectively final locals; the
        // condition fills it.
        RecyclerView[] found = new RecyclerView[1];
        // The search runs inside the condition, so a page created late, by the pager or by a
        // reload, is still found on a later check.
        TestServer.idleUntil(() -> {
            // The fragment in R.id.fl holds the tab pages in its child fragment manager, not in
            // the activity's.
            Fragment my = activity.getSupportFragmentManager().findFragmentById(R.id.fl);
            for (Fragment page : my.getChildFragmentManager().getFragments()) {
                // Pages whose view is not yet created are skipped; if two pages match, the last
                // one checked wins.
                if (page.getArguments().getInt("type") == type && page.getView() != null) {
                    found[0] = page.getView().findViewById(R.id.recyclerView);
                }
            }
            // True only once the list exists and has at least one laid-out row, so callers can use
            // getChildAt(0) at once.
            return found[0] != null && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    @Test
    public void showsMySalesWithdrawsOneAndShowsWhatIBought() {
        ViewPager pager = activity.findViewById(R.id.vp_main_shop_my);
        // Item 3 is the fourth tab, "出售" in assertFourTabs' titles, so the screen opens on the
        // user's sales.
        assertEquals(3, pager.getCurrentItem());
        RecyclerView sales = list(1);
        View row = sales.getChildAt(0);
        assertEquals("出售中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_status_sell).getVisibility());

        click(row.findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // A withdrawal counts as done only when the server's account "3" has status "10".
        TestServer.idleUntil(() -> "10".equals(server.find("accounts", "id", "3").get("status").getAsString()));
        // The list reloads: nothing of mine is for sale now (only the list's end row).
        TestServer.idleUntil(() -> sales.getAdapter().getItemCount() == 1);

        // Item 2 is the "已购买" tab, whose page has type 3.
        pager.setCurrentItem(2);
        RecyclerView bought = list(3);
        View boughtRow = bought.getChildAt(0);
        assertEquals("剑影江湖", ((TextView) boughtRow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, boughtRow.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void theTabsComeBackAfterADetachAndARecreate() {
        Fragment my = activity.getSupportFragmentManager().findFragmentById(R.id.fl);
        // Detaching and attaching with commitNow tears down the fragment's view and rebuilds it at
        // once, so the tabs must be created again from scratch.
        activity.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
        assertFourTabs();

        // Rebuilt by the system (a rotation, say): the screen opens on my sales again.
        controller.recreate();
        // The old reference points to the destroyed instance.
        activity = controller.get();
        assertEquals("我的", ((TextView) activity.findViewById(R.id.common_toolbar_title)).getText().toString());
        assertFourTabs();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp_main_shop_my)).getCurrentItem());
        assertEquals("出售中", ((TextView) list(1).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    private void assertFourTabs() {
        // Lets posted tab and pager work finish before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vp_main_shop_my)).getAdapter().getCount());
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_game_count_my);
        assertEquals(4, tabs.getTabCount());
        // The titles in pager order, so index 3 is the sales tab the screen opens on.
        String[] titles = {"已收藏", "预定购买", "已购买", "出售"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
