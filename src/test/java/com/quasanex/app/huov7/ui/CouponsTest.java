/*
 * Robolectric tests that drive the coupon screens against a stub API server, started fresh and
 * logged in for each test. Each test opens a screen and waits with TestServer.idleUntil until the
 * server's data reaches the views. It then taps and checks three things: the view text, the latest
 * toast, and the server's own tables. Screens opened by a starter are built from the Intent that
 * next() takes off the started-activity queue, so every next() must follow exactly one start.
 * page() finds a pager page by its index in the fragment manager's list.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.GiftsTest.rows;
import static com.quasanex.app.huov7.ui.GiftsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.MyWalletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Limited-time coupons (detail and claim, one game's coupons) and coupons bought with points (list, detail, exchange, mine). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * The tests seed this server before opening a screen, through find(...).addProperty.
     * Afterwards they read its tables to see what the app sent.
     */
    private ApiServer server;
    private Context app;
    /** The screen the starters run from (starting an Activity needs an Activity context). */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The tests take the logged-in user to be the users row with id 1, whose myintegral they
        // read back.
        TestServer.login();
    }

    /**
     * Consumes one started Intent per call and fails unless it targets the given screen. If
     * nothing was started, the null Intent makes the component lookup throw.
     */
    private static Intent next(Class<?> screen) {
        // Reading the application's queue catches starts made by host as well as by list rows
        // inside other screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The wallet list of the pager's page index, once it shows count rows. */
    private static RecyclerView page(FragmentActivity activity, int index, int count) {
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] found = new View[1];
        TestServer.idleUntil(() -> {
            // The size guard keeps the list from being indexed before the pager has added page
            // index. Until then the poll sees null and keeps going.
            Fragment fragment = activity.getSupportFragmentManager().getFragments().size() > index
                    ? activity.getSupportFragmentManager().getFragments().get(index) : null;
            // A MyWalletFragment whose view is not built yet also gives null, so the poll waits
            // for its layout too.
            found[0] = fragment instanceof MyWalletFragment ? fragment.getView() : null;
            return found[0] != null;
        });
        return rows(found[0], count);
    }

    @Test
    public void claimsALimitedCouponFromItsDetailAndShowsItAmongTheGamesCoupons() {
        LimitCouponDetailActivity.start(host, "1", 0);
        LimitCouponDetailActivity detail = Robolectric.buildActivity(LimitCouponDetailActivity.class, next(LimitCouponDetailActivity.class)).setup().get();
        // The name comes from the server asynchronously, so the checks below run only after the
        // detail has loaded.
        TestServer.idleUntil(() -> "满100减10".equals(detail.tvName.getText().toString()));
        assertEquals("适用游戏：星海纪元", detail.tvCondition.getText().toString());
        assertEquals("领取", detail.tvApply.getText().toString());
        detail.tvApply.performClick();
        // The button switches to 已领取 only after the claim response, and a toast confirms it.
        TestServer.idleUntil(() -> "已领取".equals(detail.tvApply.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        MyLimitCouponActivity.start(host, "1");
        MyLimitCouponActivity mine = Robolectric.buildActivity(MyLimitCouponActivity.class, next(MyLimitCouponActivity.class)).setup().get();
        // The claimed coupon shows as the single row on the first page of this game's coupons.
        assertEquals("满100减10", text(page(mine, 0, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aClaimTheServerRefusesLeavesTheCouponUnclaimed() {
        // Zero remaining for coupon 1, set before the screen opens, makes the server refuse the
        // claim.
        server.find("limit_coupons", "couponid", "1").addProperty("remain", 0);
        // Built from a bare Intent with only the "id" extra, without the starter.
        LimitCouponDetailActivity detail = Robolectric.buildActivity(LimitCouponDetailActivity.class,
                new Intent(app, LimitCouponDetailActivity.class).putExtra("id", "1")).setup().get();
        TestServer.idleUntil(() -> "满100减10".equals(detail.tvName.getText().toString()));
        detail.tvApply.performClick();
        TestServer.idleUntil(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", detail.tvApply.getText().toString());
        // The refused claim left no record on the server.
        assertEquals(0, server.list("limit_coupon_claims").size());
    }

    @Test
    public void exchangesPointsForACouponThatThenShowsAmongMyCoupons() {
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // The points list shows two coupons; the first costs 100 points.
        View row = rows(list.getWindow().getDecorView(), 2).getChildAt(0);
        assertEquals("全平台10元代金券", text(row, R.id.tv_name));
        assertEquals("100积分", text(row, R.id.tv_score));
        row.performClick();
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, next(CouponDetailActivity.class)).setup().get();
        // The user starts with 500 points, enough for this coupon, so the fail hint stays hidden.
        TestServer.idleUntil(() -> "我的积分：500".equals(detail.tvMyScore.getText().toString()));
        assertEquals(View.GONE, detail.tvFailHint.getVisibility());

        detail.btnExchange.performClick();
        // One exchange takes 100 points: 500 − 100 = 400 on screen, and the same value is stored
        // on the server.
        TestServer.idleUntil(() -> "我的积分：400".equals(detail.tvMyScore.getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals("400", server.find("users", "id", "1").get("myintegral").getAsString());
        // The voucher's remaining count reads 9 after this one exchange.
        assertEquals(9, server.find("vouchers", "couponid", "1").get("remain").getAsInt());

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        assertEquals("全平台10元代金券", text(page(mine, 0, 1).getChildAt(0), R.id.tv_name));
        // Selecting the second page lets page() find the fragment at index 1, which lists the card
        // coupon.
        mine.vp.setCurrentItem(1);
        assertEquals("蓝晶卡30元代金券", text(page(mine, 1, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void tooFewPointsShowTheHintAndTheServerRefuses() {
        CardCouponIntroduceActivity card = Robolectric.buildActivity(CardCouponIntroduceActivity.class).setup().get();
        View row = rows(card.getWindow().getDecorView(), 1).getChildAt(0);
        // Only the card's coupon is listed (the other one comes first in the data).
        assertEquals("蓝晶卡30元代金券", text(row, R.id.tv_name));
        row.performClick();
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, next(CouponDetailActivity.class)).setup().get();
        // The detail already shows 积分不足 before any tap. Tapping anyway brings the same text from
        // the server as a toast, and the points stay at 500.
        TestServer.idleUntil(() -> "积分不足".equals(detail.tvFailHint.getText().toString()));
        detail.btnExchange.performClick();
        TestServer.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", server.find("users", "id", "1").get("myintegral").getAsString());
    }
}
