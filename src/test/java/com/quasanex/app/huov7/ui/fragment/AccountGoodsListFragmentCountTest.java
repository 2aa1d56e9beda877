package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.adapter.ShopjiaoyiListMaihaoAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SellDetailActivity;

import org.greenrobot.eventbus.EventBus;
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
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        MainActivity.searchKeyword = "";
    }

    private AccountGoodsListFragmentCount show(int sortType) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountGoodsListFragmentCount fragment = AccountGoodsListFragmentCount.newInstance(sortType);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.idleUntil(() -> rows(fragment).size() > 0 && fragment.recyclerView.getChildCount() > 0);
        return fragment;
    }

    private static List<ShopListBean.DataBean.ListBean> rows(AccountGoodsListFragmentCount fragment) {
        return ((ShopjiaoyiListMaihaoAdapter) fragment.recyclerView.getAdapter()).getData();
    }

    private static List<String> prices(AccountGoodsListFragmentCount fragment) {
        List<String> prices = new ArrayList<>();
        for (ShopListBean.DataBean.ListBean row : rows(fragment)) {
            prices.add(row.getTotal_price());
        }
        return prices;
    }

    @Test
    public void listsAccountsForSaleSortedFilteredByTheSearchAndOpensOne() {
        assertEquals(List.of("66.00", "88.00", "168.00"), prices(show(1)));
        assertEquals(List.of("168.00", "88.00", "66.00"), prices(show(2)));

        AccountGoodsListFragmentCount newest = show(0);
        assertEquals(List.of("66.00", "168.00", "88.00"), prices(newest));
        EventBus.getDefault().post("count-剑影");
        TestServer.idleUntil(() -> rows(newest).size() == 1);
        assertEquals("剑影江湖", rows(newest).get(0).getGamename());

        TestServer.idleUntil(() -> newest.recyclerView.getChildCount() == 1);
        click(newest.recyclerView.getChildAt(0).findViewById(R.id.ll_parent_shop));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SellDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("toaccountid"));
        assertEquals(2, detail.getIntExtra("fromPage", 0));
    }

    @Test
    public void favouriteTogglesOnTheServerAndTheListShowsIt() {
        TestServer.login();
        ((AileApplication) app).saveUserInfo("1", "测试玩家", "");
        AccountGoodsListFragmentCount fragment = show(1);
        assertEquals(1, rows(fragment).get(1).getIs_collect());

        View star = fragment.recyclerView.getChildAt(1).findViewById(R.id.iv_jiaoyi_shoucang);
        click(star);
        TestServer.idleUntil(() -> rows(fragment).get(1).getIs_collect() == 2);
        assertEquals("1", server.list("account_collects").get(1).getAsJsonObject().get("account_id").getAsString());
        assertEquals(R.mipmap.wujiaoxing_shixin_yellow, shadowOf(((android.widget.ImageView) fragment.recyclerView.getChildAt(1)
                .findViewById(R.id.iv_jiaoyi_shoucang)).getDrawable()).getCreatedFromResId());
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
