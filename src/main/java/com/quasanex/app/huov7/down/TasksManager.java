/*
 * Keeps one download task per game id in an insertion-ordered map, saves the whole list as one
 * JSON string in private SharedPreferences, and sends callbacks to the views registered for each
 * game. Loading is lazy: every public reader calls ensureLoaded, so init runs on first use unless
 * it is called first. Every change rewrites the saved list through save. Download code in this
 * package adds tasks, updates their models, and reaches listeners on the main looper through post
 * or runOnMain, while views read progress and button labels by game id.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.util.ApkTool;
import com.game.sdk.util.GsonUtil;
import com.liang530.utils.BaseFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The download tasks, one per game id, saved between runs, and the views that follow them. Every
 * key here is a game id. Listeners are called on the main thread.
 */
public class TasksManager {
    /**
     * Name of the preferences file; the task list sits under the single key "tasks" inside it.
     */
    private static final String PREFS = "down_tasks";
    /**
     * Created lazily by the synchronized getInstance, so two threads racing on first use still
     * share one manager.
     */
    private static TasksManager instance;

    /**
     * LinkedHashMap keeps insertion order, so getTaskList and the saved JSON list tasks in the
     * order they were added. Putting an existing game id replaces its model in place without
     * moving it.
     */
    private final Map<String, TasksManagerModel> tasks = new LinkedHashMap<>();
    /**
     * Views per game id; a listener sits in at most one list, because addDownloadListener first
     * removes it from all of them.
     */
    private final Map<String, List<ApklDownloadListener>> listeners = new HashMap<>();
    /**
     * Bound to the main looper, so anything passed through post or runOnMain runs on the UI
     * thread, whatever thread posted it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set at the very start of init, so ensureLoaded never calls init a second time, even if
     * reading the saved JSON throws.
     */
    private boolean loaded;

    public static synchronized TasksManager getInstance() {
        if (instance == null) {
            instance = new TasksManager();
        }
        return instance;
    }

    /**
     * Every preferences file and download path below is resolved through this one context.
     */
    Context context() {
        return AileApplication.getInstance();
    }

    /** Loads the saved tasks; one that was running when the app stopped is paused. */
    public synchronized void init() {
        loaded = true;
        // Clearing makes an explicit init a full reload: tasks held only in memory and never saved
        // are dropped.
        tasks.clear();
        String json = context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("tasks", null);
        // No saved key means nothing has been saved yet, so the map stays empty.
        if (json == null) {
            return;
        }
        // The TypeToken passes the generic List<TasksManagerModel> type to Gson, which a plain
        // class literal cannot do. Transient fields such as speed and run come back as 0.
        List<TasksManagerModel> saved = GsonUtil.getGson().fromJson(json, new TypeToken<List<TasksManagerModel>>() {
        }.getType());
        for (TasksManagerModel model : saved) {
            // No download can still be running after a restart, so a task saved as pending or
            // downloading would show as running forever; paused lets the user resume it. The
            // change stays in memory until the next save.
            if (model.getStatus() == TasksManagerModel.STATUS_PENDING || model.getStatus() == TasksManagerModel.STATUS_DOWNLOADING) {
                model.setStatus(TasksManagerModel.STATUS_PAUSED);
            }
            // Keyed by game id; if two saved entries share an id, the later one wins.
            tasks.put(model.getGameId(), model);
        }
    }

    /**
     * Callers already hold the monitor, and init synchronizes on the same object, so the nested
     * call just re-enters the lock.
     */
    private void ensureLoaded() {
        if (!loaded) {
            init();
        }
    }

    synchronized void save() {
        // Rewrites the whole list every time. apply() updates memory at once and writes to disk
        // asynchronously.
        SharedPreferences.Editor editor = context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // The values are copied into an ArrayList so Gson writes a plain JSON array, the same List
        // type that init reads back.
        editor.putString("tasks", GsonUtil.getGson().toJson(new ArrayList<>(tasks.values()))).apply();
    }

    public synchronized TasksManagerModel getTask(String gameId) {
        ensureLoaded();
        return gameId == null ? null : tasks.get(gameId);
    }

    public synchronized List<TasksManagerModel> getTaskList() {
        ensureLoaded();
        // Returns a copy, so callers can iterate it while tasks are added or removed.
        return new ArrayList<>(tasks.values());
    }

    synchronized void addTask(TasksManagerModel model) {
        ensureLoaded();
        // Saves at once, so a new task survives a restart even before any progress arrives.
        tasks.put(model.getGameId(), model);
        save();
    }

    /** Drops finished tasks whose file is gone (deleted outside the app). */
    public synchronized void refreshTasks() {
        ensureLoaded();
        boolean changed = false;
        // Iterates a copy because entries are removed from tasks inside the loop; removing through
        // the live values view would throw ConcurrentModificationException.
        for (TasksManagerModel model : new ArrayList<>(tasks.values())) {
            // Only completed tasks are checked; paused or failed tasks with no file on disk are
            // kept.
            if (model.getStatus() == TasksManagerModel.STATUS_COMPLETED && !getFile(model).exists()) {
                tasks.remove(model.getGameId());
                changed = true;
            }
        }
        // Skips the preferences write when nothing was dropped.
        if (changed) {
            save();
        }
    }

    /** Stops the task, removes it and its file, and tells its views. */
    public void deleteTask(TasksManagerModel model) {
        // Only the map change and save run under the lock. The file delete and the listener calls
        // come after it is released, so other threads do not wait on disk I/O or view code.
        synchronized (this) {
            ensureLoaded();
            model.setStatus(0);
            tasks.remove(model.getGameId());
            save();
        }
        // The boolean result of delete is ignored, so a file that is already missing is not
        // treated as an error.
        getFile(model).delete();
        // listenersOf returns a copy, so a listener may unregister itself inside delete(). These
        // calls run on the caller's thread and do not go through mainHandler.
        for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
            listener.delete();
        }
    }

    /** Where the task's package is stored in the app's files. */
    public File getFile(TasksManagerModel model) {
        // The path depends only on the game id: id 42 maps to files/download/42.apk in internal
        // storage. The parent directory is not created here.
        return new File(new File(context().getFilesDir(), "download"), model.getGameId() + ".apk");
    }

    public synchronized int getProgress(String gameId) {
        TasksManagerModel model = getTask(gameId);
        // A total of 0 or less means the size is not known yet; returning 0 also avoids dividing
        // by zero.
        if (model == null || model.getTotal() <= 0) {
            return 0;
        }
        // Multiplies before dividing so integer division keeps precision: 3 of 8 bytes gives 300 /
        // 8 = 37, while 3 / 8 * 100 would give 0.
        return (int) (model.getSoFar() * 100 / model.getTotal());
    }

    /** "done/size" of the task, or "" without one. */
    public synchronized String getProgressText(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model == null) {
            return "";
        }
        return BaseFileUtil.formatFileSize(model.getSoFar()) + "/" + BaseFileUtil.formatFileSize(model.getTotal());
    }

    /** The label of a game's download button: what a tap on it does. */
    public String getDownStatusText(String gameId) {
        // This method is not synchronized; getTask takes the lock, and the installed-package check
        // below runs without it.
        TasksManagerModel model = getTask(gameId);
        // With no task, the label offers to start a download.
        if (model == null) {
            return "下载";
        }
        switch (model.getStatus()) {
            case TasksManagerModel.STATUS_PENDING:
                return "等待";
            case TasksManagerModel.STATUS_DOWNLOADING:
                return "暂停";
            case TasksManagerModel.STATUS_PAUSED:
                return "继续";
            // A finished task is looked up by its package name: if the package is installed the
            // label offers to open it, otherwise to install it.
            case TasksManagerModel.STATUS_COMPLETED:
                PackageInfo installed = ApkTool.getInstalledPackageInfo(context(), model.getPackageName());
                return installed != null ? "打开" : "安装";
            // Error, and any status outside the constants (a model whose status was never set
            // holds 0), leads to the retry label.
            default:
                return "重试";
        }
    }

    /** Registers a view for a game's callbacks; a recycled view is first taken off its old game. */
    public synchronized void addDownloadListener(String gameId, ApklDownloadListener listener) {
        // A view with no game id is not registered at all.
        if (gameId == null) {
            return;
        }
        // Removing the listener from every list first means a recycled row bound to a new game
        // stops getting the old game's callbacks; each call scans all the lists.
        for (List<ApklDownloadListener> list : listeners.values()) {
            list.remove(listener);
        }
        List<ApklDownloadListener> list = listeners.get(gameId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(gameId, list);
        }
        list.add(listener);
    }

    public synchronized void removeDownloadListener(String gameId, ApklDownloadListener listener) {
        // An unknown game id, or a listener that is not in the list, changes nothing.
        List<ApklDownloadListener> list = listeners.get(gameId);
        if (list != null) {
            list.remove(listener);
        }
    }

    synchronized List<ApklDownloadListener> listenersOf(String gameId) {
        List<ApklDownloadListener> list = listeners.get(gameId);
        // Always returns a fresh list, empty when no view is registered, so callers can iterate it
        // while listeners are added or removed.
        return list == null ? new ArrayList<ApklDownloadListener>() : new ArrayList<>(list);
    }

    /** Runs a callback for each view of the task's game, on the main thread. */
    void post(final TasksManagerModel model, final Callback callback) {
        // Listeners are looked up when the runnable runs, not when it is posted, so a view
        // registered or removed in between is included or skipped to match.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ApklDownloadListener listener : listenersOf(model.getGameId())) {
                    callback.call(listener);
                }
            }
        });
    }

    /**
     * Used for main-thread work that is not a callback on each listener.
     */
    void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The action that post applies to each listener of a game.
     */
    interface Callback {
        void call(ApklDownloadListener listener);
    }
}
