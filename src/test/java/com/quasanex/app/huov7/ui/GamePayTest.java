/*
 * Tests paying into a game with platform coins and that game's coupons, run as logged-in user "1".
 * openPay searches for the game on SelectGamePayActivity and opens its row in GamePayActivity. It
 * waits until the balance reads "100.0", which shows the pay page has loaded. The search screen is
 * kept in a field so a test can later return to its records entry. Results are checked in the
 * server's users, game_coupons and charge_orders records, using tap, next, row and text from other
 * test classes.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.CashAccountsTest.row;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static com.quasanex.app.huov7.ui.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Paying into a game with platform coins and the game's coupons, from the game search, then its game coins. */
@RunWith(RobolectricTestRunner.class)
public class GamePayTest {
    private Application app;
    private Activity host;
    private ApiServer server;
    /**
     * Set by openPay and still valid afterwards, so a test can tap the search screen's title
     * button after paying.
     */
    private SelectGamePayActivity select;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
    }

    private GamePayActivity openPay() {
        select = Robolectric.buildActivity(SelectGamePayActivity.class,
                new Intent(app, SelectGamePayActivity.class)).setup().get();
        tap(select.btnSearch);
        // An empty search is refused with a toast before any real search is made.
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        select.etGameName.setText("星海");
        tap(select.btnSearch);
        // Only one game matches "星海".
        TestServer.idleUntil(() -> select.recyclerView.getAdapter().getItemCount() == 1);
        tap(row(select.recyclerView, 0));
        GamePayActivity pay = next(app, GamePayActivity.class);
        TestServer.idleUntil(() -> "100.0".equals(pay.tvAilebi.getText().toString()));
        assertEquals("星海纪元", pay.tvGameName.getText().toString());
        return pay;
    }

    @Test
    public void payingWithACouponTakesCoinsAndCouponAndGrowsTheGameCoins() {
        GamePayActivity pay = openPay();
        tap(row(pay.recyclerMoney, 1).findViewById(R.id.tv_money_text));
        View coupon = row(pay.recyclerviewCoupon, 0);
        // One step up on the first coupon's counter puts that coupon to use. With the second
        // amount chosen, the sum to pay becomes 25.
        tap(coupon.findViewById(R.id.tv_widget_number_up));
        assertEquals("1", text(coupon, R.id.et_widget_number));
        assertEquals("25", pay.tvPayMoney.getText().toString());
        tap(pay.btnSubmit);
        // The pay screen finishing is the sign that the server accepted the payment.
        TestServer.idleUntil(pay::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "id", "1");
        // ptbcnt drops from 100 to 75, the 25 shown as the sum to pay, and the coupon's count
        // reads 2 afterwards.
        assertEquals(75, user.get("ptbcnt").getAsInt());
        assertEquals(2, server.find("game_coupons", "id", "1").get("count").getAsInt());

        GameMoneyListActivity coins = Robolectric.buildActivity(GameMoneyListActivity.class,
                new Intent(app, GameMoneyListActivity.class)).setup().get();
        TestServer.idleUntil(() -> coins.recyclerView.getAdapter().getItemCount() > 1);
        assertEquals("60", text(row(coins.recyclerView, 0), R.id.tv_jianguobi));

        // Back on the game search, its 消费记录 entry: the payment heads the records (three orders and the footer).
        tap(select.tvTitleRight);
        UserSpendRecordActivity records = next(app, UserSpendRecordActivity.class);
        TestServer.idleUntil(() -> records.recyclerView.getAdapter().getItemCount() > 3);
        // The third stored charge order is this payment. Row 0 of the records shows its order_id,
        // so the newest order comes first.
        JsonObject order = server.list("charge_orders").get(2).getAsJsonObject();
        assertEquals(order.get("order_id").getAsString(), text(row(records.recyclerView, 0), R.id.tv_order_id));
        assertEquals("星海纪元 充值", text(row(records.recyclerView, 0), R.id.tv_title));
    }

    @Test
    public void couponsMayCoverHalfAndTheBalanceMustCoverTheRest() {
        GamePayActivity pay = openPay();
        tap(row(pay.recyclerMoney, 0).findViewById(R.id.tv_money_text));
        View coupon = row(pay.recyclerviewCoupon, 0);
        tap(coupon.findViewById(R.id.tv_widget_number_up));
        // The second step would push the coupons past half of the total, so it is refused with a
        // toast and the counter stays at 1.
        tap(coupon.findViewById(R.id.tv_widget_number_up));
        assertEquals("所选坚果币的总额不得支付总额的一半", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(coupon, R.id.et_widget_number));

        // 500 is more than the 100 balance, so the submit stops with a balance toast.
        pay.etInputMoney.setText("500");
        tap(pay.btnSubmit);
        assertEquals("平台币余额不足，请先充值", ShadowToast.getTextOfLatestToast());

        // The server keeps the same rules: a coupon the user does not hold is refused.
        server.find("game_coupons", "id", "1").addProperty("count", 0);
        pay.etInputMoney.setText("50");
        tap(pay.btnSubmit);
        TestServer.idleUntil(() -> "代金券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, server.find("users", "id", "1").get("ptbcnt").getAsInt());
    }
}
