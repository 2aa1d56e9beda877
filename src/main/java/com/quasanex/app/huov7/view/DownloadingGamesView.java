/*
 * refresh rebuilds the children from the TasksManager task list on each call and leaves out
 * completed tasks. Callers get the number of rows shown, so they can hide or show the list by that
 * count.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * The games still downloading (or paused), one NewDownloadingGameView each.
 */
public class DownloadingGamesView extends LinearLayout {

    public DownloadingGamesView(Context context) {
        this(context, null);
    }

    public DownloadingGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Lists the unfinished tasks again; returns how many there are. */
    public int refresh() {
        // Old rows are removed first, so repeated calls never stack duplicate rows.
        removeAllViews();
        for (TasksManagerModel task : TasksManager.getInstance().getTaskList()) {
            if (task.getStatus() != TasksManagerModel.STATUS_COMPLETED) {
                NewDownloadingGameView row = new NewDownloadingGameView(getContext());
                row.setModel(task);
                addView(row);
            }
        }
        // The count is 0 when the task list is empty or every task has completed.
        return getChildCount();
    }
}
