package com.quasanex.app.huov7.down;

public interface ApklDownloadListener<T> {
    /**
     * 下载开始
     */
    void onStart();

    /**
     * 进入等待队列
     * @param model
     */
    void onPending(TasksManagerModel model);

    /**
     * 下载成功
     *
     * @param model
     * @param isNew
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

    void onStatusChanged(final TasksManagerModel model,final int downloadId, final int downloadStatus);

    void delete();
}
