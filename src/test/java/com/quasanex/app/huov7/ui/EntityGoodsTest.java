/*
 * Tests exchanging physical goods against the stub server. openShirt opens the goods list, taps
 * the T-shirt row, waits until the detail shows the user's 500 points and returns the controller,
 * so a test can pause and resume the detail. The first test follows the missing-address path
 * through the address screen and its three-level region picker, then exchanges once the resumed
 * detail sees the saved address. The second test covers too few points and a sold-out refusal,
 * both shown in the dialog fragment tagged "goods_exchange". next, open, row, tap and text come
 * from PointsShopTest.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.PointsShopTest.next;
import static com.quasanex.app.huov7.ui.PointsShopTest.open;
import static com.quasanex.app.huov7.ui.PointsShopTest.row;
import static com.quasanex.app.huov7.ui.PointsShopTest.tap;
import static com.quasanex.app.huov7.ui.PointsShopTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Physical goods: the list, the detail, the delivery address (with its region picker) and the exchange. */
@RunWith(RobolectricTestRunner.class)
public class EntityGoodsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login();
    }

    /**
     * Returns the controller rather than the activity, so callers can pause and resume it.
     */
    private ActivityController<EntityDetailActivity> openShirt() {
        EntityListActivity list = Robolectric.buildActivity(EntityListActivity.class).setup().get();
        tap(row(list, "星海纪元T恤"));
        ActivityController<EntityDetailActivity> detail = Robolectric.buildActivity(EntityDetailActivity.class, next(EntityDetailActivity.class)).setup();
        TestServer.idleUntil(() -> "我的积分：500".equals(detail.get().tvMyScore.getText().toString()));
        return detail;
    }

    @Test
    public void theAddressIsAskedForThenSavedAndTheGoodsSentThere() {
        ActivityController<EntityDetailActivity> screen = openShirt();
        EntityDetailActivity detail = screen.get();
        // The shirt costs 400 and the user has 500, so only the missing address blocks the
        // exchange.
        assertEquals("所需积分：400", detail.tvExchangeScore.getText().toString());
        TestServer.idleUntil(() -> "请先填写收货地址".equals(detail.tvFailHint.getText().toString()));
        // With no address saved, this tap leads to the address screen that open() picks up.
        tap(detail.btnExchange);

        UpdateAddressActivity address = open(UpdateAddressActivity.class);
        tap(address.btnSubmit);
        // An empty form fails first on the consignee.
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        address.etConsignee.setText("张三");
        address.etMobile.setText("13800000001");
        address.etAddressDetail.setText("科技园1号");
        tap(address.tvShowAddress);
        // Province, city and district are picked in turn from the same dialog, and the three names
        // are shown joined by spaces.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(row(picker, "广东省"));
        tap(row(picker, "深圳市"));
        tap(row(picker, "南山区"));
        assertEquals("广东省 深圳市 南山区", address.tvShowAddress.getText().toString());
        tap(address.btnSubmit);
        // After a successful save the address screen finishes itself.
        TestServer.idleUntil(address::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("科技园1号", server.find("addresses", "user_id", "1").get("address").getAsString());

        // Pausing and resuming makes the detail check again for the saved address, which hides the
        // hint.
        screen.pause().resume();
        TestServer.idleUntil(() -> detail.tvFailHint.getVisibility() == View.GONE);
        tap(detail.btnExchange);
        // Waits for a dialog that has tv_content, because the latest dialog can be null or an
        // earlier one.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog ok = ShadowDialog.getLatestDialog();
        // The message joins the region and the street address.
        assertEquals("兑换成功，商品将寄往：广东省 深圳市 南山区 科技园1号", text(ok.getWindow().getDecorView(), R.id.tv_content));
        // 500 − 400 = 100 points left; the stock reads 2 after this exchange.
        TestServer.idleUntil(() -> "我的积分：100".equals(detail.tvMyScore.getText().toString()));
        assertEquals("剩余2件", detail.tvProgress.getText().toString());
        JsonObject order = server.list("goods_orders").get(0).getAsJsonObject();
        assertEquals("13800000001", order.get("mobile").getAsString());
        // The order takes the mobile from the address and carries the consignee in its note.
        assertEquals("收件人：张三", order.get("note").getAsString());

        // A second look at the address screen shows what was saved.
        UpdateAddressActivity again = Robolectric.buildActivity(UpdateAddressActivity.class).setup().get();
        // Waits until the saved address has been loaded into the form.
        TestServer.idleUntil(() -> "张三".equals(again.etConsignee.getText().toString()));
        assertEquals("广东省 深圳市 南山区", again.tvShowAddress.getText().toString());
    }

    /** The exchange result dialog the detail shows, once it shows. */
    private static View resultDialog(EntityDetailActivity detail) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] view = new View[1];
        TestServer.idleUntil(() -> {
            // Null until the fragment is added, and its view is null until built, so the poll
            // repeats.
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("goods_exchange");
            return (view[0] = dialog == null ? null : dialog.getView()) != null;
        });
        return view[0];
    }

    @Test
    public void tooFewPointsOrARefusalShowTheFailedExchange() {
        // Stored as a string, matching how the points are read back with getAsString.
        server.find("users", "id", "1").addProperty("myintegral", "100");
        EntityListActivity list = Robolectric.buildActivity(EntityListActivity.class).setup().get();
        tap(row(list, "星海纪元T恤"));
        EntityDetailActivity poor = open(EntityDetailActivity.class);
        TestServer.idleUntil(() -> "积分不足".equals(poor.tvFailHint.getText().toString()));
        tap(poor.btnExchange);
        View dialog = resultDialog(poor);
        assertEquals("兑换失败！", text(dialog, R.id.tv_title));
        assertEquals("积分不足", text(dialog, R.id.tv_desc));
        // Confirming the failed exchange opens MakeMoneyActivity, which next() checks.
        tap(dialog.findViewById(R.id.btn_confirm));
        next(MakeMoneyActivity.class);

        // Restores 500 points and adds an address row, so only the stock can block this exchange.
        server.find("users", "id", "1").addProperty("myintegral", "500");
        JsonObject address = new JsonObject();
        address.addProperty("user_id", "1");
        address.addProperty("consignee", "张三");
        address.addProperty("mobile", "13800000001");
        address.addProperty("region", "北京市 北京市 朝阳区");
        address.addProperty("address", "建国路1号");
        server.list("addresses").add(address);
        EntityDetailActivity detail = openShirt().get();
        TestServer.idleUntil(() -> detail.tvFailHint.getVisibility() == View.GONE);
        // Stock is set to zero after the detail has loaded, so the screen allows the tap but the
        // server refuses it, and the points stay at 500.
        server.find("goods", "goodsid", "3").addProperty("remain", 0);
        tap(detail.btnExchange);
        assertEquals("商品已兑完", text(resultDialog(detail), R.id.tv_desc));
        assertEquals("500", server.find("users", "id", "1").get("myintegral").getAsString());
    }
}
