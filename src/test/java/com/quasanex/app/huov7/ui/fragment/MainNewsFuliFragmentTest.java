/*
 * Taps title-bar views of MainNewsFragment and MainFuliFragment under Robolectric and checks which
 * activity each tap starts. show attaches a fragment to a bare FragmentActivity, a view is
 * clicked, and next runs the main looper and reads the class of the oldest started activity not
 * yet read. setUp only starts TestServer and, unlike the other tests, makes no TestServer.login
 * call, and the messages tap is expected to land on LoginActivity.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news and welfare tabs' title bar: search, download manager, messages (login first). */
@RunWith(RobolectricTestRunner.class)
public class MainNewsFuliFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static Fragment show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null as soon as show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String next(Application app) {
        // ButterKnife takes the next click once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one recorded start; a tap that started nothing gives null, and
        // getComponent then throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void titleBarOpensSearchDownloadsAndLoginForMessages() {
        Application app = RuntimeEnvironment.getApplication();
        Fragment news = show(new MainNewsFragment());
        news.getView().findViewById(R.id.main_gameSearch).performClick();
        assertEquals(SearchActivity.class.getName(), next(app));
        news.getView().findViewById(R.id.rl_goto_msg).performClick();
        assertEquals(LoginActivity.class.getName(), next(app));

        // A second host, but starts from both fragments land on the same application shadow, which
        // is why next is read after every tap.
        Fragment fuli = show(new MainFuliFragment());
        fuli.getView().findViewById(R.id.iv_tj_downManager).performClick();
        assertEquals(DownloadManagerActivity.class.getName(), next(app));
    }
}
