/*
 * Drives the wallet, recharge, payment plugin and record screens under Robolectric against the
 * server started in setUp, and checks both what the screens show and the orders left in the
 * server's lists. Each test starts a screen from a bare host activity and takes the launched
 * activity with next. Pager pages are reached through page, which makes a lazy fragment current
 * and waits for its content view. setUp logs in and saves user id "1" before any screen opens, and
 * tearDown settles pending replies after every test.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.CashAccountsTest.row;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.pay.impl.wxapppay.WxPayPlugin;
import com.yiqu.huosuapp.wxapi.WxPayPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The wallet (我的钱包 in the Mine tab), recharging platform coins, and the charge and income records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The Robolectric application, read for launched activities and for the latest popup window.
     */
    private Application app;
    private Activity host;
    /**
     * Tests read the server's named lists ("charge_orders", "accounts") to check results, and edit
     * them to set up data before a screen loads it.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // A plain Activity used only as the context the screens are started from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The login comes first, then user id "1" is stored; the income test gives its added
        // account seller_id "1" so that account belongs to this user.
        TestServer.login();
        ((AileApplication) app).saveString("userId", "1");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The content of page position of a pager of lazy fragments, once it is made. */
    static View page(ViewPager pager, int position) {
        // Making the item current first lets the pager create and attach the fragment; the cast
        // below needs a FragmentPagerAdapter whose items are AutoLazyFragments.
        pager.setCurrentItem(position);
        AutoLazyFragment fragment = (AutoLazyFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // A lazy fragment's content view is null until it is built, so reading it straight after
        // setCurrentItem could return null.
        TestServer.idleUntil(() -> fragment.getContentView() != null);
        return fragment.getContentView();
    }

    /**
     * Throws a ClassCastException if the view with that id is not a TextView, or a
     * NullPointerException if there is none.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsCoinsGameMoneyAndCouponExpiry() {
        MyWalletActivity.start(host);
        MyWalletActivity wallet = next(app, MyWalletActivity.class);
        View page = page(wallet.vp, 0);
        RecyclerView top = page.findViewById(R.id.toprecyclerView);
        // The condition waits for both the coin count and the single coupon row, so the assertions
        // below never read a half-filled page.
        TestServer.idleUntil(() -> "100".equals(text(page, R.id.tv_my_coin)) && top.getAdapter().getItemCount() == 1);
        assertEquals("80", text(page, R.id.tv_ketixian));
        // Row 0 of the game-money list, whose title, amount and bottom amount are checked
        // separately.
        View game = row(page.findViewById(R.id.recyclerView), 0);
        assertEquals("星海纪元币 : ", text(game, R.id.tv_title));
        assertEquals("30", text(game, R.id.tv_title_num));
        assertEquals("15", text(game, R.id.tv_title_bottom_num));
        assertEquals("蓝晶新游任务券 : 2", text(row(top, 0), R.id.tv_title));

        // Tapping the expiry field of the first coupon row opens a popup; its list has two
        // entries, the same count the row's title shows.
        tap(row(top, 0).findViewById(R.id.tv_youxiaoqi));
        TestServer.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow expiry = shadowOf(app).getLatestPopupWindow();
        assertTrue(expiry.isShowing());
        assertEquals(2, ((RecyclerView) expiry.getContentView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void rechargeMakesAnUnpaidOrderThatTheRecordsShow() {
        // start2 carries "100" into the screen, which shows it as the coin count.
        RechargeCoinActivity.start2(host, "100");
        RechargeCoinActivity recharge = next(app, RechargeCoinActivity.class);
        assertEquals("100", recharge.tv_coin_num.getText().toString());
        // Submitting with no amount picked only toasts; picking the second amount button (row 1)
        // moves the check on to the missing payment method.
        tap(recharge.tv_submit);
        assertEquals("充值金不能为空", ShadowToast.getTextOfLatestToast());
        tap(row(recharge.money_recyclerview, 1).findViewById(R.id.tv_money));
        tap(recharge.tv_submit);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

        // Alipay's stand-in answers unpaid: the order stays waiting and the screen stays open.
        tap(recharge.ll_alipay);
        tap(recharge.tv_submit);
        TestServer.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // Index 2 is the order this submit made after the two already in the list; its amount 50
        // comes from the amount button picked at row 1, and its status is 1.
        JsonObject order = server.list("charge_orders").get(2).getAsJsonObject();
        assertEquals("50", order.get("amount").getAsString());
        assertEquals(1, order.get("status").getAsInt());

        // WeChat refuses to send without its app: the pay tag waits, nothing is paid.
        tap(recharge.ll_wxpay);
        // Typing 20 replaces the 50 picked earlier, so the WeChat order is for 20.
        recharge.et_jine.setText("20");
        tap(recharge.tv_submit);
        // The condition watches the static payCallbackTag on WxPayPluginActivity, which holds this
        // screen's tag once the WeChat payment has been sent to the plugin.
        TestServer.idleUntil(() -> "RechargeCoinActivity_pay_success".equals(WxPayPluginActivity.payCallbackTag));
        // Four orders: the two in the list at the start, the Alipay order and the WeChat order.
        assertEquals(4, server.list("charge_orders").size());
        assertFalse(recharge.isFinishing());

        UserChargeRecordActivity.start(host);
        UserChargeRecordActivity records = next(app, UserChargeRecordActivity.class);
        RecyclerView list = page(records.vp, 0).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() >= 5);
        // The newest order comes first, so row 0 is the unpaid WeChat order of 20 coins.
        assertEquals("待支付", text(row(list, 0), R.id.tv_status));
        assertEquals("微信充值 20平台币", text(row(list, 0), R.id.tv_title));
        assertEquals("星海纪元 充值", text(row(list, 2), R.id.tv_title));
    }

    @Test
    public void theWeChatPayPluginReportsTheRefusalBack() {
        // Built directly rather than started from host, so the recharge screen itself launches the
        // plugin for a result and can receive that result.
        RechargeCoinActivity recharge = Robolectric.buildActivity(RechargeCoinActivity.class,
                new Intent(app, RechargeCoinActivity.class)).setup().get();
        WxPayPlugin.launch(recharge, app.getPackageName(), "{\"appid\":\"wx0000000000000000\",\"prepayid\":\"wx1\"}");
        // The plugin is launched for a result; its intent is taken from the recharge screen's
        // shadow and used to build the plugin below.
        Intent started = shadowOf(recharge).getNextStartedActivityForResult().intent;
        WxPayPluginActivity plugin = Robolectric.buildActivity(WxPayPluginActivity.class, started).setup().get();
        assertTrue(plugin.isFinishing());
        // The plugin's result code and intent are handed back to the recharge screen by hand, as
        // the system would on finish; that result makes it show the error toast.
        shadowOf(recharge).receiveResult(started, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spendAndIncomeRecordsComeFromTheServer() {
        UserSpendRecordActivityV2.launch(host);
        UserSpendRecordActivityV2 spend = next(app, UserSpendRecordActivityV2.class);
        RecyclerView orders = page(spend.vp, 0).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> orders.getAdapter().getItemCount() >= 2);
        assertEquals("已完成", text(row(orders, 0), R.id.tv_status));

        // 我的收益: invite income, then the accounts the user put up for sale (one refused by review).
        server.find("accounts", "id", "3").addProperty("status", "5");
        server.find("accounts", "id", "3").addProperty("reason", "截图不清晰");
        // A purchase (买号) comes back with a negative price.
        JsonObject bought = server.find("accounts", "id", "4").deepCopy();
        bought.addProperty("id", "5");
        bought.addProperty("seller_id", "1");
        bought.addProperty("price", "-30");
        server.list("accounts").add(bought);
        IncomeRecordActivity.start(host);
        IncomeRecordActivity income = next(app, IncomeRecordActivity.class);
        View invites = page(income.vp, 0);
        TestServer.idleUntil(() -> "总收入(平台币): 5".equals(text(invites, R.id.tv_income)));
        RecyclerView sold = page(income.vp, 1).findViewById(R.id.recyclerView);
        // The adapter may still be null before the page's data arrives, so the condition checks it
        // before counting rows.
        TestServer.idleUntil(() -> sold.getAdapter() != null && sold.getAdapter().getItemCount() > 1);
        assertEquals("交易账号", text(row(sold, 0), R.id.tv_title));
        assertEquals("买号", text(row(sold, 1), R.id.tv_title));
        // The price string "-30" comes back as "-30.0", so the screen shows the price as a number
        // with one decimal.
        assertEquals("-30.0", text(row(sold, 1), R.id.tv_price));
        // Tapping the first sold row (the account refused in review) opens its detail screen.
        tap(row(sold, 0));
        XiaohaoRecordDetailActivity detail = next(app, XiaohaoRecordDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("审核失败", text(page, R.id.tv_status));
        assertEquals("66.0元", text(page, R.id.tv_money));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_reason).getVisibility());
        assertEquals("拒绝理由：截图不清晰", text(page, R.id.tv_reason));
    }
}
