/*
 * Drives downloads for TasksManager and reports progress to the registered views through
 * manager.post. handleDownClick chooses an action from the task's status. startDownload marks the
 * task pending, gives it a new run number and hands it to a pool thread. download streams into the
 * task's file and can resume from the bytes already on disk. It rechecks status and run number as
 * it goes, so a pause or a newer start stops the older worker. finish records the package name,
 * marks the task completed and opens the installer on the main thread.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.quasanex.app.huov7.util.ApkTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Starts, pauses and resumes a game's download (HTTP into the app's files, resumed with a Range
 * request from what is already on disk), and installs or opens what was downloaded.
 */
public class DownloadHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most three downloads transfer at once. Further tasks wait in the pool's queue while their
     * status stays PENDING.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * A tap on a game's download button. Without a task, or with a paused or failed one, the view's
     * onResult(task or null, whether to warn about the mobile network first) decides to go on; a
     * running task is paused; a finished one is installed, or opened once installed.
     */
    public static void handleDownClick(String gameId, ApklDownloadListener listener) {
        TasksManager manager = TasksManager.getInstance();
        Context context = manager.context();
        TasksManagerModel model = manager.getTask(gameId);
        if (model == null) {
            // With no task there is no onlyWifi setting, so the flag passed is just whether the
            // current network is mobile.
            listener.onResult(null, isMobileNetwork(context));
            return;
        }
        switch (model.getStatus()) {
            case TasksManagerModel.STATUS_PENDING:
            case TasksManagerModel.STATUS_DOWNLOADING:
                // A pending task is also paused. Its worker sees the changed status and returns
                // without writing anything.
                pause(model);
                break;
            case TasksManagerModel.STATUS_COMPLETED:
                PackageInfo installed = ApkTool.getInstalledPackageInfo(context, model.getPackageName());
                if (installed != null) {
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
                    if (launch != null) {
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launch);
                    }
                } else if (manager.getFile(model).exists()) {
                    install(context, manager.getFile(model));
                } else {
                    // The finished file is gone, so progress is reset and the task is marked
                    // paused. startDownload accepts paused tasks and will fetch the file again
                    // from zero.
                    model.setSoFar(0);
                    model.setStatus(TasksManagerModel.STATUS_PAUSED);
                    // The warning flag is set only on a mobile network for a task whose onlyWifi
                    // is 1. The same task on Wi-Fi, or any task with onlyWifi 0, passes false.
                    listener.onResult(model, isMobileNetwork(context) && model.getOnlyWifi() == 1);
                }
                break;
            default:
                listener.onResult(model, isMobileNetwork(context) && model.getOnlyWifi() == 1);
                break;
        }
    }

    /** Queues the task (new, paused or failed) and downloads it on a worker thread. */
    public static void startDownload(final TasksManagerModel model) {
        final TasksManager manager = TasksManager.getInstance();
        // A task that is already queued or running is left alone, so two workers never write the
        // same file.
        if (model.getStatus() == TasksManagerModel.STATUS_PENDING || model.getStatus() == TasksManagerModel.STATUS_DOWNLOADING) {
            return;
        }
        model.setStatus(TasksManagerModel.STATUS_PENDING);
        model.setPath(manager.getFile(model).getAbsolutePath());
        manager.addTask(model);
        // The run number marks the current start. If a pause and resume happen while an older
        // worker (run 3) is still reading, the model now has run 4. The old worker's checks then
        // fail and it stops.
        final int run = ++model.run;
        manager.post(model, new TasksManager.Callback() {
            @Override
            public void call(ApklDownloadListener listener) {
                listener.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download(model, run);
            }
        });
    }

    public static void pause(final TasksManagerModel model) {
        model.setStatus(TasksManagerModel.STATUS_PAUSED);
        TasksManager manager = TasksManager.getInstance();
        manager.save();
        manager.post(model, new TasksManager.Callback() {
            @Override
            public void call(ApklDownloadListener listener) {
                listener.onStatusChanged(model, TasksManagerModel.STATUS_PAUSED, (int) model.getTotal());
            }
        });
    }

    private static void download(final TasksManagerModel model, int run) {
        final TasksManager manager = TasksManager.getInstance();
        File file = manager.getFile(model);
        try {
            file.getParentFile().mkdirs();
            // The resume point is the size of the partial file; a missing file starts from 0.
            long from = file.exists() ? file.length() : 0;
            Request.Builder request = new Request.Builder().url(model.getUrl());
            if (from > 0) {
                request.header("Range", "bytes=" + from + "-");
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // This is checked after the response arrives. If the task was paused or restarted
                // while waiting, the worker returns before touching the file, and
                // try-with-resources closes the response.
                if (model.getStatus() != TasksManagerModel.STATUS_PENDING || model.run != run) {
                    return;
                }
                String range = response.header("Content-Range");
                // The resume is kept only if the server confirms it. For example, with from =
                // 5000, "bytes 5000-9999/10000" keeps appending. A missing or different
                // Content-Range resets from to 0, so the body overwrites the file.
                if (from > 0 && (range == null || !range.startsWith("bytes " + from + "-"))) {
                    from = 0;
                }
                // The total is what is already on disk plus what this response carries. For
                // example, 5000 bytes on disk plus a 5000-byte body gives 10000.
                model.setTotal(from + response.body().contentLength());
                model.setSoFar(from);
                model.setStatus(TasksManagerModel.STATUS_DOWNLOADING);
                InputStream in = response.body().byteStream();
                // The file is appended to only when resuming; otherwise it is truncated.
                OutputStream out = new FileOutputStream(file, from > 0);
                try {
                    byte[] buffer = new byte[8192];
                    long lastPost = 0;
                    long speedStart = SystemClock.elapsedRealtime();
                    long speedBytes = 0;
                    int read;
                    // Status and run number are checked before every read, so a pause or a restart
                    // takes effect within one buffer.
                    while (model.getStatus() == TasksManagerModel.STATUS_DOWNLOADING && model.run == run && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        model.setSoFar(model.getSoFar() + read);
                        speedBytes += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - speedStart >= 1000) {
                            // Speed is in KB/s over the last interval of at least one second. For
                            // example, 2097152 bytes over 1000 ms gives 2048.
                            model.setSpeed((int) (speedBytes * 1000 / (now - speedStart) / 1024));
                            speedStart = now;
                            speedBytes = 0;
                            manager.post(model, new TasksManager.Callback() {
                                @Override
                                public void call(ApklDownloadListener listener) {
                                    listener.onSpeedChanged(model, model.getSpeed(), (int) model.getTotal());
                                }
                            });
                        }
                        // Progress is posted at most once every 100 ms. Because lastPost starts at
                        // 0, the first read posts at once.
                        if (now - lastPost >= 100) {
                            lastPost = now;
                            postProgress(model);
                        }
                    }
                } finally {
                    out.close();
                }
            }
            // The loop also ends when the data runs out. This check tells a complete download
            // apart from a pause or a newer run.
            if (model.getStatus() != TasksManagerModel.STATUS_DOWNLOADING || model.run != run) {
                // Paused or deleted meanwhile: what is on disk stays for a resume.
                return;
            }
            // A final progress post shows the full size even if the last post inside the loop was
            // throttled.
            postProgress(model);
            finish(model, file);
        } catch (final IOException e) {
            // An error from a worker that was paused, deleted or replaced by a newer run is
            // dropped, so it cannot turn that task's status into ERROR.
            if (model.run != run || model.getStatus() != TasksManagerModel.STATUS_PENDING && model.getStatus() != TasksManagerModel.STATUS_DOWNLOADING) {
                return;
            }
            // The partial file is kept. A later tap goes through handleDownClick's default branch
            // to onResult and resumes from it.
            model.setStatus(TasksManagerModel.STATUS_ERROR);
            manager.save();
            manager.post(model, new TasksManager.Callback() {
                @Override
                public void call(ApklDownloadListener listener) {
                    listener.onError2(model, e);
                }
            });
        }
    }

    private static void postProgress(final TasksManagerModel model) {
        TasksManager.getInstance().post(model, new TasksManager.Callback() {
            @Override
            public void call(ApklDownloadListener listener) {
                listener.onProgress(model, (int) model.getSoFar(), (int) model.getTotal());
            }
        });
    }

    /** Marks the task done, reads the package name from the file and hands it to the installer. */
    private static void finish(final TasksManagerModel model, final File file) {
        final TasksManager manager = TasksManager.getInstance();
        final Context context = manager.context();
        // The package name is read from the downloaded file so that handleDownClick can later
        // check whether it is installed. If the file cannot be parsed, the previous name is kept.
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive != null) {
            model.setPackageName(archive.packageName);
        }
        model.setSpeed(0);
        model.setStatus(TasksManagerModel.STATUS_COMPLETED);
        manager.save();
        manager.post(model, new TasksManager.Callback() {
            @Override
            public void call(ApklDownloadListener listener) {
                // Views learn that the task is COMPLETED through onPending.
                listener.onPending(model);
            }
        });
        // The installer is started on the main thread, while this method runs on the pool thread.
        manager.runOnMain(new Runnable() {
            @Override
            public void run() {
                install(context, file);
            }
        });
    }

    /** Hands the package to the system installer. */
    public static void install(Context context, File file) {
        // The authority must match a FileProvider declared as the app's package name plus
        // ".fileprovider", and the file must lie under a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows the start from a non-activity context. The read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    static boolean isMobileNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Any connected network other than Wi-Fi counts as mobile. With no active network the
        // method returns false, so being offline never triggers the warning.
        return info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI;
    }
}
