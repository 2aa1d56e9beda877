/*
 * Tests the download manager end to end: a game detail runs a real download through the
 * TasksManager singleton, and the finished file prompts an install. The manager screen and the
 * tabbed V3 screen then list the task, and V3's edit mode deletes it. The updates and uninstall
 * tabs read packages registered in Robolectric's shadow package manager. setUp resets state shared
 * between tests: it calls TasksManager's init, clears FileProvider's static roots and reports a
 * connected Wi-Fi network. tap idles the main looper after each click, and list waits until a
 * tab's RecyclerView shows an exact number of children.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import java.lang.reflect.Field;
import java.util.Map;

/** The download manager (downloads, delete), the updates tab and the uninstall tab. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityV3Test {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // TasksManager is a process-wide singleton, so init runs again at the start of every test.
        TasksManager.getInstance().init();
        // FileProvider keeps its roots in a static cache, from the first test's data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are: detailed state CONNECTED, type Wi-Fi, subtype 0, available true and
        // state CONNECTED.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A tap; the main looper then runs, as between two taps of a user (ButterKnife drops a second tap before that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String packageName, String versionName) {
        // Only the package name and version are set. The nested ApplicationInfo needs the package
        // name as well before the shadow package manager registers it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The list of a tab, once its page is built and shows rows. */
    private RecyclerView list(androidx.fragment.app.Fragment tab, int rows) {
        // Counts laid-out children, not adapter items, and keeps polling until the view, the list
        // and that count are all present.
        TestServer.idleUntil(() -> tab.getView() != null && tab.getView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getChildCount() == rows);
        return tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void managerListsADownloadedGameAndItsEditModeDeletesIt() {
        GameDetailV2Activity.start(app, "2", 0);
        // The starter was given the application context, so the Intent is read from the
        // application's queue.
        GameDetailV2Activity detail = Robolectric.buildActivity(GameDetailV2Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for the game details to load, so the download button acts on a loaded game.
        TestServer.idleUntil(() -> detail.tvGameName.getText().length() > 0);
        tap(detail.gameDetailDownView.findViewById(R.id.pb_down));
        // getTask returns null until the task is added, hence the null check before reading its
        // status.
        TestServer.idleUntil(() -> TasksManager.getInstance().getTask("2") != null
                && TasksManager.getInstance().getTask("2").getStatus() == TasksManagerModel.STATUS_COMPLETED);
        // The file is kept now so its deletion can be checked after the task is removed.
        File file = TasksManager.getInstance().getFile(TasksManager.getInstance().getTask("2"));
        // peek waits without consuming. The getNext below then takes the completed download's
        // ACTION_VIEW install Intent.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        tap(detail.ivDownManager);
        // This start came from the detail activity, so it is read from that activity's own queue.
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The completed, not yet installed download is counted as one pending install.
        assertEquals("待安装(1)", manager.tvUninstallCount.getText().toString());
        assertEquals(1, manager.recyUnInstall.getAdapter().getItemCount());

        tap(manager.tvTitleRight);
        DownloadManagerActivityV3 games = Robolectric.buildActivity(DownloadManagerActivityV3.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        RecyclerView tasks = list(games.downloadingFragment, 1);
        View page = games.downloadingFragment.getView();
        View menu = page.findViewById(R.id.ll_edit_menu);
        // A completed task's status button reads 安装.
        assertEquals("安装", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_down_status)).getText().toString());

        tap(games.tvEdit);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(menu.findViewById(R.id.tv_delete));
        // Deleting with nothing selected only shows a toast.
        assertEquals("请选择要删除的游戏", ShadowToast.getTextOfLatestToast());

        tap(menu.findViewById(R.id.tv_select_all));
        // After select all, the same button reads 反选.
        assertEquals("反选", ((TextView) menu.findViewById(R.id.tv_select_all)).getText().toString());
        tap(menu.findViewById(R.id.tv_delete));
        // Confirming the dialog removes the task everywhere checked below: the list, the
        // TasksManager, the file on disk and the edit menu.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(0, tasks.getAdapter().getItemCount());
        assertTrue(TasksManager.getInstance().getTaskList().isEmpty());
        assertFalse(file.exists());
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void updatesListInstalledGamesWithANewerVersionAndUninstallOpensTheirSettings() {
        // Two installed games with set versions. Only one of them, 星海纪元, shows in the updates tab,
        // with the button 更新.
        install("com.example.xinghai", "1.0.0");
        install("com.example.jianying", "2.0.1");
        DownloadManagerActivityV3 games = Robolectric.buildActivity(DownloadManagerActivityV3.class,
                new Intent(app, DownloadManagerActivityV3.class)).setup().get();

        // Page 1 of the pager is the updates tab, held in gengxinFragment.
        games.vpDownload.setCurrentItem(1);
        RecyclerView updates = list(games.gengxinFragment, 1);
        View row = updates.getChildAt(0);
        assertEquals("星海纪元", ((TextView) row.findViewById(R.id.tv_game_name)).getText().toString());
        TextView update = row.findViewById(R.id.gamedownview).findViewById(R.id.tv_down_status);
        assertEquals("更新", update.getText().toString());

        games.vpDownload.setCurrentItem(2);
        // Page 2 lists both installed packages; row 1 is the second game.
        RecyclerView installed = list(games.downloadFragment, 2);
        tap(installed.getChildAt(1).findViewById(R.id.tv_uninstall));
        Intent settings = shadowOf(app).getNextStartedActivity();
        // Uninstall opens the system app-details settings, with a package: URI for that game.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.jianying", settings.getDataString());
    }
}
