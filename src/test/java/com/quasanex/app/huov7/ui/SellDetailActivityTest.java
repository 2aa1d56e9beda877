/*
 * Drives SellDetailActivity under Robolectric against the stub API server, then checks both the
 * screen's views and the server's stored rows after each tap. Each test opens the screen for a
 * stored account id and waits for its detail to arrive. It then taps through the screen and its
 * dialogs and reads the "accounts", "account_collects" and "price_offers" collections through find
 * and list. setUp logs in and saves user "1" before any screen opens, so every screen sees that
 * user. Taps go through click, which drains the main looper first.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** An account's detail as the trade list opens it (start4: "toaccountid", "fromPage" 2), for a buyer and for its seller. */
@RunWith(RobolectricTestRunner.class)
public class SellDetailActivityTest {
    /**
     * Returned by TestServer.start; tests read its stored records and may also change them in
     * place, as the refusal test does with an account's status.
     */
    private ApiServer server;
    private AileApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        TestServer.login();
        // Saved after login; this id "1" is the value later expected in an account's
        // reserve_mem_id.
        app.saveUserInfo("1", "测试玩家", "");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /**
     * setup() runs create, start and resume. The wait on accountDetail makes the detail reply the
     * precondition for every assertion: before it arrives, fields such as tvGoodsTitle still hold
     * their layout text.
     */
    private SellDetailActivity open(String id) {
        Intent intent = new Intent(app, SellDetailActivity.class);
        intent.putExtra("toaccountid", id);
        intent.putExtra("fromPage", 2);
        SellDetailActivity activity = Robolectric.buildActivity(SellDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> activity.accountDetail != null);
        return activity;
    }

    /**
     * Returns the server's live record, not a snapshot, so a read after a tap sees the server's
     * update and an addProperty changes what the next request meets.
     */
    private JsonObject account(String id) {
        return server.find("accounts", "id", id);
    }

    /**
     * The cast throws ClassCastException if the id names anything but an EditText in that dialog.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void buyerFavouritesOffersReservesAndGoesToAnUnpaidCheckout() {
        // Account "1" is one the logged-in user can buy: the offer button shows and the seller's
        // offers panel is hidden.
        SellDetailActivity activity = open("1");
        assertEquals("满级舰队指挥官", activity.tvGoodsTitle.getText().toString());
        assertEquals("¥ 88", activity.tvMoney.getText().toString());
        assertEquals("交易ID：D1001", activity.tv_jiaoyi_id.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_yijia.getVisibility());
        assertEquals(View.GONE, activity.rl_yijia.getVisibility());

        click(activity.tvFavor);
        // Waiting for two rows means the stored favourites list starts with one; the favourite is
        // posted asynchronously, so an immediate check would still see one.
        TestServer.idleUntil(() -> server.list("account_collects").size() == 2);

        click(activity.tv_yijia);
        Dialog offer = ShadowDialog.getLatestDialog();
        type(offer, R.id.et_content, "80");
        click(offer.findViewById(R.id.dialog_submit));
        TestServer.idleUntil(() -> server.list("price_offers").size() == 2);
        // The offer typed as "80" is stored as "80.00"; index 1 is the row this tap added after
        // the one already present.
        assertEquals("80.00", server.list("price_offers").get(1).getAsJsonObject().get("price").getAsString());
        // The offer dialog closes only once the reply is handled, hence a wait rather than an
        // immediate assertion.
        TestServer.idleUntil(() -> !offer.isShowing());

        click(activity.tvBuy);
        Dialog reserve = ShadowDialog.getLatestDialog();
        type(reserve, R.id.et_qq, "12345");
        click(reserve.findViewById(R.id.tv_buy));
        // The button's text turning to 待支付 is the screen's sign that the reservation reply came
        // back, so the server's reserve_mem_id can be read only after it.
        TestServer.idleUntil(() -> "待支付".contentEquals(activity.tvBuy.getText()));
        assertEquals("1", account("1").get("reserve_mem_id").getAsString());

        // With is_verify saved as "2", the second tap on the same button starts
        // ChargeActivityForWap with the buy url and account id and finishes the screen. The stored
        // status then reads "7".
        app.saveString("is_verify", "2");
        click(activity.tvBuy);
        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("url").endsWith("/account/buy"));
        assertEquals("1", checkout.getStringExtra("toaccountid"));
        assertTrue(activity.isFinishing());
        assertEquals("7", account("1").get("status").getAsString());
    }

    @Test
    public void sellerSeesAndIgnoresAnOfferThenCancelsTheSale() {
        // Account "3" is on sale by the logged-in user: the offers panel shows a count of 1,
        // cancel-sale shows, and the buy button is gone.
        SellDetailActivity activity = open("3");
        assertEquals(View.VISIBLE, activity.rl_yijia.getVisibility());
        assertEquals("1", activity.tv_xiaoxi.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_cancel_shell.getVisibility());
        assertEquals(View.GONE, activity.tvBuy.getVisibility());

        click(activity.tv_chakanyijia);
        Dialog offers = ShadowDialog.getLatestDialog();
        RecyclerView list = offers.findViewById(R.id.recyclerView);
        // The offers dialog fills its list from its own request, so its single row exists only
        // after the reply.
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("¥ 60", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.tv_ignore));
        // The row leaves the adapter only after the server marks offer "1" ignored.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.find("price_offers", "id", "1").get("ignored").getAsBoolean());

        click(activity.tv_cancel_shell);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // The screen finishes after the cancel reply; only then are status "10" and the toast
        // checked.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("10", account("3").get("status").getAsString());
        assertEquals("已取消出售", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOfferAndMissingContactAreRefusedAndATakenAccountIsReported() {
        // Both refusals happen before any request: each toast is read right after its tap with no
        // wait.
        SellDetailActivity activity = open("2");
        click(activity.tv_yijia);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertEquals("请输入内容后提交！", ShadowToast.getTextOfLatestToast());

        click(activity.tvBuy);
        Dialog reserve = ShadowDialog.getLatestDialog();
        click(reserve.findViewById(R.id.tv_buy));
        assertEquals("至少填写一种联系方式", ShadowToast.getTextOfLatestToast());
        // A refused reservation keeps its dialog open, so the same dialog is filled and
        // resubmitted below.
        assertTrue(reserve.isShowing());

        // Someone else reserves it meanwhile: the server refuses and the screen says why.
        account("2").addProperty("status", "7");
        type(reserve, R.id.et_phone, "13800000009");
        click(reserve.findViewById(R.id.tv_buy));
        TestServer.idleUntil(() -> "该账号已被预定".equals(ShadowToast.getTextOfLatestToast()));
        // Still only the initial stored offer: the empty offer never reached the server.
        assertEquals(1, server.list("price_offers").size());
        // The refused reservation writes no reserve_mem_id.
        assertFalse(account("2").has("reserve_mem_id"));
    }

    @Test
    public void theShareCarriesTheAccountAskedFor() {
        SellDetailActivity activity = open("1");
        // The share icon first requests this account's share data; the sheet opens only after that
        // reply.
        click(activity.findViewById(R.id.iv_share));
        // share/detail for this account answered: the sheet opens, and QQ shares the account's title and link.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        // The share result is read from the log. get() throws NoSuchElementException when no line
        // starts with 分享成功, which fails the test.
        String shared = ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("分享成功")).findFirst().get().msg;
        assertTrue(shared, shared.contains("满级舰队指挥官") && shared.contains("share/read?accountid=1"));
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        // Idling before the tap also runs whatever the previous step queued; anything this tap
        // queues is left for the next idleUntil or click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
