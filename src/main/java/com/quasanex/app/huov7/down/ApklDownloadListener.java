/*
 * Callback contract for one game's download task: the download side reports start, completion,
 * resume-or-new decisions, errors, progress, speed and status changes, and removal. Each per-task
 * callback carries the TasksManagerModel and its download id.
 */
package com.quasanex.app.huov7.down;

public interface ApklDownloadListener<T> {
    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载完成（已安装时显示打开）
     * @param model
     */
    void onPending(TasksManagerModel model);

    /**
     * 点击下载的结果：继续下载 model（为 null 时新建任务）
     *
     * @param model
     * @param isNew 当前为移动网络，需先提示
     */
    void onResult(final TasksManagerModel model, boolean isNew);

    /**
     * 错误
     *
     * @param model
     * @param e
     */
    void onError2(final TasksManagerModel model, Throwable e);

    void onProgress(final TasksManagerModel model, final int downloadId, int downloadSpeed);

    void onSpeedChanged(final TasksManagerModel model, final int downloadId, int downloadSpeed);

    /**
     * Reports the task's new download status as an int code, with the same model and download id
     * as the progress callbacks.
     */
    void onStatusChanged(final TasksManagerModel model,final int downloadId, final int downloadStatus);

    void delete();
}
