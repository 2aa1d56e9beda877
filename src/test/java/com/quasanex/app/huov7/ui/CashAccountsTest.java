/*
 * Tests the cash-account screens and withdrawing against the local API server. They list the
 * user's accounts, add one and make it the default, delete one, check the add form, and run a
 * withdrawal from choosing an account through SMS confirmation to the records. setUp logs in and
 * stores a username. Each test opens screens from a blank host, waits for replies with
 * TestServer.idleUntil and compares views with the cash_accounts, cash_logs and users rows on the
 * server. row is shared with other tests: it lays a RecyclerView out at a phone size so its rows
 * exist.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.AccountListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Cash accounts (提现账户 in the Mine tab): list, add, set the default, delete; choosing one to withdraw to. */
@RunWith(RobolectricTestRunner.class)
public class CashAccountsTest {
    private Application app;
    private Activity host;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
        LoginControl.saveUserInfoJson("{\"username\":\"tester\"}");
    }

    @Test
    public void accountsAreListedAddedMadeDefaultAndDeleted() {
        AccountListActivity.start(host);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Kept as a controller so that pause and resume can later make the list load again.
        ActivityController<AccountListActivity> controller = Robolectric.buildActivity(AccountListActivity.class, intent).setup();
        AccountListActivity list = controller.get();
        TestServer.idleUntil(() -> list.adapter.getData().size() == 2);
        assertEquals("zhangsan@example.com", list.adapter.getData().get(0).getAccount());

        tap(list.findViewById(R.id.tv_titleRight));
        AddAccountActivity add = next(app, AddAccountActivity.class);
        add.etAccountId.setText("13800000009");
        add.etAccountName.setText("张三");
        add.cbSetDefault.setChecked(true);
        tap(add.btnOk);
        // Setting the new account as default must clear the old default, so the first row's
        // isdefault becomes 0 after the reload.
        TestServer.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list reloads in onResume; a pause and resume picks up the added account as the third
        // row.
        controller.pause().resume();
        TestServer.idleUntil(() -> list.adapter.getData().size() == 3);
        AccountListBean.CashListBean added = list.adapter.getData().get(2);
        assertEquals("支付宝", added.getPaytype());
        assertEquals(1, added.getIsdefault());
        assertEquals(0, list.adapter.getData().get(0).getIsdefault());

        // The bank card becomes the default again through its row's box.
        View bankRow = row(list.recyclerView, 1);
        tap(bankRow.findViewById(R.id.cb_default));
        // Ticking the bank row's box (account id 2) makes it the default on the server and clears
        // the account just added.
        TestServer.idleUntil(() -> server.find("cash_accounts", "id", "2").get("isdefault").getAsInt() == 1);
        assertEquals(0, server.find("cash_accounts", "account", "13800000009").get("isdefault").getAsInt());

        TestServer.settle(); // the change's reply, and the reload it starts, before the next change
        // Deleting row 0 (account id 1) needs the positive button of the confirmation dialog; the
        // list then drops back to two rows.
        tap(row(list.recyclerView, 0).findViewById(R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> list.adapter.getData().size() == 2);
        assertEquals(null, server.find("cash_accounts", "id", "1"));

        // 提现管理 shows the same accounts in its first tab.
        CashManagementActivity.start(host);
        CashManagementActivity management = next(app, CashManagementActivity.class);
        RecyclerView accounts = WalletTest.page(management.vp, 0).findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 3);
        assertEquals("工商银行", ((TextView) row(accounts, 0).findViewById(R.id.tv_account_type)).getText().toString());
    }

    @Test
    public void addingChecksTheFormAndTheServerRefusesADuplicate() {
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, new Intent(app, AddAccountActivity.class)).setup().get();
        tap(add.etAccountType);
        ListView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_type);
        // Position 2 of the type list picks the bank type: the bank fields show and the plain
        // account-id row is hidden.
        types.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, add.trBank.getVisibility());
        assertEquals(View.GONE, add.trAccountId.getVisibility());
        add.etBankCode.setText("6222000011112222");
        add.etAccountName.setText("张三");
        tap(add.btnOk);
        // A missing bank name is caught before any request, so the toast is already there.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());

        add.etBank.setText("工商银行");
        tap(add.btnOk);
        // Once the form is complete the server refuses the card as a duplicate, and cash_accounts
        // keeps its two rows.
        TestServer.idleUntil(() -> "该账户已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.list("cash_accounts").size());
    }

    @Test
    public void withdrawingPicksAnAccountAndNeedsTheSmsCode() {
        NutCoinChangeMoneyActivity.start(host);
        NutCoinChangeMoneyActivity cash = next(app, NutCoinChangeMoneyActivity.class);
        // Balance 100 and the default account both come from the reply.
        TestServer.idleUntil(() -> "支付宝".equals(cash.tvAccountType.getText().toString()) && cash.balance == 100f);
        assertEquals("zhangsan@example.com", cash.tvAccout.getText().toString());
        // The reply's limits (seed cash_config) are shown above the amount.
        assertEquals(View.VISIBLE, cash.tvFee.getVisibility());
        assertEquals("手续费5.0%（最低5.0元） 提现金额不能低于50.0元", cash.tvFee.getText().toString());

        tap(cash.findViewById(R.id.ll_acount));
        // The chooser is started for a result; Robolectric doesn't deliver that result by itself,
        // so receiveResult hands the chooser's result intent back.
        Intent choose = shadowOf(cash).getNextStartedActivityForResult().intent;
        ChooseAccountActivity chooser = Robolectric.buildActivity(ChooseAccountActivity.class, choose).setup().get();
        TestServer.idleUntil(() -> chooser.adapter.getData().size() == 2);
        tap(row(chooser.recyclerView, 1));
        assertTrue(chooser.isFinishing());
        shadowOf(cash).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("6222 **** **** 2222", cash.tvAccout.getText().toString());

        cash.etGetNum.setText("30");
        tap(cash.btnGetcash);
        // 30 is below the minimum of 50 and is refused locally, without a request.
        assertEquals("提现数额需要大于50.0", ShadowToast.getTextOfLatestToast());

        cash.etGetNum.setText("60");
        // For 60 the fee is 5% = 3, below the minimum of 5, so 5 is taken and 60 - 5 = 55.0 is
        // shown.
        assertEquals("55.0", cash.tvCash.getText().toString());
        tap(cash.btnGetcash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("138****0001", ((TextView) dialog.findViewById(R.id.tv_mobile)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_code)).setText("000000");
        tap(dialog.findViewById(R.id.tv_ok));
        // A wrong code is rejected by the server with status 400, and cash_logs still has one
        // entry.
        TestServer.idleUntil(() -> "请求失败400".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("cash_logs").size());

        tap(cash.btnGetcash);
        Dialog second = ShadowDialog.getLatestDialog();
        tap(second.findViewById(R.id.tv_get_code));
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13800000001"));
        ((TextView) second.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000001"));
        tap(second.findViewById(R.id.tv_ok));
        TestServer.idleUntil(cash::isFinishing);
        assertEquals("已成功申请提现！", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "id", "1");
        // After the withdrawal of 60 the balance of 100 drops to 40.
        assertEquals(40, user.get("ptbcnt").getAsInt());

        // The withdrawal heads the records (提现记录 in the Mine tab), waiting for review.
        CommRecordActivity.start(host, 0);
        CommRecordActivity records = next(app, CommRecordActivity.class);
        // More than two rows means the new withdrawal has arrived; it heads the list with -60 and
        // its detail shows the 5.00 fee.
        TestServer.idleUntil(() -> records.recyclerView.getAdapter().getItemCount() > 2);
        View first = row(records.recyclerView, 0);
        assertEquals("提现-银行卡", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-60", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        tap(first);
        GetCashDetailActivity detail = next(app, GetCashDetailActivity.class);
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("5.00元", ((TextView) detail.findViewById(R.id.tv_fee)).getText().toString());
    }

    @Test
    public void theCashRecordsScreenPagesTheWithdrawals() {
        CashRecardActivity.start(host);
        CashRecardActivity records = next(app, CashRecardActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("提现-支付宝", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-50", ((TextView) row(list, 0).findViewById(R.id.tv_price)).getText().toString());
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView only binds rows once it is measured and laid out; 1080 by 1920 exactly
        // makes the first rows exist. The result is null when the position isn't laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
