/*
 * Checks the invited friends' order list for an invite income. One path reaches it from the income
 * record's first row; the other opens it directly for an income the current user does not own.
 * row, page and text come from other test classes. firstRow waits for the pull-to-refresh spinner
 * to stop, which marks the list reply as handled, and then returns row 0. host is a bare activity
 * that serves only as the context for the screens' start methods.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.CashAccountsTest.row;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static com.quasanex.app.huov7.ui.WalletTest.page;
import static com.quasanex.app.huov7.ui.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invited friends' orders behind an invite income (邀请好友收益), opened from the income record. */
@RunWith(RobolectricTestRunner.class)
public class ShareUserListTest {
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
    }

    /** The first row of the list of the screen, once the server's page is in. */
    private static View firstRow(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waiting on the spinner rather than on a row count also covers an empty reply, where row
        // 0 is the 暂无数据 text.
        TestServer.idleUntil(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.swrefresh)).isRefreshing());
        return row(list, 0);
    }

    @Test
    public void anInviteIncomeOpensTheFriendsOrders() {
        IncomeRecordActivity.start(host);
        IncomeRecordActivity income = next(app, IncomeRecordActivity.class);
        // The income record's lists live in a ViewPager; page 0 holds the invite incomes.
        RecyclerView incomes = page(income.vp, 0).findViewById(R.id.recyclerView);
        // More than one item, so the first row is an income and not the empty text.
        TestServer.idleUntil(() -> incomes.getAdapter() != null && incomes.getAdapter().getItemCount() > 1);
        assertEquals("好友-seller", text(row(incomes, 0), R.id.tv_title));
        tap(row(incomes, 0));

        ShareUserListActivity friends = next(app, ShareUserListActivity.class);
        assertEquals("邀请好友收益", text(friends.getWindow().getDecorView(), R.id.tv_titleName));
        View order = firstRow(friends);
        assertEquals("20240601001", text(order, R.id.tv_order_id));
        assertEquals("seller", text(order, R.id.tv_account));
        assertEquals("星海纪元", text(order, R.id.tv_game_name));
        // Each figure is shown with its unit: money with two decimals and 元, coins with 平台币, and
        // the share with one decimal and %.
        assertEquals("50.00元", text(order, R.id.tv_money));
        assertEquals("5平台币", text(order, R.id.tv_ptb));
        assertEquals("10.0%", text(order, R.id.tv_money_percent));
    }

    @Test
    public void anotherUsersIncomeGetsAnErrorAndNoOrders() {
        // As "seller", income "1" belongs to someone else: the server refuses it and the list
        // holds only the empty-text row.
        TestServer.login("seller", "654321");
        ShareUserListActivity.start(host, "1");
        ShareUserListActivity friends = next(app, ShareUserListActivity.class);
        assertEquals("暂无数据", ((TextView) firstRow(friends)).getText().toString());
        // The adapter holds no orders, so the refusal reached the data and not just the screen.
        assertTrue(friends.adapter.getData().isEmpty());

        // The share module's copy of the screen, by its Intent, lists the same orders for their owner.
        TestServer.login();
        com.quasanex.app.huov7.share.ui.ShareUserListActivity copy = Robolectric.buildActivity(com.quasanex.app.huov7.share.ui.ShareUserListActivity.class,
                new Intent(app, com.quasanex.app.huov7.share.ui.ShareUserListActivity.class).putExtra("id", "1")).setup().get();
        assertEquals("星海纪元", text(firstRow(copy), R.id.tv_game_name));
    }
}
