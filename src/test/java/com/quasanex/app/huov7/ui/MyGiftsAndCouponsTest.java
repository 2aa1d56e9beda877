/*
 * Opens the gift and coupon lists against the stub server and checks their rows and taps. open
 * starts MineGiftCouponListActivityNew from a plain host Activity and builds it from the recorded
 * intent. shown waits until a fragment of the wanted class has a view, and GiftsTest.rows then
 * takes that view's list. setUp logs in before any screen is built, and tearDown settles replies
 * still pending. The coupon test adds a claim to the server before opening the screen, so the user
 * has a usable coupon to list.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.GiftsTest.rows;
import static com.quasanex.app.huov7.ui.GiftsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.MineCouponFragment;
import com.quasanex.app.huov7.ui.fragment.MineGiftFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** My gifts and my coupons (MineGiftCouponListActivityNew as the personal centre starts it, and the tabbed MineGiftCouponListActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyGiftsAndCouponsTest {
    /**
     * Tests change this server's tables before a screen loads from them.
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
        TestServer.login();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    private MineGiftCouponListActivityNew open(int type, String title) {
        // Starting only queues the intent, so it is taken back from the application shadow and
        // built, and the screen sees the same extras.
        MineGiftCouponListActivityNew.start(host, type, title);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MineGiftCouponListActivityNew.class, intent).setup().get();
    }

    private static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // A single-slot array lets the lambda report the view it found.
        View[] found = new View[1];
        TestServer.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is still null are skipped, and the wait goes on until a
                // matching one has a view.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void showsMyGiftCodesAndCopiesOne() {
        // Type 0 opens the gift list here, and type 1 opens the coupon list.
        MineGiftCouponListActivityNew activity = open(0, "礼包");
        View gift = rows(shown(activity, MineGiftFragment.class), 1).getChildAt(0);
        assertEquals("江湖豪侠礼包", text(gift, R.id.tv_gift_title));
        // The copied text is only the code, without the label the row shows before it.
        assertEquals("礼包码：JY-92C1-2000", text(gift, R.id.tv_gift_code));
        gift.findViewById(R.id.tv_gift_get).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JY-92C1-2000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void showsMyUsableCoupons() {
        // Builds a claim of coupon 2 by user 1 with status 1 and stores it in limit_coupon_claims
        // before the screen asks for coupons.
        JsonObject claim = new JsonObject();
        claim.addProperty("user_id", "1");
        claim.addProperty("couponid", "2");
        claim.addProperty("status", 1);
        server.list("limit_coupon_claims").add(claim);
        MineGiftCouponListActivityNew activity = open(1, "优惠券");
        View coupon = rows(shown(activity, MineCouponFragment.class), 1).getChildAt(0);
        assertEquals("满300减50", text(coupon, R.id.tv_name));
        assertEquals("无使用期限", text(coupon, R.id.tv_time));
        coupon.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LimitCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the claimed coupon's id, 2, as its id extra.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void tabsBothListsInOnePager() {
        MineGiftCouponListActivity activity = Robolectric.buildActivity(MineGiftCouponListActivity.class).setup().get();
        assertEquals("江湖豪侠礼包", text(rows(shown(activity, MineGiftFragment.class), 1).getChildAt(0), R.id.tv_gift_title));
        // Switching to page 1 creates the coupon fragment, and shown then waits until its view
        // exists.
        activity.vpGiftCoupon.setCurrentItem(1);
        shown(activity, MineCouponFragment.class);
    }
}
