/*
 * Drives the signed-in user's own screens end to end under Robolectric against the local API
 * server: account details and logout, changing the bound phone, cashing out without a phone,
 * password and email, the real-name check on recharge, and the settings switches and cache. Each
 * test starts its screen from a blank host, takes the started activity with next, and uses
 * TestServer.idleUntil to wait for replies before asserting on views and on the server's tables.
 * setUp logs in as user 1 and stores a username before any screen opens, so every screen finds a
 * session.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.LoginActivityTest.host;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.liang530.control.LoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.ApiServer;

/** The logged-in user's own screens: account manage (log out), phone, password, email, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Application app;
    private ApiServer server;
    /**
     * Token issued by the login in setUp; the logout test checks that the server drops it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Logging in before any screen starts matters, since the screens read the stored token
        // when they first ask the server.
        token = TestServer.login();
        LoginControl.saveUserInfoJson("{\"username\":\"tester\"}");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    @Test
    public void accountManageShowsTheUserAndLogsOut() {
        AccountManageActivity.start(host());
        AccountManageActivity manage = next(app, AccountManageActivity.class);
        // The nickname arrives with the server's reply, so this waits for it; the masked phone is
        // filled by the same reply, which is why it can be asserted right after.
        TestServer.idleUntil(() -> "测试玩家".equals(manage.tvNickName.getText().toString()));
        assertEquals("138****0001", manage.tvBindMobile.getText().toString());

        // Logout has to clear both sides: the server forgets the token and the app's stored token
        // and userId become empty.
        tap(manage.btnLogout);
        TestServer.idleUntil(manage::isFinishing);
        assertFalse(server.tokens.containsKey(token));
        assertEquals("", AppLoginControl.getToken());
        assertEquals("", ((AileApplication) app).readString("userId"));
    }

    @Test
    public void changingThePhoneVerifiesTheOldOneFirst() {
        AccountManageActivity.start(host());
        AccountManageActivity manage = next(app, AccountManageActivity.class);
        // The bind row is tapped only once the current phone has loaded, so AuthPhoneActivity gets
        // the masked number to show.
        TestServer.idleUntil(() -> manage.tvBindMobile.length() > 0);
        tap(manage.llBindPhone);
        AuthPhoneActivity auth = next(app, AuthPhoneActivity.class);
        assertEquals("138****0001", auth.tvShowPhone.getText().toString());
        // The code that is sent is read back from server.smsCodes, keyed by the number it went to,
        // so the test can type the right code.
        tap(auth.tvGetAuthCode);
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13800000001"));
        auth.etAuthCode.setText(server.smsCodes.get("13800000001"));
        tap(auth.btnSubmit);
        TestServer.idleUntil(auth::isFinishing);

        // Verifying the old number opens the bind screen. The first new number, 13800000002, is
        // already bound to another user and must be refused with a toast.
        BindPhoneActivity bind = next(app, BindPhoneActivity.class);
        bind.etPhone.setText("13800000002");
        tap(bind.tvGetAuthCode);
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13800000002"));
        bind.etAuthCode.setText(server.smsCodes.get("13800000002"));
        tap(bind.btnBind);
        TestServer.idleUntil(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));

        // A free number passes, and the server's user 1 ends up with it as mobile.
        bind.etPhone.setText("13900000001");
        tap(bind.tvGetAuthCode);
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13900000001"));
        bind.etAuthCode.setText(server.smsCodes.get("13900000001"));
        tap(bind.btnBind);
        TestServer.idleUntil(bind::isFinishing);
        assertEquals("13900000001", server.find("users", "id", "1").get("mobile").getAsString());
    }

    @Test
    public void cashingOutWithoutAPhoneAsksToBindOne() {
        // With the mobile removed from user 1, a withdrawal of 60 can't go ahead: confirming the
        // dialog must open BindPhoneActivity and close the cash screen.
        server.find("users", "id", "1").remove("mobile");
        NutCoinChangeMoneyActivity.start(host());
        NutCoinChangeMoneyActivity cash = next(app, NutCoinChangeMoneyActivity.class);
        // Both the account id and a positive balance come from replies; tapping earlier would test
        // an unloaded screen.
        TestServer.idleUntil(() -> cash.accountId >= 0 && cash.balance > 0);
        cash.etGetNum.setText("60");
        tap(cash.btnGetcash);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        next(app, BindPhoneActivity.class);
        assertTrue(cash.isFinishing());
    }

    @Test
    public void theSecurityRowsChangeThePasswordAndBindAnEmail() {
        AccountSaveActivity.start(host());
        AccountSaveActivity save = next(app, AccountSaveActivity.class);
        // The password screen reads the saved login for tester; after a successful change the
        // saved password must be the new one.
        UserLoginInfodao.getInstance(app).saveUser("tester", "123456");

        tap(save.llPassword);
        UpdatePwdActivity update = next(app, UpdatePwdActivity.class);
        update.etOldPassword.setText("123456");
        // The new password and its confirmation differ (abcdef1 against abcdef2), so the error
        // shows inline at once with no request sent.
        update.etPhonePassword.setText("abcdef1");
        update.etConfirmPwd.setText("abcdef2");
        tap(update.btnSubmit);
        assertEquals("两次输入的密码不一致", update.tv_cuowu.getText().toString());
        // The confirmation now matches but the old password is wrong, so only the server can
        // reject it, with the toast 原密码错误.
        update.etOldPassword.setText("654321");
        update.etConfirmPwd.setText("abcdef1");
        tap(update.btnSubmit);
        TestServer.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        update.etOldPassword.setText("123456");
        tap(update.btnSubmit);
        TestServer.idleUntil(update::isFinishing);
        assertEquals("abcdef1", UserLoginInfodao.getInstance(app).getLastLoginInfo().password);
        // Logs in again as tester with abcdef1 before the email step, so that step runs on a login
        // made with the changed password.
        TestServer.login("tester", "abcdef1");

        tap(save.llMail);
        BindEmailActivity email = next(app, BindEmailActivity.class);
        email.etEmail.setText("tester@example.com");
        tap(email.tvGetAuthCode);
        // For email the code is stored in smsCodes under the address itself.
        TestServer.idleUntil(() -> server.smsCodes.containsKey("tester@example.com"));
        email.etAuthCode.setText(server.smsCodes.get("tester@example.com"));
        tap(email.btnBind);
        TestServer.idleUntil(email::isFinishing);
        assertEquals("tester@example.com", server.find("users", "id", "1").get("email").getAsString());
    }

    @Test
    public void theRealNameCheckTakesOnlyAValidIdCard() {
        ((AileApplication) app).saveString("is_verify", "1");
        RechargeCoinActivity.start2(host(), "100");
        RechargeCoinActivity recharge = next(app, RechargeCoinActivity.class);
        recharge.et_jine.setText("10");
        recharge.sb_zfb.setChecked(true);
        tap(recharge.tv_submit);
        recharge.nameEdit.setText("王五");
        // The two card numbers differ only in the last, check digit; the app refuses this one and
        // is_verify stays "1".
        recharge.cardNumberEdit.setText("110101199001011234");
        // The dialog's submit button lives in the dialog's window, so it is found from the root of
        // nameEdit's view tree.
        View submit = recharge.nameEdit.getRootView().findViewById(R.id.dialog_submit);
        tap(submit);
        TestServer.idleUntil(() -> "身份证号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((AileApplication) app).readString("is_verify"));

        recharge.cardNumberEdit.setText("110101199001011237");
        tap(submit);
        // The valid number is accepted: is_verify becomes "2" and the server stores the name as
        // the user's truename.
        TestServer.idleUntil(() -> "2".equals(((AileApplication) app).readString("is_verify")));
        assertEquals("王五", server.find("users", "id", "1").get("truename").getAsString());
    }

    @Test
    public void settingsKeepTheSwitchesAndClearTheCache() throws Exception {
        // 2 * 1024 * 1024 bytes in the cache directory must show as "2.00M", and clearing the
        // cache brings it to "0.00M".
        new FileOutputStream(new File(app.getCacheDir(), "page.html")).write(new byte[2 * 1024 * 1024]);
        SettingActivity.start(host());
        SettingActivity setting = next(app, SettingActivity.class);
        assertEquals("2.00M", setting.tvCacheSize.getText().toString());
        assertFalse(setting.sbtn4gDown.isChecked());

        // Tapping the row toggles the switch and saves "1" under open4gDown; a second
        // SettingActivity must start with the switch on, read from that saved value.
        tap(setting.rlOpen4gDown);
        assertTrue(setting.sbtn4gDown.isChecked());
        assertEquals("1", ((AileApplication) app).readString("open4gDown"));
        tap(setting.llClearCache);
        assertEquals("0.00M", setting.tvCacheSize.getText().toString());

        SettingActivity.start(host());
        assertTrue(next(app, SettingActivity.class).sbtn4gDown.isChecked());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_update_apk).getVisibility());
    }
}
