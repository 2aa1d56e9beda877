/*
 * Tests for GameDetailV2Activity's download bar, run against a stub server that serves package
 * bytes. Tapping pb_down on a mobile network first shows a hint dialog; confirming it creates a
 * TasksManager task. The worker then fetches the package, marks the task completed and afterwards
 * posts the installer intent, so each test waits for both. Calling useWifi skips the hint. The
 * server's package_delay_ms property slows package replies, and package_requests records each
 * request with its "from" offset. setUp empties FileProvider's static root cache so that install
 * URIs are built against this test's data directory.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.GameDetailApi;

/** A game's download from its page's download bar: the mobile-network hint, HTTP download, install, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TasksManager.getInstance().init();
        // FileProvider keeps its roots in a static cache, from the first test's data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens the page as a game row does: GameDetailV2Activity.start(context, gameId, 0). */
    private GameDetailV2Activity openGame(String gameId) {
        // The app's own starter builds the intent. The activity is then created from that recorded
        // intent, so it receives exactly the extras a game row sends.
        GameDetailV2Activity.start(app, gameId, 0);
        GameDetailV2Activity activity = Robolectric.buildActivity(GameDetailV2Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestServer.idleUntil(() -> activity.tvGameName.getText().length() > 0);
        return activity;
    }

    private TextView downStatus(GameDetailV2Activity activity) {
        return activity.gameDetailDownView.findViewById(R.id.tv_down_status);
    }

    private void useWifi() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without this call the active network does not count as Wi-Fi, which is why the first and
        // third tests see the mobile hint dialog.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void downloadsOverMobileAfterTheHintAndHandsThePackageToTheInstaller() throws Exception {
        GameDetailV2Activity activity = openGame("1");
        assertEquals("星海纪元", activity.tvGameName.getText().toString());
        assertEquals("下载", downStatus(activity).getText().toString());

        activity.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.btn_confirm).performClick();
        // The task is looked up twice because it exists only once the confirm has been handled;
        // the null check must come first.
        TestServer.idleUntil(() -> TasksManager.getInstance().getTask("1") != null
                && TasksManager.getInstance().getTask("1").getStatus() == TasksManagerModel.STATUS_COMPLETED);
        // The installer start is posted after the task is completed. Waiting for it here keeps it
        // from running during the next test.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        TasksManagerModel task = TasksManager.getInstance().getTask("1");
        // The user accepted the mobile-network hint, so the task is not limited to Wi-Fi.
        assertEquals(0, task.getOnlyWifi());
        File file = TasksManager.getInstance().getFile(task);
        assertEquals(GameDetailApi.packageContent("1"), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(100, TasksManager.getInstance().getProgress("1"));
        assertEquals("安装", downStatus(activity).getText().toString());
        // downcnt rises from 1200 to 1201 for the one started download. The third test shows it
        // stays at 1200 when the hint is cancelled.
        assertEquals(1201, server.find("game_details", "gameid", "1").get("downcnt").getAsInt());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package goes to the installer as a content URI from the app's FileProvider
        // authority, which is why setUp resets that provider's roots.
        assertEquals("com.quasanex.app.huov7.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void pausedDownloadResumesWithARangeRequestFromWhatIsOnDisk() throws Exception {
        useWifi();
        // The 500 ms delay keeps the first package reply in flight, so the second tap lands while
        // the download is still running.
        server.data.addProperty("package_delay_ms", 500);
        GameDetailV2Activity activity = openGame("1");
        activity.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        TestServer.idleUntil(() -> TasksManager.getInstance().getTask("1") != null);
        // A second tap while it runs pauses it; the answer that comes after is not written.
        activity.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        // Exactly one package request has been made by the time the pause is checked.
        TestServer.idleUntil(() -> server.list("package_requests").size() == 1);
        TasksManagerModel task = TasksManager.getInstance().getTask("1");
        assertEquals(TasksManagerModel.STATUS_PAUSED, task.getStatus());
        assertEquals("继续", downStatus(activity).getText().toString());
        File file = TasksManager.getInstance().getFile(task);
        // Gives the worker a moment after the pause. The file must still be missing or empty,
        // because the delayed reply is discarded.
        Thread.sleep(100);
        assertTrue(!file.exists() || file.length() == 0);

        // What a download cut off half way leaves on disk: the first half of the package.
        String content = GameDetailApi.packageContent("1");
        // The resume request is expected to ask from this same count, since the client resumes
        // from the length already on disk.
        int half = content.length() / 2;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.substring(0, half).getBytes(StandardCharsets.UTF_8));
        }
        // With the delay removed, the resumed reply arrives at once.
        server.data.remove("package_delay_ms");
        activity.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        TestServer.idleUntil(() -> task.getStatus() == TasksManagerModel.STATUS_COMPLETED);
        // The worker hands the file to the installer after it marks the task done; left pending, that
        // post would run in the next test, against this test's files.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The second package request starts at half. The finished file equals the whole package,
        // so the resumed bytes were appended after the existing half rather than written over it.
        assertEquals(half, server.list("package_requests").get(1).getAsJsonObject().get("from").getAsInt());
        assertEquals(content, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cancellingTheMobileHintOrAGameWithoutPackageStartsNothing() {
        GameDetailV2Activity activity = openGame("1");
        activity.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        // Cancelling the hint creates no task, and downcnt keeps its starting value of 1200.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertNull(TasksManager.getInstance().getTask("1"));
        assertEquals(1200, server.find("game_details", "gameid", "1").get("downcnt").getAsInt());

        useWifi();
        // On Wi-Fi game "3" skips the hint and goes straight to the missing-address toast, without
        // creating a task.
        GameDetailV2Activity noPackage = openGame("3");
        noPackage.gameDetailDownView.findViewById(R.id.pb_down).performClick();
        TestServer.idleUntil(() -> "暂无下载地址".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TasksManager.getInstance().getTask("3"));
    }
}
