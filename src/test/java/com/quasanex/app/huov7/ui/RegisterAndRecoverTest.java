/*
 * Robolectric tests of registration and password reset against TestServer. Its smsCodes map
 * records the code sent to each phone, so the test can type it back. The register form is a
 * RegisterView added to the login screen's content view: openRegister opens it and
 * findRegisterView locates it there. LoginActivityTest's helpers (page, click, type, tap, next)
 * drive the login pager and fields. Success is checked on both sides: toasts and finishing screens
 * on the app, and the users table and the saved userId on the server. No user is logged in
 * beforehand.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.LoginActivityTest.click;
import static com.quasanex.app.huov7.ui.LoginActivityTest.next;
import static com.quasanex.app.huov7.ui.LoginActivityTest.page;
import static com.quasanex.app.huov7.ui.LoginActivityTest.tap;
import static com.quasanex.app.huov7.ui.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.view.RegisterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Registering from the login screen (and as a screen of its own), and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndRecoverTest {
    /**
     * Kept as a plain Application and cast to AileApplication only where the saved userId is read.
     */
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerFromTheLoginScreenCreatesTheUserAndLogsIn() {
        LoginActivity login = openLogin();
        View form = openRegister(login);
        type(form, R.id.et_phone, "13900000009");
        click(form, R.id.tv_getAuthCode);
        // A code appears in smsCodes only after the server has handled the send request.
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13900000009"));
        type(form, R.id.et_authCode, server.smsCodes.get("13900000009"));
        type(form, R.id.et_phonePassword, "abc12345");
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_id_card, "110101199001011237");
        // The tip stays invisible for this ID number; a different number in the next test makes it
        // show.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.tv_tip_idcard).getVisibility());
        click(form, R.id.btn_register);
        // The login screen finishing is the sign that registration went through.
        TestServer.idleUntil(login::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", server.find("users", "mobile", "13900000009").get("truename").getAsString());
        // The userId saved on the device must equal the id the server gave the new user.
        assertEquals(server.find("users", "mobile", "13900000009").get("id").getAsString(), ((AileApplication) app).readString("userId"));
        // A second look: the new account logs in with its password.
        TestServer.login("13900000009", "abc12345");
    }

    @Test
    public void registerChecksTheFormAndTheServerRefusesAKnownPhone() {
        LoginActivity login = openLogin();
        View form = openRegister(login);
        click(form, R.id.btn_register);
        // With an empty form, the first check made is for the real-name fields, ahead of phone and
        // password.
        assertEquals("请输入实名信息！", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_name, "李四");
        type(form, R.id.et_id_card, "110101199001011234");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tip_idcard).getVisibility());
        type(form, R.id.et_phone, "13900000009");
        type(form, R.id.et_phonePassword, "123456");
        click(form, R.id.btn_register);
        // The toast is asserted right after the click without waiting, so this password check
        // happens in the app before any request.
        assertEquals("亲，密码太简单，请重新输入", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.tv_getAuthCode);
        // The server refuses a phone that already has an account, so it records no code for it.
        TestServer.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.smsCodes.containsKey("13800000001"));

        // Back to login takes the form away.
        click(form, R.id.tv_backLogin);
        // Going back removes the form from the content view and leaves the login screen open.
        assertNull(findRegisterView(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theRegisterScreenHostsTheSameForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup().get();
        // Posted work from setup runs first, so the title is already set when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("手机注册", register.tvRegisterTitle.getText().toString());
        // The switch toggles the title between the two register modes.
        tap(register.tvSwitchRegister);
        assertEquals("用户注册", register.tvRegisterTitle.getText().toString());
        tap(register.ivTitleLeft);
        assertTrue(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = openLogin();
        // Page 1 of the login pager is the account-login tab, which holds the forgot-password
        // link.
        click(page(login, 1), R.id.tv_forgetPwd);
        ForgetPwdActivity forget = next(app, ForgetPwdActivity.class);
        forget.etPhone.setText("13900000000");
        tap(forget.tvGetAuthCode);
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13900000000"));
        forget.etAuthCode.setText(server.smsCodes.get("13900000000"));
        forget.etPhonePassword.setText("newpass1");
        forget.etCount.setText("newpass2");
        tap(forget.btnSubmit);
        // The mismatch toast is asserted without waiting, so it is checked in the app before any
        // request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        forget.etCount.setText("newpass1");
        tap(forget.btnSubmit);
        // The server refuses the reset for an unregistered phone.
        TestServer.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        forget.etPhone.setText("13800000001");
        // The phone has changed, so a fresh code is requested; the earlier code belongs to the
        // other number.
        tap(forget.tvGetAuthCode);
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13800000001"));
        forget.etAuthCode.setText(server.smsCodes.get("13800000001"));
        tap(forget.btnSubmit);
        TestServer.idleUntil(forget::isFinishing);
        // The reset applies to the user whose mobile received the code, and logging in afterwards
        // proves the new password works.
        assertEquals("newpass1", server.find("users", "username", "tester").get("password").getAsString());
        TestServer.login("tester", "newpass1");
    }

    private LoginActivity openLogin() {
        LoginActivity.start(app, "");
        // start only queues the intent; the screen is built from the queued intent.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** "注册" on the account-login tab: the register form over the login screen. */
    private View openRegister(LoginActivity login) {
        click(page(login, 1), R.id.tv_register);
        RegisterView registerView = findRegisterView(login);
        assertNotNull(registerView);
        return registerView;
    }

    /**
     * Only the direct children of the content view are scanned; the first RegisterView found is
     * returned, or null if there is none.
     */
    private static RegisterView findRegisterView(LoginActivity login) {
        ViewGroup content = login.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RegisterView) {
                return (RegisterView) content.getChildAt(i);
            }
        }
        return null;
    }
}
