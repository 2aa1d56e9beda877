/*
 * Tests for a game's gift and coupon screens and for claiming gift codes, run against the stub
 * server. Starters are called from a host Activity. started() checks and consumes the next
 * recorded intent, so each screen is built from the intent the app itself made. rows and page wait
 * for asynchronously filled lists and lazily created pager fragments before anything is read.
 * Claims are checked in the server's gifts codes pool, gift_claims, limit_coupons and
 * limit_coupon_claims records.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.LimitCouponListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** A game's gifts and coupons (GiftListActivity, as a game row's gift button starts it) and claiming a gift code. */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
    private ApiServer server;
    private Context app;
    /** The screen the starters run from (starting an Activity needs an Activity context). */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next screen started, as the app's own starter built its intent. */
    private Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // screen started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static RecyclerView rows(View root, int count) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The adapter can be set before any rows are laid out, so the wait also needs at least
        // count child views.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() >= count);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View page(GiftListActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda hand back its result. The last fragment of the type
        // that has a view wins.
        View[] found = new View[1];
        TestServer.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void listsAGamesGiftsAndClaimsItsCoupon() {
        TestServer.login();
        GiftListActivity.start(host, "星海纪元", "1", 0, 0, 0, 0);
        GiftListActivity activity = Robolectric.buildActivity(GiftListActivity.class, started(GiftListActivity.class)).setup().get();
        assertEquals("星海纪元", activity.tvTitleName.getText().toString());

        View gift = rows(page(activity, GiftListFragment.class), 1).getChildAt(0);
        assertEquals("星海新手礼包", text(gift, R.id.tv_gift_title));
        // All three codes of the gift are still available.
        assertEquals("剩余：3/3", text(gift, R.id.tv_gift_surplus));
        assertEquals("领取", text(gift, R.id.tv_gift_get));
        gift.findViewById(R.id.ll_parent).performClick();
        // Tapping the row opens the green gift detail for giftId "1".
        assertEquals("1", started(GiftDetailGreenActivity.class).getStringExtra("giftId"));

        // The coupon fragment's view exists only after its tab is selected.
        activity.vp.setCurrentItem(1);
        View coupon = rows(page(activity, LimitCouponListFragment.class), 1).getChildAt(0);
        assertEquals("满100减10", text(coupon, R.id.tv_name));
        coupon.findViewById(R.id.tv_apply).performClick();
        TestServer.idleUntil(() -> server.list("limit_coupon_claims").size() == 1);
        TestServer.idleUntil(() -> "已领取".equals(text(coupon, R.id.tv_apply)));
        // remain reads 19 after the claim, and the button now shows 已领取.
        assertEquals(19, server.find("limit_coupons", "couponid", "1").get("remain").getAsInt());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The wallet opens on its coupons (tab 1).
        assertEquals(1, started(MyWalletActivity.class).getIntExtra("position", -1));
        coupon.findViewById(R.id.tv_apply).performClick();
        // Tapping an already claimed coupon starts nothing. The wallet intent was consumed above,
        // so the queue must now be empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void claimsAGiftCodeThatLeavesThePoolAndCopiesIt() {
        TestServer.login();
        GiftDetailGreenActivity.start(host, "1");
        GiftDetailGreenActivity detail = Robolectric.buildActivity(GiftDetailGreenActivity.class, started(GiftDetailGreenActivity.class)).setup().get();
        TestServer.idleUntil(() -> "星海新手礼包".equals(detail.tvGiftTitle.getText().toString()));
        // No code has been taken yet, so the full pool shows 100%.
        assertEquals("剩余：100%", detail.tvGiftSurplus.getText().toString());

        detail.tvGiftGet.performClick();
        TestServer.idleUntil(() -> "复制".equals(detail.tvGiftGet.getText().toString()));
        assertEquals("XH-7F3A-1001", detail.tvGiftCode.getText().toString());
        // The first code, XH-7F3A-1001, goes to the user, leaving two in the pool.
        assertEquals(2, server.find("gifts", "giftid", "1").getAsJsonArray("codes").size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("XH-7F3A-1001", ((TextView) dialog.findViewById(R.id.tv_gift_code)).getText().toString());
        dialog.findViewById(R.id.dialog_down).performClick();
        // The dialog's button opens the game page for gameId "1".
        assertEquals("1", started(GameDetailV2Activity.class).getStringExtra("gameId"));

        // With the button reading 复制, a tap copies the held code instead of claiming again.
        detail.tvGiftGet.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XH-7F3A-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A second look: the code is the user's, and the pool is one less.
        GiftDetailGreenActivity again = Robolectric.buildActivity(GiftDetailGreenActivity.class, new Intent(app, GiftDetailGreenActivity.class).putExtra("giftId", "1")).setup().get();
        TestServer.idleUntil(() -> "复制".equals(again.tvGiftGet.getText().toString()));
        assertEquals("XH-7F3A-1001", again.tvGiftCode.getText().toString());
        // Two of the three codes remain: 2/3 is 0.666, shown as 66%, so the fraction is cut off
        // rather than rounded.
        assertEquals("剩余：66%", again.tvGiftSurplus.getText().toString());
    }

    @Test
    public void aBannersGiftWithAnEmptyPoolOrNoLoginStaysUnclaimed() {
        // Replaces the codes with an empty pool, so the page shows 0%.
        server.find("gifts", "giftid", "1").add("codes", new JsonArray());
        GiftDetailActivity.start(host, "1", 2);
        Intent intent = started(GiftDetailActivity.class);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "剩余：0%".equals(detail.tvGiftSurplus.getText().toString()));
        detail.tvGiftGet.performClick();
        // A guest's tap leads to LoginActivity. nextScreen consumes started intents until that one
        // comes up.
        TestServer.idleUntil(() -> LoginActivity.class.getName().equals(nextScreen()));

        TestServer.login();
        detail.tvGiftGet.performClick();
        TestServer.idleUntil(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", detail.tvGiftGet.getText().toString());
        // Once logged in, the tap gets the empty-pool toast and the button stays 领取. gift_claims
        // ends with exactly one entry.
        assertEquals(1, server.list("gift_claims").size());
    }

    private static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, so a wait built on it keeps polling.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void welfareGiftsSearchByGameName() {
        FuliGiftActivity activity = Robolectric.buildActivity(FuliGiftActivity.class).setup().get();
        // rows looks up the recyclerView inside the swipe-refresh layout and waits until two rows
        // are shown.
        assertEquals("星海新手礼包", text(rows(activity.swrefresh, 2).getChildAt(0), R.id.tv_gift_title));
        assertEquals(View.GONE, activity.gameGiftSearchView.getVisibility());
        activity.etGameGiftSearch.setText("剑影");
        // The search view's first child is its result list, which fills once text is typed.
        RecyclerView found = (RecyclerView) activity.gameGiftSearchView.getChildAt(0);
        TestServer.idleUntil(() -> found.getChildCount() == 1);
        assertEquals("江湖豪侠礼包", text(found.getChildAt(0), R.id.tv_gift_title));
        // Clearing the text hides the search view again.
        activity.etGameGiftSearch.setText("");
        assertEquals(View.GONE, activity.gameGiftSearchView.getVisibility());
    }
}
