/*
 * Implements every download callback as an empty method, so a subclass overrides only what it
 * displays. onResult is the one exception: by default it carries on with an existing task and
 * ignores a tap that has no task.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that follows a game's download: registered with TasksManager, it gets the
 * ApklDownloadListener callbacks on the main thread. Each row overrides the ones it shows.
 */
public abstract class BaseDownView extends FrameLayout implements ApklDownloadListener {

    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPending(TasksManagerModel model) {
    }

    /** Without a row of its own: an existing task goes on. */
    @Override
    public void onResult(TasksManagerModel model, boolean isNew) {
        // A null model means there is no task yet, so this default starts nothing. The
        // mobile-network flag is not consulted here, so no warning is shown.
        if (model != null) {
            // startDownload returns at once if the task is already pending or downloading.
            DownloadHelper.startDownload(model);
        }
    }

    @Override
    public void onError2(TasksManagerModel model, Throwable e) {
    }

    @Override
    public void onProgress(TasksManagerModel model, int downloadId, int downloadSpeed) {
    }

    @Override
    public void onSpeedChanged(TasksManagerModel model, int downloadId, int downloadSpeed) {
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int downloadId, int downloadStatus) {
    }

    @Override
    public void delete() {
    }
}
