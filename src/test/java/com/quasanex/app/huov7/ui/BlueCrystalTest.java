/*
 * Tests the VIP card screen, BlueCrystalActivity, against the local API server: what it shows from
 * the server's vip data, opening the buy dialog and making an order, a server error on load, and a
 * sold-out card. setUp logs in and stores userId "1", which the screen needs before it asks. Each
 * test opens the screen from a blank host, waits for replies with TestServer.idleUntil, then
 * drives the pay dialog through ShadowDialog and checks vip_orders and vip_members on the server.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.CashAccountsTest.row;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The VIP card (蓝晶卡): what the member has, its tasks, and buying a card (the order stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BlueCrystalTest {
    private Application app;
    private Activity host;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen reads userId from storage and not from the login, so both are set up.
        TestServer.login();
        ((AileApplication) app).saveString("userId", "1");
    }

    @After
    public void tearDown() {
        // The screen asks in onCreate and again in onResume; a late reply, refused once the next test resets
        // the server, would land in that test (a refused share reply has no data and fails the screen).
        TestServer.settle();
    }

    @Test
    public void showsTheCardAndTasksAndBuyingLeavesAnUnpaidOrder() {
        BlueCrystalActivity.start(host);
        BlueCrystalActivity card = next(app, BlueCrystalActivity.class);
        // The remaining count and the task progress come from separate replies, so each is waited
        // on by itself.
        TestServer.idleUntil(() -> "剩余可购买张数：70".equals(card.tv_shengyuzhanghsu.getText().toString()));
        TestServer.idleUntil(() -> "完成情况：1/2天".equals(card.tv_wanchengqingkuang_xinyoutiyan.getText().toString()));
        TestServer.settle(); // the invited-friends count comes with a third reply
        assertEquals("奖励：未发放", card.tv_xinyourenwu_lingqu.getText().toString());
        assertEquals("0", card.tv_yaoqinghaoyou.getText().toString());
        // With no coupon to show, this view stays INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, card.tv_chakanyouhuiquan1.getVisibility());

        tap(card.tv_buy);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView cards = pay.findViewById(R.id.money_recyclerview);
        // The second row of the card list is picked, which must give card_id 2 on the order.
        tap(row(cards, 1).findViewById(R.id.ll_item));
        tap(pay.findViewById(R.id.tv_to_pay));
        // Paying without a payment method is refused locally, and no order is made.
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.tv_to_pay));
        // With Alipay chosen, the order is made first and the payment then reports 支付失败; the order
        // stays at status 1 and no membership is created.
        TestServer.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.list("vip_orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("card_id").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, server.list("vip_members").size());
    }

    @Test
    public void aServerErrorOnTheCardShowsTheFailView() {
        // Without the vip data the card request fails, and the screen has to show its refresh view
        // instead of the content.
        server.data.remove("vip");
        BlueCrystalActivity.start(host);
        BlueCrystalActivity card = next(app, BlueCrystalActivity.class);
        TestServer.idleUntil(() -> card.findViewById(R.id.refresh) != null);
        // Laid out only hidden under the loading and fail views, the banner has no size, yet its shine ran.
        assertEquals(View.GONE, card.srl_blue.getVisibility());
        assertEquals(0, card.blue_crystal_top.getWidth());
    }

    @Test
    public void aSoldOutCardIsRefused() {
        // Card 1 has no stock left: the remaining count shown falls from 70 to 20, and an order
        // for it is refused.
        server.find("vip_cards", "id", "1").addProperty("remain", 0);
        BlueCrystalActivity.start(host);
        BlueCrystalActivity card = next(app, BlueCrystalActivity.class);
        TestServer.idleUntil(() -> "剩余可购买张数：20".equals(card.tv_shengyuzhanghsu.getText().toString()));
        tap(card.tv_buy);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.ll_wxpay));
        tap(pay.findViewById(R.id.tv_to_pay));
        // The order request runs under a loading dialog; once it is gone the refusal is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.idleUntil(() -> loading != pay && !loading.isShowing());
        assertEquals(0, server.list("vip_orders").size());
    }
}
