/*
 * Drives the account-selling form against the stub API server. The first test fills a fresh
 * SellFragment from sellPage, picks a game through EventBus and a little account through a real
 * MyAccountListActivity, then submits a new listing. The second reaches the form through
 * SellDetailActivity and SellEditActivity and edits a listing's price. Assertions read back the
 * server's accounts collection, the latest toast and the application's queue of started
 * activities. Taps go through click, and replies are awaited with TestServer.idleUntil.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.ui.MyAccountListActivity;
import com.quasanex.app.huov7.ui.MyGameListActivity;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.quasanex.app.huov7.ui.SellEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Selling an account: the trade tab's sell form (SellFragment), its little-account picker, and editing a listing. */
@RunWith(RobolectricTestRunner.class)
public class SellFragmentTest {
    private ApiServer server;
    private AileApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        TestServer.login();
        // Saved after login and before any screen is built, so every screen below starts with user
        // 1 in place.
        app.saveUserInfo("1", "测试玩家", "");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The sell page as MainShopFragment makes it. */
    private SellFragment sellPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Every value is null or zero except the last, so the form holds no game yet and the first
        // commit below meets the no-game toast.
        SellFragment fragment = SellFragment.newInstance(0, null, 0, null, null, null, null, null, 0.0F, null, null, null, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Sets only the four text fields; the game and the little account have to be picked through
     * their own screens.
     */
    private static void fill(SellFragment form, String server, String price, String title, String desc) {
        form.etServer.setText(server);
        form.etPrice.setText(price);
        form.etTitle.setText(title);
        form.etDesc.setText(desc);
    }

    @Test
    public void listsAnAccountOfAPickedGameAndLittleAccount() {
        SellFragment form = sellPage();
        click(form.tvCommit);
        assertEquals("请先选择游戏！", ShadowToast.getTextOfLatestToast());

        click(form.tvGameName);
        // The game list is only started, never built. The choice is posted on EventBus below
        // instead, tagged "sell" like the type extra.
        Intent games = shadowOf(app).getNextStartedActivity();
        assertEquals(MyGameListActivity.class.getName(), games.getComponent().getClassName());
        assertEquals("sell", games.getStringExtra("type"));
        EventBus.getDefault().post(new SelectGameEvent("1", "星海纪元", "sell"));
        // This is read straight after post, so the form's subscriber has to run during the post on
        // this thread.
        assertEquals("星海纪元", form.tvGameName.getText().toString());

        click(form.tvLittleAccount);
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals("1", pick.getStringExtra("gameId"));
        // Unlike the game list, this list is really built from the started intent, so its rows
        // come from the server for gameId 1.
        MyAccountListActivity accounts = Robolectric.buildActivity(MyAccountListActivity.class, pick).setup().get();
        RecyclerView rows = accounts.findViewById(R.id.recyclerView);
        // Waits until the first child is a bound account row; an end-of-list row alone has no
        // tv_name.
        TestServer.idleUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_name) != null);
        // 星海小号A is already for sale (account 3): only B can be listed (the other row is the list's end).
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("星海小号B", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(rows.getChildAt(0));
        // Tapping a row finishes the picker, and the form shows the choice with no further idling.
        assertTrue(accounts.isFinishing());
        assertEquals("星海小号B", form.tvLittleAccount.getText().toString());

        fill(form, "双线1区", "120", "满级舰队", "全服前十");
        click(form.tvCommit);
        // The new listing is the fifth entry, stored with id 5.
        TestServer.idleUntil(() -> server.list("accounts").size() == 5);
        JsonObject listed = server.find("accounts", "id", "5");
        assertEquals("102", listed.get("mg_mem_id").getAsString());
        // The typed price "120" is stored with two decimals, as "120.00".
        assertEquals("120.00", listed.get("price").getAsString());
        assertEquals("1", listed.get("status").getAsString());
        TestServer.idleUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the success toast shows, the form has been reset: the game name is empty
        // again.
        assertEquals("", form.tvGameName.getText().toString());
    }

    @Test
    public void editsAListingAndTheServerRefusesABadPrice() {
        // The seller's account page opens the edit screen.
        SellDetailActivity detail = Robolectric.buildActivity(SellDetailActivity.class,
                new Intent(app, SellDetailActivity.class).putExtra("toaccountid", "3").putExtra("fromPage", 2)).setup().get();
        View editInfo = detail.findViewById(R.id.tv_edit_info);
        // A filled tv_money marks the listing as loaded; the edit link's visibility is checked
        // only after that.
        TestServer.idleUntil(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_money)).getText().length() > 0);
        assertEquals(View.VISIBLE, editInfo.getVisibility());
        click(editInfo);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SellEditActivity edit = Robolectric.buildActivity(SellEditActivity.class, intent).setup().get();
        // The form arrives in R.id.fl after the edit screen's own setup, and its views are bound
        // later still, hence the two waits.
        TestServer.idleUntil(() -> edit.getSupportFragmentManager().findFragmentById(R.id.fl) != null);
        SellFragment form = (SellFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl);
        TestServer.idleUntil(() -> form.etPrice != null);
        assertEquals("星海小号A", form.tvLittleAccount.getText().toString());
        assertEquals("66.0", form.etPrice.getText().toString());

        form.etPrice.setText("0");
        click(form.tvCommit);
        // A price of 0 ends in this toast once the looper has run, and the stored price stays
        // "66.00".
        TestServer.idleUntil(() -> "请输入正确的价格".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("66.00", server.find("accounts", "id", "3").get("price").getAsString());

        form.etPrice.setText("70");
        click(form.tvCommit);
        // The edit screen finishing marks the update as done; the stored price then reads "70.00"
        // and the status "1".
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("70.00", server.find("accounts", "id", "3").get("price").getAsString());
        assertEquals("1", server.find("accounts", "id", "3").get("status").getAsString());
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
