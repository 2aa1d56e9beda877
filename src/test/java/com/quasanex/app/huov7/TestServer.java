/*
 * Gives all Robolectric tests one ApiServer for the whole JVM, with fresh state per test. start
 * creates the server on first use, resets it, clears the stored login and points the app's host
 * property at its port. Replies are handled only when the main looper is idled, so tests wait
 * through idleUntil, and settle drains outstanding requests before the next test. login uses the
 * same wait to run a real encrypted login and store its result the way the app does.
 */
package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Shared test support: the API stand-in (one per JVM, on a free port), the app's host setting pointed at
 * it, a test user logged in through the app's own request, and waiting on the main looper.
 * Call {@link #start()} in each test's setup: it also resets the server's state and logs the app out.
 */
public final class TestServer {
    /**
     * Created once and reused. Port 0 lets the system choose a free port, which is read back
     * through server.port().
     */
    private static ApiServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that two callers cannot both see null and build two servers.
     */
    public static synchronized ApiServer start() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
        }
        server.reset();
        // Clears the token left behind by an earlier test's login.
        AppLoginControl.setToken("");
        System.setProperty("huov7.host", "127.0.0.1:" + server.port());
        // ButterKnife drops clicks until a posted runnable re-enables them; one left pending when the
        // last test's looper was reset would drop every later click.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so the null receiver sets it for the whole class.
        clicks.setBoolean(null, true);
        return server;
    }

    /** Runs the main looper until done holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // Counted in real sleeps: under Robolectric the clock only moves with the looper.
        for (int waited = 0; !done.getAsBoolean(); waited += 5) {
            // waited grows by 5 per round, so the limit is passed after about 2000 rounds. The
            // time spent in idle() is not counted, so the real wait can run longer than 10
            // seconds.
            if (waited > 10_000) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Runs every task already due on the main looper, where reply callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives network threads time to deliver replies before the next
                // check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until every request the app sent has been answered and its reply handled.
     * A test that ends earlier leaves the reply to land in the next test's set-up, on screens that are gone.
     */
    public static void settle() {
        idleUntil(() -> {
            try {
                // CLIENT is read by reflection on each check. Both no running OkHttp calls and an
                // idle looper are required, so a reply posted just as its call finishes is still
                // handled before returning.
                Field client = RxVolley.class.getDeclaredField("CLIENT");
                client.setAccessible(true);
                return ((okhttp3.OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            } catch (ReflectiveOperationException e) {
                // A missing field turns into a test failure instead of an endless wait.
                throw new AssertionError(e);
            }
        });
    }

    /** The seed's user "tester" logged in; returns the user_token. */
    public static String login() {
        return login("tester", "123456");
    }

    /** Logs in through the app's encrypted user/login request and stores the token and user id as the login screens do. */
    public static String login(String username, String password) {
        // A JsonObject is used so the credentials are escaped properly in the request body.
        JsonObject bean = new JsonObject();
        bean.addProperty("username", username);
        bean.addProperty("password", password);
        HttpParamsBuild build = new HttpParamsBuild(bean.toString());
        String[] result = new String[2];
        RxVolley.post(AppApi.getApiUrlV7("user/login"), build.getHttpParams(),
                new HttpNoLoginCallbackDecode<JsonObject>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(JsonObject data) {
                        // Stored like the login screens store them: the user_token as token and
                        // mem_id as user id.
                        AppLoginControl.setToken(data.get("user_token").getAsString());
                        AppLoginControl.setUserId(data.get("mem_id").getAsString());
                        result[0] = data.get("user_token").getAsString();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        result[1] = code + " " + msg;
                    }
                });
        idleUntil(() -> result[0] != null || result[1] != null);
        // A failed login throws with the server's code and message, so the calling test stops at
        // its setup step.
        if (result[0] == null) {
            throw new AssertionError("login failed: " + result[1]);
        }
        return result[0];
    }
}
