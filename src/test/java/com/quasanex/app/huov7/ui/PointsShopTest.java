/*
 * Robolectric tests that drive the points-shop screens against the local API server that
 * TestServer starts, and check both what the screens show and what the server's tables hold
 * afterwards. Each test starts the server, logs in and saves user "1", then builds each screen
 * from the intent the previous tap started, so next() and open() must come right after the tap
 * that launched a screen. The helpers row(), texts(), text() and popup() find views by shown text,
 * by id or by a private field name. tap() runs the main looper after a click, so work the click
 * posted lands before the asserts. The user's points start at 500, and the exchange tests check
 * that they drop to 200 or stay put.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The points shop: categories and goods, and exchanging points for goods (cards, recharges). */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {
    /**
     * Its tables are read directly through find and list, to confirm what a screen's request
     * changed.
     */
    private ApiServer server;
    private AileApplication app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        // A plain Activity whose only use is as the context ScoreShopActivityYY.start launches
        // from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
        // The saved id "1" must match the server user row that points() reads.
        app.saveUserInfo("1", "测试玩家", "");
        app.saveString("is_verify", "2");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The next screen started (from any screen), checked to be screen. */
    static Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent from the application's queue, so each started
        // screen can be fetched once. If nothing was started, this line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // The screen is built from the intent the app actually started, so extras such as the
        // goods "data" reach it.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    /** The list row (under root) that shows text, once the list shows it. */
    static View row(View root, String text) {
        // A one-element array lets the lambda hand back the row, because a lambda can only capture
        // effectively final locals.
        View[] found = new View[1];
        // The search is repeated while the looper idles, so a list that a server reply fills in
        // later is waited for.
        TestServer.idleUntil(() -> (found[0] = find(root, text, null)) != null);
        return found[0];
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /**
     * row carries the nearest RecyclerView child above the current view, and that item is what a
     * match returns. A matching TextView outside any list (row still null) is ignored, and so is a
     * hidden one, so a title or label with the same text never counts. For example, RecyclerView →
     * item layout → TextView "10元话费卡" returns the item layout.
     */
    private static View find(View view, String text, View row) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && row != null && view.isShown()) {
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A direct child of a RecyclerView becomes the row, and deeper views inherit it. A
                // nested RecyclerView switches the row to its own item.
                View found = find(group.getChildAt(i), text, view instanceof RecyclerView ? group.getChildAt(i) : row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the rows' views with id, in list order. */
    static List<String> texts(View root, int id) {
        // The walk is depth-first, so the texts come out in view-hierarchy order, and only shown
        // TextViews with that id are included.
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    static String text(View view, int id) {
        // findViewById also searches the view's descendants, so view can be a list row returned by
        // row().
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A popup the screen keeps in field name. */
    static PopupWindow popup(Object screen, String name) throws Exception {
        // getDeclaredField sees only fields declared on the screen's own class, not inherited
        // ones. setAccessible lets the test read a private popup. The cast fails if the field
        // holds anything else.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (PopupWindow) field.get(screen);
    }

    static void tap(View view) {
        // performClick runs the click handler synchronously. Idling afterwards runs whatever the
        // handler posted before the test looks.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String points() {
        // The value is compared as the server's stored string, e.g. "200" after a 300-point
        // exchange from 500.
        return server.find("users", "id", "1").get("myintegral").getAsString();
    }

    @Test
    public void theShopShowsMyPointsAndEachCategorysGoods() {
        // start only queues the intent on host; open() on the next line takes it from the queue.
        ScoreShopActivityYY.start(host);
        ScoreShopActivityYY shop = open(ScoreShopActivityYY.class);
        // Neither the pager adapter nor the score line is ready right after setup, so both are
        // waited for.
        TestServer.idleUntil(() -> shop.vp.getAdapter() != null && "我的积分：500.0".equals(shop.tvScore.getText().toString()));
        assertEquals(2, shop.vp.getAdapter().getCount());
        assertEquals("虚拟商品", shop.vp.getAdapter().getPageTitle(0));
        // row searches the whole decor view, and the first category's page is the one on screen.
        View phoneCard = row(shop, "10元话费卡");
        assertEquals("1000积分", text(phoneCard, R.id.tv_integral));
        assertEquals("剩余5", text(phoneCard, R.id.tv_remain));

        // The T-shirt is in the second category, so the pager switches before the row is looked
        // up.
        shop.vp.setCurrentItem(1);
        tap(row(shop, "星海纪元T恤"));
        Intent detail = next(ScoreGoodsDetailActivityYY.class);
        // The detail screen receives the whole goods object as the Parcelable "data" extra.
        assertEquals("3", ((com.quasanex.app.huov7.model.Goods) detail.getParcelableExtra("data")).getIs_default_specs());

        tap(shop.findViewById(R.id.tv_recored));
        assertEquals(1, next(ScoreRecordActivityYY.class).getIntExtra("position", -1));
        tap(shop.findViewById(R.id.tv_shuoming));
        next(ScoreIllustrationActivity.class);
    }

    @Test
    public void theOlderShopsListEveryGoods() {
        // Built without an intent, so the screen needs no extras.
        ScoreShopActivity old = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        row(old, "星海纪元T恤");
        // Three items: this older screen lists the goods of both categories in one list.
        assertEquals(3, old.recyclerView.getAdapter().getItemCount());
        NewScoreShopActivity list = Robolectric.buildActivity(NewScoreShopActivity.class).setup().get();
        tap(row(list, "星海纪元月卡"));
        next(ScoreGoodsDetailActivityYY.class);
    }

    /** The card goods' detail, opened from the shop list as the app does. */
    private ScoreGoodsDetailActivityYY openMonthCard() {
        // Tapping the row is what starts the detail screen with its goods extra.
        NewScoreShopActivity list = Robolectric.buildActivity(NewScoreShopActivity.class).setup().get();
        tap(row(list, "星海纪元月卡"));
        ScoreGoodsDetailActivityYY detail = open(ScoreGoodsDetailActivityYY.class);
        // The price arrives after the screen's own request, so it is waited for before the detail
        // is returned.
        TestServer.idleUntil(() -> "300.0积分".equals(detail.tv_need_scores.getText().toString()));
        return detail;
    }

    /** Confirms the order sheet with Alipay as the way to pay. */
    private static void submit(ScoreGoodsDetailActivityYY detail) throws Exception {
        // payPopup is only filled once the order sheet has been opened, so the caller must tap the
        // price or pay button first.
        View sheet = popup(detail, "payPopup").getContentView();
        // Choosing a payment method comes first; submitting without one only shows a toast (see
        // the recharge test).
        tap(sheet.findViewById(R.id.ll_alipay));
        tap(sheet.findViewById(R.id.dialog_submit));
    }

    @Test
    public void exchangesPointsForACardWhoseNumberAndPasswordAreCopiedAndRecorded() throws Exception {
        ScoreGoodsDetailActivityYY detail = openMonthCard();
        assertEquals("剩余个数：2", detail.tvCount.getText().toString());
        // A points-only card hides the money button, so the points price is what opens the sheet.
        assertEquals(View.GONE, detail.tv_pay_money.getVisibility());
        tap(detail.tv_need_scores);
        PopupWindow sheet = popup(detail, "payPopup");
        assertTrue(sheet.isShowing());
        assertEquals("300", text(sheet.getContentView(), R.id.dialog_tv_jifen));
        submit(detail);

        PopupWindow result = popup(detail, "copyPopup");
        // The result popup only shows once the server answers the exchange.
        TestServer.idleUntil(result::isShowing);
        View card = result.getContentView();
        assertEquals("兑换成功", text(card, R.id.ka_tv_title));
        assertEquals("卡号：XH20240001", text(card, R.id.tv_kahao));
        assertEquals("卡密：K9F2-7Q1M", text(card, R.id.tv_kami));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(card.findViewById(R.id.tv_copy_kahao));
        // Each copy button replaces the primary clip, so after the second tap the clip holds only
        // the card password.
        assertEquals("XH20240001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(card.findViewById(R.id.tv_copy_kami));
        assertEquals("K9F2-7Q1M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 500 − 300 = 200 points left, and the stock goes from 2 to 1.
        assertEquals("200", points());
        assertEquals(1, server.find("goods", "goodsid", "2").get("remain").getAsInt());

        // Closing the result opens the exchange records, where the order shows and opens its detail.
        tap(card.findViewById(R.id.dialog_close));
        // open() also asserts that closing the result started ScoreRecordActivityYY.
        ScoreRecordActivityYY records = open(ScoreRecordActivityYY.class);
        View order = row(records, "星海纪元月卡");
        assertEquals("-300积分", text(order, R.id.tv_scores));
        tap(order.findViewById(R.id.tv_kami_chakan));
        tap(order);
        GoodsExchangeDetailActivity exchange = open(GoodsExchangeDetailActivity.class);
        // get(0) relies on the orders table holding only this test's order.
        assertEquals(server.list("goods_orders").get(0).getAsJsonObject().get("order_id").getAsString(), exchange.tvOrderId.getText().toString());
        assertEquals("星海纪元月卡*1", exchange.tvGoodsName.getText().toString());
        assertEquals(View.GONE, exchange.llAddress.getVisibility());
    }

    @Test
    public void aRefusedExchangeShowsWhyAndOpensNoRecordsThenALaterOneShowsTheCard() throws Exception {
        ScoreGoodsDetailActivityYY detail = openMonthCard();
        // The stock is set to zero only on the server after the screen has shown 2, so the screen
        // still allows the exchange and the server refuses it.
        server.find("goods", "goodsid", "2").addProperty("remain", 0);
        tap(detail.tv_need_scores);
        submit(detail);
        PopupWindow result = popup(detail, "copyPopup");
        TestServer.idleUntil(result::isShowing);
        assertEquals("兑换失败", text(result.getContentView(), R.id.ka_tv_title));
        assertEquals("商品已兑完", text(result.getContentView(), R.id.tv_tishi_duihuan));
        tap(result.getContentView().findViewById(R.id.dialog_close));
        // null here means closing a failed result started no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("500", points());

        server.find("goods", "goodsid", "2").addProperty("remain", 2);
        tap(detail.tv_need_scores);
        submit(detail);
        // The same popup and content view are reused and still hold the failure text, so the wait
        // checks the title as well as isShowing.
        TestServer.idleUntil(() -> result.isShowing() && "兑换成功".equals(text(result.getContentView(), R.id.ka_tv_title)));
        assertEquals("卡号：XH20240001", text(result.getContentView(), R.id.tv_kahao));
    }

    @Test
    public void aRechargeNeedsItsAccountAndTheMoneyPartStaysUnpaid() throws Exception {
        NewScoreShopActivity list = Robolectric.buildActivity(NewScoreShopActivity.class).setup().get();
        tap(row(list, "10元话费卡"));
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<ScoreGoodsDetailActivityYY> screen = Robolectric.buildActivity(ScoreGoodsDetailActivityYY.class, next(ScoreGoodsDetailActivityYY.class)).setup();
        ScoreGoodsDetailActivityYY detail = screen.get();
        // Goods with a money part show a combined price on the pay button, and that button opens
        // the sheet.
        TestServer.idleUntil(() -> "500积分+5.00元".equals(detail.tv_pay_money.getText().toString()));
        // With the account field empty, the tap only shows a toast and opens no sheet.
        tap(detail.tv_pay_money);
        assertEquals("请输入充值账号", ShadowToast.getTextOfLatestToast());

        detail.et_chongzhi_kahao.setText("13800000001");
        tap(detail.tv_pay_money);
        View sheet = popup(detail, "payPopup").getContentView();
        assertEquals("5.00", text(sheet, R.id.dialog_tv_money));
        assertEquals("13800000001", text(sheet, R.id.dialog_tv_acount));
        // Submitting before choosing a payment method is refused with a toast. submit() then picks
        // Alipay and tries again.
        tap(sheet.findViewById(R.id.dialog_submit));
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        submit(detail);
        // Alipay's stand-in answers unpaid; back on the screen the order is asked for and is unpaid.
        TestServer.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and then resuming is how the test brings the screen back to the foreground.
        screen.pause().resume();
        PopupWindow result = popup(detail, "copyPopup");
        TestServer.idleUntil(result::isShowing);
        assertEquals("订单未支付", text(result.getContentView(), R.id.tv_tishi_duihuan));
        assertEquals("500", points());
        // The order stays recorded but unpaid, and the points are unchanged.
        assertFalse(server.list("goods_orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
    }
}
