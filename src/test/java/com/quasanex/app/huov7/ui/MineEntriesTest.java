/*
 * Checks which screens the personal centre's account header, settings entry and saved-accounts
 * entry start, first logged out and then logged in. Both tests go through openMine, which launches
 * MainActivity, waits until the mine fragment shows the expected nickname and then drains every
 * intent started so far. After that, assertStarted reads only the intent that the next click
 * produced. TestServer.start runs in setUp so that the screens have a server to answer them.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal centre's account entries: the user's own ones ask for a login first. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {
    /**
     * Its shadow records started intents, and every assertion reads them from here.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loggedOutTheAccountEntryAsksForALogin() {
        View mine = openMine("点击登录");
        // The header that shows 点击登录 is the entry tapped.
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.rl_account_manage).findViewById(R.id.tv_nickName)).getText().toString());
        click(mine, R.id.rl_account_manage);
        assertStarted(LoginActivity.class);
        // Settings opens even when logged out, unlike the account header above it.
        click(mine, R.id.setting_ll_setting);
        assertStarted(SettingActivity.class);
    }

    @Test
    public void loggedInTheEntriesOpenTheUsersScreens() {
        // Logging in before openMine makes the header show 测试玩家 instead of the layout's 点击登录.
        TestServer.login();
        View mine = openMine("测试玩家");
        // tv_jinruguanli shows only once the header has switched to the logged-in layout, so this
        // is checked before the tap.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_account_manage).findViewById(R.id.tv_jinruguanli).getVisibility());
        click(mine, R.id.rl_account_manage);
        assertStarted(AccountManageActivity.class);
        click(mine, R.id.ll_mine_save);
        assertStarted(AccountSaveActivity.class);
    }

    private View openMine(String nickname) {
        // The 3 passed here matches the adapter index that getFragment(3) reads below.
        MainActivity.launch(LoginActivityTest.host(), 3, "");
        // launch only records an intent, so MainActivity is built from that recorded intent to run
        // with the extras launch set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MainMineFragmentNew mine = (MainMineFragmentNew) ((MainVpAdapter) main.mainVp.getAdapter()).getFragment(3);
        // getView is null until the fragment's view exists, so it is checked before its text is
        // read.
        TestServer.idleUntil(() -> mine.getView() != null
                && nickname.equals(((TextView) mine.getView().findViewById(R.id.tv_nickName)).getText().toString()));
        // "点击登录" is also the layout's own text: wait for user/detail's answer, not only for the text.
        TestServer.settle();
        // Without this drain, assertStarted would read an intent the main screen started rather
        // than the one the click started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own (none of this test's business)
        }
        return mine.getView();
    }

    private void assertStarted(Class<? extends Activity> screen) {
        // This takes the oldest unread intent; if the click started nothing it is null and
        // getComponent throws, which fails the test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
