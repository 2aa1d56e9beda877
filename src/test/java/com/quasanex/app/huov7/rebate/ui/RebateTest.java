/*
 * Checks the rebate screens under Robolectric against the ApiServer from TestServer.start. Screens
 * are opened through their own start helpers from a bare host activity. started() takes the
 * resulting intent and checks its target before the activity is built with it. Each test edits the
 * server's lists (rebate_applies, rebate_charges, game_details) to set up a case, then reads them
 * back to see what the app sent. login() marks the session logged in and stores user id "1".
 * tearDown settles TestServer so late replies don't leak into the next test.
 */
package com.quasanex.app.huov7.rebate.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MyGameListActivity;
import com.quasanex.app.huov7.ui.RebateRecordDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.ApiServer;

/** Top-up rebates: applying (the game picked through MyGameListActivity), the apply records, a record's detail and cancelling it, and the rebate games. */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    private ApiServer server;
    /**
     * A plain Activity, used only as the context passed to the screens' start helpers.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    private void login() {
        // Logs in on the test server, then stores user id "1", the same user the apply and record
        // data belong to.
        TestServer.login();
        ((AileApplication) RuntimeEnvironment.getApplication()).saveString("userId", "1");
    }

    private static Intent started(Class<?> screen) {
        // Takes exactly the next started activity and asserts its class, so any other start in
        // between fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter is attached and at least count rows are laid out. Callers then
        // index rows by getChildAt.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() >= count);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void appliesForTheRebateOfAGamePickedFromThePlayedGames() {
        login();
        // No game id or name is passed, so the screen shows the row for choosing a game.
        ApplyRebateActivity.start(host, null, null, "tester", 3);
        ApplyRebateActivity apply = Robolectric.buildActivity(ApplyRebateActivity.class, started(ApplyRebateActivity.class)).setup().get();
        assertEquals(View.VISIBLE, apply.llChooseGame.getVisibility());
        apply.findViewById(R.id.ll_select_game).performClick();
        Intent pick = started(MyGameListActivity.class);
        assertEquals("rebate", pick.getStringExtra("type"));
        MyGameListActivity games = Robolectric.buildActivity(MyGameListActivity.class, pick).setup().get();
        // Picking the first played game fills the apply form with that game's data.
        rows(games, 2).getChildAt(0).findViewById(R.id.ll_item).performClick();

        // Role id and money arrive from the server after the pick, so the wait covers both before
        // the other fields are read.
        TestServer.idleUntil(() -> "10001".equals(apply.etRoleId.getText().toString()) && "20.0元".equals(apply.tvMoney.getText().toString()));
        assertEquals("星海纪元", apply.tvGameName.getText().toString());
        assertEquals("双线1服", apply.etServer.getText().toString());
        assertEquals("银河舰长", apply.etRoleName.getText().toString());

        // An end date before the start (30 days back) is refused: the end stays as it was.
        String end = apply.tvTimeEnd.getText().toString();
        apply.tvTimeEnd.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar early = Calendar.getInstance();
        // Forty days back lies before the start date, which the existing note puts thirty days
        // back.
        early.add(Calendar.DAY_OF_MONTH, -40);
        picker.updateDate(early.get(Calendar.YEAR), early.get(Calendar.MONTH), early.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结束时间不能在开始时间前", ShadowToast.getTextOfLatestToast());
        assertEquals(end, apply.tvTimeEnd.getText().toString());

        // No contact given: the form says so and sends nothing.
        apply.btnCommit.performClick();
        assertEquals("请选择其中一种联系方式填写，以便我们联系您", ShadowToast.getTextOfLatestToast());
        // Still only the seeded application, so nothing was posted.
        assertEquals(1, server.list("rebate_applies").size());

        // QQ alone is enough, and reaches the server.
        apply.etQq.setText("10086");
        // The binding takes one click a turn of the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        apply.btnCommit.performClick();
        TestServer.idleUntil(apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The new application takes id 2 after the seeded one. Status "1" is the state the records
        // list shows as under review.
        JsonObject added = server.find("rebate_applies", "id", "2");
        assertEquals("20.0", added.get("cash").getAsString());
        assertEquals("1", added.get("status").getAsString());
        assertEquals("双线1服", added.get("server").getAsString());
        assertEquals("10086", added.get("qq").getAsString());

        // A second look: the top-ups of those dates are taken, nothing is left to rebate.
        ApplyRebateActivity.start(host, "1", "星海纪元", "tester", 0);
        ApplyRebateActivity again = Robolectric.buildActivity(ApplyRebateActivity.class, started(ApplyRebateActivity.class)).setup().get();
        TestServer.idleUntil(() -> "0.0元".equals(again.tvMoney.getText().toString()));
        assertEquals(View.GONE, again.llChooseGame.getVisibility());
    }

    @Test
    public void aPendingApplicationIsCancelledFromItsDetail() {
        login();
        // Copies application 1 as id 2 with status 1, then points charge 1 at it, so this pending
        // application owns a top-up.
        JsonObject pending = server.find("rebate_applies", "id", "1").deepCopy();
        pending.addProperty("id", "2");
        pending.addProperty("status", "1");
        server.list("rebate_applies").add(pending);
        server.find("rebate_charges", "id", "1").addProperty("apply_id", "2");

        ApplyRecordActivity.start(host);
        ActivityController<ApplyRecordActivity> records = Robolectric.buildActivity(ApplyRecordActivity.class, started(ApplyRecordActivity.class)).setup();
        RecyclerView list = rows(records.get(), 2);
        // The new pending application is listed first, above the seeded one.
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("申请成功", text(list.getChildAt(1), R.id.tv_status));
        list.getChildAt(0).performClick();

        ActivityController<RebateRecordDetailActivity> detail = Robolectric.buildActivity(RebateRecordDetailActivity.class, started(RebateRecordDetailActivity.class)).setup();
        assertEquals("星海纪元", text(detail.get().findViewById(android.R.id.content), R.id.tv_game_name));
        View cancel = detail.get().findViewById(R.id.tv_cencel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestServer.idleUntil(detail.get()::isFinishing);
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        // Cancelling sets status 4 on the server and clears the charge's apply_id, freeing the
        // top-up.
        assertEquals("4", server.find("rebate_applies", "id", "2").get("status").getAsString());
        assertEquals("", server.find("rebate_charges", "id", "1").get("apply_id").getAsString());

        // Back on the records: read again, the application shows cancelled.
        records.pause().stop().restart().start().resume();
        TestServer.idleUntil(() -> "申请取消".equals(text(list.getChildAt(0), R.id.tv_status)));
    }

    @Test
    public void anApplicationReviewedMeanwhileCannotBeCancelled() {
        login();
        // Status 1 puts the application under review, which the detail screen can still offer to
        // cancel.
        server.find("rebate_applies", "id", "1").addProperty("status", "1");
        ApplyRecordActivity.start(host);
        ApplyRecordActivity records = Robolectric.buildActivity(ApplyRecordActivity.class, started(ApplyRecordActivity.class)).setup().get();
        rows(records, 1).getChildAt(0).performClick();
        RebateRecordDetailActivity detail = Robolectric.buildActivity(RebateRecordDetailActivity.class, started(RebateRecordDetailActivity.class)).setup().get();
        // The server moves to status 2 after the detail has opened, so the cancel is refused by
        // the server rather than hidden.
        server.find("rebate_applies", "id", "1").addProperty("status", "2");
        detail.findViewById(R.id.tv_cencel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestServer.idleUntil(() -> "该申请已审核，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, detail.isFinishing());
    }

    @Test
    public void theRecordsAskForALoginWhenLoggedOut() {
        ApplyRecordActivity.start(host);
        Robolectric.buildActivity(ApplyRecordActivity.class, started(ApplyRecordActivity.class)).setup();
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void listsTheRebateGamesAndRefreshesOnAnApplication() {
        login();
        RebateGameListActivity activity = Robolectric.buildActivity(RebateGameListActivity.class).setup().get();
        RecyclerView list = rows(activity, 1);
        assertEquals("星海纪元", text(list.getChildAt(0), R.id.tv_game_name));
        // Game 2 gains a rebate description, and the RefreshEvent makes the list load again and
        // include it.
        server.find("game_details", "gameid", "2").addProperty("rebate_description", "首充返利20%");
        EventBus.getDefault().post(new RefreshEvent());
        // Two games and the list's end line.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("剑影江湖", text(list.getChildAt(1), R.id.tv_game_name));

        // The title's right-hand action opens the apply records.
        activity.tvTitleRight.performClick();
        started(ApplyRecordActivity.class);
    }
}
