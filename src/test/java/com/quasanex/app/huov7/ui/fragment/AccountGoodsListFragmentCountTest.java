/*
 * Tests the list of accounts for sale on its own in a bare FragmentActivity, inside MainActivity's
 * trade tab, and as the trade page of a game's detail screen, against the seeded test server. show
 * adds a fragment for one sort type and waits until its adapter holds data and its RecyclerView
 * has laid-out children; rows and prices read the adapter's beans in display order. click idles
 * the main looper before every tap. setUp resets the static MainActivity.searchKeyword so a
 * keyword from another test cannot filter the list, and tearDown settles pending replies.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.adapter.ShopjiaoyiListMaihaoAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SellDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The accounts for sale, one sort page of the trade tab as MainShopFragment builds it. */
@RunWith(RobolectricTestRunner.class)
public class AccountGoodsListFragmentCountTest {
    /**
     * Tests read "account_collects" and "accounts" here, and add listings, before a fragment loads
     * them.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        MainActivity.searchKeyword = "";
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /**
     * Each call builds a new host, so the three show calls in the first test each get a fresh
     * fragment; commitNow attaches it at once, so recyclerView exists before the condition reads
     * it.
     */
    private AccountGoodsListFragmentCount show(int sortType) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountGoodsListFragmentCount fragment = AccountGoodsListFragmentCount.newInstance(sortType);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Rows on screen are needed as well as data, because the tests reach rows through
        // getChildAt.
        TestServer.idleUntil(() -> rows(fragment).size() > 0 && fragment.recyclerView.getChildCount() > 0);
        return fragment;
    }

    /**
     * The cast needs the list's adapter to be a ShopjiaoyiListMaihaoAdapter.
     */
    private static List<ShopListBean.DataBean.ListBean> rows(AccountGoodsListFragmentCount fragment) {
        return ((ShopjiaoyiListMaihaoAdapter) fragment.recyclerView.getAdapter()).getData();
    }

    /**
     * Comparing this list with List.of checks the order too, not just the prices.
     */
    private static List<String> prices(AccountGoodsListFragmentCount fragment) {
        List<String> prices = new ArrayList<>();
        for (ShopListBean.DataBean.ListBean row : rows(fragment)) {
            prices.add(row.getTotal_price());
        }
        return prices;
    }

    @Test
    public void listsAccountsForSaleSortedFilteredByTheSearchAndOpensOne() {
        // Sort 1 orders by rising price and sort 2 by falling price: 66.00, 88.00, 168.00 and then
        // reversed.
        assertEquals(List.of("66.00", "88.00", "168.00"), prices(show(1)));
        assertEquals(List.of("168.00", "88.00", "66.00"), prices(show(2)));

        AccountGoodsListFragmentCount newest = show(0);
        // Sort 0 keeps the server's own order, 66.00, 168.00, 88.00, which matches neither price
        // order.
        assertEquals(List.of("66.00", "168.00", "88.00"), prices(newest));
        // A string of "count-" followed by a keyword, posted on the default EventBus, filters the
        // list; with "剑影" only one account is left.
        EventBus.getDefault().post("count-剑影");
        TestServer.idleUntil(() -> rows(newest).size() == 1);
        assertEquals("剑影江湖", rows(newest).get(0).getGamename());

        // The adapter can hold the filtered row before the list lays it out, so the test waits for
        // exactly one child too.
        TestServer.idleUntil(() -> newest.recyclerView.getChildCount() == 1);
        click(newest.recyclerView.getChildAt(0).findViewById(R.id.ll_parent_shop));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SellDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the account id "2" and fromPage 2.
        assertEquals("2", detail.getStringExtra("toaccountid"));
        assertEquals(2, detail.getIntExtra("fromPage", 0));
    }

    /** The newest page of the trade tab, found through the main screen's fragments, once it shows rows. */
    private static AccountGoodsListFragmentCount newestPage(FragmentManager manager) {
        // Walks every fragment, going into child managers, and takes the first list with sort
        // argument 0 whose RecyclerView has children; returns null while there is none, so the
        // caller's condition keeps waiting.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AccountGoodsListFragmentCount && fragment.getArguments().getInt("type") == 0
                    && ((AccountGoodsListFragmentCount) fragment).recyclerView != null
                    && ((AccountGoodsListFragmentCount) fragment).recyclerView.getChildCount() > 0) {
                return (AccountGoodsListFragmentCount) fragment;
            }
            // Only fragments with a view are searched inside.
            AccountGoodsListFragmentCount inner = fragment.getView() == null ? null : newestPage(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theMainScreensTradeTabListsTheAccountsAndItsSelectorSwitchesPages() {
        // The "position" extra of 2 opens the main screen on the tab that holds the trade list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 2)).setup().get();
        // A one-element array, because the lambda below can only capture effectively final locals
        // and has to store the fragment it finds.
        AccountGoodsListFragmentCount[] newest = new AccountGoodsListFragmentCount[1];
        TestServer.idleUntil(() -> (newest[0] = newestPage(main.getSupportFragmentManager())) != null && rows(newest[0]).size() > 0);
        assertEquals(List.of("66.00", "168.00", "88.00"), prices(newest[0]));

        ViewPager shop = main.findViewById(R.id.vp_main_shop);
        // The selector view moves the shop pager from page 0 to page 1.
        click(main.findViewById(R.id.ll_shell));
        assertEquals(1, shop.getCurrentItem());
    }

    @Test
    public void aGamesPageListsOnlyThatGamesAccountsInItsTradeTab() {
        // gameId "1" limits the trade page to that game's accounts, and fromPage 0 must reach the
        // detail intent.
        Intent intent = new Intent(app, GameDetailActivityBTV2.class).putExtra("gameId", "1").putExtra("fromPage", 0);
        GameDetailActivityBTV2 game = Robolectric.buildActivity(GameDetailActivityBTV2.class, intent).setup().get();
        // The trade fragment is waited for before the pager is moved to page 3.
        TestServer.idleUntil(() -> game.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountGoodsListFragment));
        ((ViewPager) game.findViewById(R.id.viewpager)).setCurrentItem(3);
        AccountGoodsListFragment trade = (AccountGoodsListFragment) game.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountGoodsListFragment).findFirst().get();
        RecyclerView list = trade.getView().findViewById(R.id.recyclerView);
        // Its two accounts for sale and the list's end row.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2);
        for (int row = 0; row < 2; row++) {
            assertEquals("星海纪元", ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString());
        }
        click(list.getChildAt(0).findViewById(R.id.ll_parent_shop));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SellDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, detail.getIntExtra("fromPage", -1));
    }

    @Test
    public void favouriteTogglesOnTheServerAndTheListShowsIt() {
        // Login and saved user info come before show, so the list loads with this user's favourite
        // state.
        TestServer.login();
        ((AileApplication) app).saveUserInfo("1", "测试玩家", "");
        AccountGoodsListFragmentCount fragment = show(1);
        // Row 1 of the rising-price list starts with is_collect 1; after the tap it must turn 2
        // and the server's collects gain a second entry for account "1".
        assertEquals(1, rows(fragment).get(1).getIs_collect());

        View star = fragment.recyclerView.getChildAt(1).findViewById(R.id.iv_jiaoyi_shoucang);
        click(star);
        TestServer.idleUntil(() -> rows(fragment).get(1).getIs_collect() == 2);
        assertEquals("1", server.list("account_collects").get(1).getAsJsonObject().get("account_id").getAsString());
        // The star's drawable must come from the filled yellow star resource.
        assertEquals(R.mipmap.wujiaoxing_shixin_yellow, shadowOf(((android.widget.ImageView) fragment.recyclerView.getChildAt(1)
                .findViewById(R.id.iv_jiaoyi_shoucang)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFavouriteTappedWithTwoPagesShownLetsTheNextScrollAppendTheThirdPage() {
        // 18 more listings (prices 105.00-122.00) beside the seed's three: two full pages and one row on the third.
        for (int id = 5; id <= 22; id++) {
            // Copies of account 1 with ids 5 to 22 and prices 105.00 to 122.00; sorted by rising
            // price they fall between 88.00 and 168.00.
            JsonObject more = server.find("accounts", "id", "1").deepCopy();
            more.addProperty("id", String.valueOf(id));
            more.addProperty("price", (100 + id) + ".00");
            server.list("accounts").add(more);
        }
        TestServer.login();
        ((AileApplication) app).saveUserInfo("1", "测试玩家", "");
        AccountGoodsListFragmentCount fragment = show(1);
        // The first page shows 10 rows; one scroll to the end loads the second page, giving 20.
        fragment.recyclerView.scrollBy(0, 100_000);
        TestServer.idleUntil(() -> rows(fragment).size() == 20);
        // Settling drains pending replies so the favourite tap does not race with the page load.
        TestServer.settle();

        click(fragment.recyclerView.getChildAt(0).findViewById(R.id.iv_jiaoyi_shoucang));
        // The seed has one collect, so a changed size means the server saw the tap.
        TestServer.idleUntil(() -> server.list("account_collects").size() != 1);
        TestServer.settle();
        // The tap must leave the loaded rows at 20 rather than reload from the first page.
        assertEquals(20, rows(fragment).size());

        // The next scroll must ask for page three and append its one row, 168.00, giving 21 rows
        // in rising order.
        fragment.recyclerView.scrollBy(0, 100_000);
        TestServer.idleUntil(() -> rows(fragment).size() > 20);
        TestServer.settle();
        assertEquals(List.of("66.00", "88.00", "105.00", "106.00", "107.00", "108.00", "109.00", "110.00", "111.00", "112.00",
                "113.00", "114.00", "115.00", "116.00", "117.00", "118.00", "119.00", "120.00", "121.00", "122.00", "168.00"),
                prices(fragment));
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        // The looper is idled before each tap so a guard left by an earlier click does not drop
        // this one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
