/*
 * Walks the app from its launcher screen to the main screen and prints the visible text of each
 * one, for a person to read instead of asserting. It starts the local API server unless the
 * huov7.host property is set, and grants the permissions a first run asks for. The start loop
 * creates each started screen from its intent, waits for the next one with waitForNext, prints it
 * with print and collect, and taps the agree view while no next screen has started. On
 * MainActivity it prints every tab of the pager and stops.
 */
package com.quasanex.app.huov7.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric from the manifest's launcher against the API stand-in on
 * this machine (the one -Dhuov7.host names, else one started here), accepts what a first run asks for
 * (permissions, the agreement), follows the screens to the main screen and prints what each shows.
 * Run: mvn -o -q test -Dtest=AppStart [-Dhuov7.host=127.0.0.1:PORT]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("huov7.host") == null) {
            TestServer.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CAMERA);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Runs while each screen leads to another; it ends at MainActivity, or when a screen
        // starts nothing and shows no agree view.
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Up to 8000 ms for the next screen, long enough for splash delays and server replies.
            intent = waitForNext(app, 8000);
            print(activity);
            if (activity instanceof MainActivity) {
                ViewPager tabs = activity.findViewById(R.id.main_vp);
                // Tab 0 was printed already; each later tab is selected without animation and
                // given 2000 ms to load before printing.
                for (int tab = 1; tab < tabs.getAdapter().getCount(); tab++) {
                    tabs.setCurrentItem(tab, false);
                    waitForNext(app, 2000);
                    print(activity);
                }
                return;
            }
            View agree = activity.findViewById(R.id.tv_agree);
            // Taps agree once per second for as long as it stays shown and nothing has started.
            while (intent == null && agree != null && agree.isShown()) {
                System.out.println("  [tap 同意]");
                agree.performClick();
                intent = waitForNext(app, 1000);
                print(activity);
            }
        }
    }

    /** Lets millis pass on the main looper (and the server answer); the next screen started, if any. */
    private static Intent waitForNext(Application app, int millis) throws InterruptedException {
        // Each pass advances the main looper by 50 ms of its own clock and sleeps 20 ms of real
        // time so server threads can answer; 8000 ms gives at most 160 passes.
        for (int waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // Returns the first screen started, or null once the time is up.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and its whole subtree are skipped, so only what the user could see is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            if (page != null) {
                // For a WebView, the text is the HTML last given to loadDataWithBaseURL, with tags
                // turned into spaces and runs of whitespace folded to one.
                texts.add(page.data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty TextView shows its hint instead, as the screen would.
            CharSequence shown = text.length() > 0 ? text : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewPager) {
            // Robolectric doesn't draw, so a pager's scroll to its page is finished here.
            view.computeScroll();
            view.computeScroll();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Of a pager's pages only the one in view.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    collect(child, texts);
                }
            }
        }
    }
}
