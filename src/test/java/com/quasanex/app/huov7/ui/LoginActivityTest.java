/*
 * Robolectric tests that open the login screen the way its callers do and drive its account and
 * phone pages against the stub server. page moves the view pager to a tab and finds the tab's
 * fragment by its class, and type and click fill and press that fragment's views. After a login, a
 * test checks the token the server issued, the user data and remembered account the app stored,
 * and which screen, if any, the login screen starts next. The static helpers are package-visible
 * and take their screen or view as an argument, so they hold no state of their own.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.customerservice.activity.ChatActivity;
import com.quasanex.app.huov7.customerservice.widget.DialogRemendCountryCode;
import com.quasanex.app.huov7.ui.fragment.LoginCountFragment;
import com.quasanex.app.huov7.ui.fragment.LoginPhoneFragment;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The login screen as its callers open it: account login, phone login with the country picker, third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Application app;
    /**
     * Holds the tokens and SMS codes the server gave out, read to confirm the login went through
     * the server.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server before each test, with the test user that logs in as tester / 123456.
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    @Test
    public void accountLoginRemembersTheAccountAndReturnsToTheCaller() {
        // An empty "from" means no caller screen to go back to.
        LoginActivity login = open("");
        View page = page(login, 1);
        type(page, R.id.et_account, "tester");
        type(page, R.id.et_password, "123456");
        click(page, R.id.btn_login);
        // Waits until the server answered and the screen closed itself.
        TestServer.idleUntil(login::isFinishing);

        // The app stored the token the server issued, not one it made up.
        assertTrue(server.tokens.containsKey(AppLoginControl.getToken()));
        assertEquals("1", ((AileApplication) app).readString("userId"));
        assertEquals("测试玩家", ((AileApplication) app).readString("userName"));
        // The SDK's login store records the account, and the next login form reads it back.
        assertEquals("tester", UserLoginInfodao.getInstance(app).getLastLoginInfo().username);
        // With no target given, the screen only finishes and starts nothing, which returns to the
        // caller.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The remembered account fills the form next time.
        LoginActivity again = open("");
        // A new LoginActivity fills its account field from the stored login.
        assertEquals("tester", ((EditText) page(again, 1).findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void accountLoginRefusesAnEmptyNameAndShowsTheServersError() {
        LoginActivity login = open("");
        View page = page(login, 1);
        type(page, R.id.et_password, "123456");
        click(page, R.id.btn_login);
        // The empty name is caught before any request, so the toast is there without waiting on
        // the server.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_account, "tester");
        // The password is changed too, so the request does reach the server and fails there.
        type(page, R.id.et_password, "wrong1");
        click(page, R.id.btn_login);
        TestServer.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login leaves the token as the empty string.
        assertEquals("", AppLoginControl.getToken());
    }

    @Test
    public void loginFromTheChatReopensTheChat() {
        // The caller "chat" makes the screen reopen ChatActivity after a login.
        LoginActivity.start(app, "chat");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = page(login, 1);
        type(page, R.id.et_account, "tester");
        type(page, R.id.et_password, "123456");
        click(page, R.id.btn_login);
        TestServer.idleUntil(login::isFinishing);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened on page 0.
        assertEquals(0, chat.getIntExtra("page", -1));
    }

    @Test
    public void loginForTheMessagesOpensThemAfterwards() {
        // The target name and page 2 are carried through the login and reappear as the fromPage
        // extra of the messages.
        LoginActivity.start(app, "", "MessageActivity", 2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = page(login, 1);
        type(page, R.id.et_account, "tester");
        type(page, R.id.et_password, "123456");
        click(page, R.id.btn_login);
        TestServer.idleUntil(login::isFinishing);
        Intent messages = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(2, messages.getIntExtra("fromPage", -1));
    }

    @Test
    public void thirdPartySignInIsCancelledAndLeavesTheUserLoggedOut() {
        LoginActivity login = open("");
        View page = page(login, 1);
        // The third-party icons are shown on the account page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_third_login).getVisibility());
        click(page, R.id.iv_qq);
        // The sign-in reports cancelled straight away, so no wait on the server is needed.
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", AppLoginControl.getToken());
    }

    @Test
    public void phoneLoginWithAnSmsCode() {
        // The account is remembered with its password, as after a password login.
        UserLoginInfodao.getInstance(app).saveUser("13800000001", "123456");
        // A new screen, now with the saved phone account and password in the store.
        LoginActivity login = open("");
        View page = page(login, 0);
        type(page, R.id.et_account, "13800000001");
        click(page, R.id.tv_getAuthCode);
        // The server stores the code it sends under the phone number.
        TestServer.idleUntil(() -> server.smsCodes.containsKey("13800000001"));
        // The button text switches to a countdown ending in the seconds character, so the code
        // request has come back.
        TestServer.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_getAuthCode)).getText().toString().endsWith("秒"));

        // Chooses a code that surely differs from the server's: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        type(page, R.id.et_code, "000000".equals(server.smsCodes.get("13800000001")) ? "111111" : "000000");
        click(page, R.id.btn_login);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // The real code from the server's record.
        type(page, R.id.et_code, server.smsCodes.get("13800000001"));
        click(page, R.id.btn_login);
        // Waits for the stored user id, set only after a successful login.
        TestServer.idleUntil(() -> "1".equals(((AileApplication) app).readString("userId")));
        assertTrue(login.isFinishing());
        assertTrue(server.tokens.containsKey(AppLoginControl.getToken()));

        // The code is not kept as the password: the account form still fills in the real one.
        View account = page(open(""), 1);
        assertEquals("13800000001", ((EditText) account.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123456", ((EditText) account.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void theCountryPickerSetsThePhonesCountryCode() {
        LoginActivity login = open("");
        View page = page(login, 0);
        click(page, R.id.tv_cn_phone);
        // The picker is started for a result, so the request is read from the login activity's
        // shadow.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(DialogRemendCountryCode.class.getName(), request.intent.getComponent().getClassName());

        // Builds the picker from the same intent, as the system would.
        DialogRemendCountryCode picker = Robolectric.buildActivity(DialogRemendCountryCode.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_country_code);
        // The four Chinese regions head the list, before the countries of the data file.
        assertTrue(list.getAdapter().getItemCount() > 4);
        // The list must be measured and laid out before it has view holders to look up; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Position 1 is the second of the four regions at the head of the list, here +852.
        View hongKong = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("+852", ((TextView) hongKong.findViewById(R.id.tv_code)).getText().toString());
        hongKong.findViewById(R.id.ll_parent).performClick();
        // Choosing a row sets the result and closes the picker.
        assertTrue(picker.isFinishing());

        // Hands the picker's result code and intent back to the login screen as the system would.
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The phone page shows the chosen region with its code.
        assertEquals("中国香港（XG）+852", ((TextView) page.findViewById(R.id.tv_cn_phone)).getText().toString());
    }

    private LoginActivity open(String from) {
        // Starts from the application, then builds the intent that start put out.
        LoginActivity.start(app, from);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The content of the tab at position (0 phone login, 1 account login), shown. */
    static View page(LoginActivity login, int position) {
        // The pager creates a tab's fragment only when it moves there, so the tab is selected
        // first.
        login.login_viewpager.setCurrentItem(position);
        // Runs the main looper so the fragment is attached and its view created before the
        // fragment list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tab 0 holds LoginPhoneFragment and every other position LoginCountFragment; the fragment
        // is matched by class, not by its place in the list.
        Class<? extends Fragment> type = position == 0 ? LoginPhoneFragment.class : LoginCountFragment.class;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails when no fragment of that type is attached.
        throw new AssertionError("no page " + position);
    }

    /**
     * Replaces the field's whole text; it throws if the view is not an EditText.
     */
    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void click(View page, int id) {
        tap(page.findViewById(id));
    }

    /** A click, then the main looper runs (the bindings' click listeners take one click a turn). */
    static void tap(View view) {
        view.performClick();
        // Without this idle, a second click on the same binding in one turn would be dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A running screen to start others from, as the app's screens do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads the next started intent, checks it targets the given screen, then builds and sets up
     * that screen from it.
     */
    static <T extends Activity> T next(Application app, Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
