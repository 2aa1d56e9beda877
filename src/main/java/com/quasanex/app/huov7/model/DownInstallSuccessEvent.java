/*
 * Event object carrying the download task model of the installed game.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * Posted when a downloaded game has been installed; download lists reload on it.
 */
public class DownInstallSuccessEvent {
    /**
     * Public and not final, so any receiver can read or replace it. The constructor stores the
     * reference as given.
     */
    public TasksManagerModel model;

    public DownInstallSuccessEvent(TasksManagerModel model) {
        this.model = model;
    }
}
