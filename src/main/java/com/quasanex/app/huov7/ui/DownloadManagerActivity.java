/*
 * Shows the download tasks held by TasksManager in two lists and offers bulk actions on them.
 * refreshList runs on every onResume: it refreshes the manager's tasks and splits them into
 * unfinished ones and completed ones not yet installed. The two adapters show these lists, and the
 * pause-all and install-all buttons walk the same lists. Both adapters are released in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DownloadingListAdapterNew;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理：正在下载的游戏（可全部暂停）、已下载未安装的游戏（可全部安装）；“管理”打开游戏管理。
 */
public class DownloadManagerActivity extends ImmerseActivity implements DownloadingListAdapterNew.SelectListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_typeName)
    TextView tvTypeName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.cur_hot_rcy_Game)
    RecyclerView curHotRcyGame;
    @BindView(R.id.activity_down_load_manager)
    LinearLayout activityDownLoadManager;
    @BindView(R.id.recy_downing)
    RecyclerView recyDowning;
    @BindView(R.id.recy_unInstall)
    RecyclerView recyUnInstall;
    @BindView(R.id.tv_uninstall_count)
    TextView tvUninstallCount;
    @BindView(R.id.tv_all_pause)
    TextView tvAllPause;
    @BindView(R.id.tv_all_install)
    TextView tvAllInstall;
    @BindView(R.id.ll_like_game)
    LinearLayout llLikeGame;

    /**
     * Every task not yet completed, whatever its other state; refilled by refreshList.
     */
    private final List<TasksManagerModel> downingTasks = new ArrayList<>();
    /**
     * Completed tasks whose status text reads 安装; refilled by refreshList.
     */
    private final List<TasksManagerModel> unInstallTasks = new ArrayList<>();
    private DownloadingListAdapterNew downingAdapter;
    private DownloadingListAdapterNew unInstallAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ButterKnife.bind(this);
        tvTitleName.setText("下载管理");
        downingAdapter = new DownloadingListAdapterNew(downingTasks, this, 0);
        recyDowning.setLayoutManager(new LinearLayoutManager(this));
        recyDowning.setAdapter(downingAdapter);
        // Same adapter class and mode as the downloading list; only the list it gets differs.
        unInstallAdapter = new DownloadingListAdapterNew(unInstallTasks, this, 0);
        recyUnInstall.setLayoutManager(new LinearLayoutManager(this));
        recyUnInstall.setAdapter(unInstallAdapter);
        llLikeGame.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    protected void onDestroy() {
        // The two adapters are created once in onCreate, so they are released once here, before
        // super.onDestroy.
        downingAdapter.release();
        unInstallAdapter.release();
        super.onDestroy();
    }

    /** Splits the tasks into running/paused ones and downloaded ones not yet installed. */
    public void refreshList() {
        downingTasks.clear();
        unInstallTasks.clear();
        TasksManager manager = TasksManager.getInstance();
        // Refreshed before reading, so each resume sorts the tasks' current states.
        manager.refreshTasks();
        for (TasksManagerModel task : manager.getTaskList()) {
            // Every task that is not completed lands in the first list. A completed task lands in
            // the second only when its status text is 安装, so completed games with any other text
            // appear in neither.
            if (task.getStatus() != TasksManagerModel.STATUS_COMPLETED) {
                downingTasks.add(task);
            } else if ("安装".equals(manager.getDownStatusText(task.getGameId()))) {
                unInstallTasks.add(task);
            }
        }
        downingAdapter.notifyDataSetChanged();
        unInstallAdapter.notifyDataSetChanged();
        // Counts the second list after the split, so the number matches the rows shown.
        tvUninstallCount.setText("待安装(" + unInstallTasks.size() + ")");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_more, R.id.tv_all_pause, R.id.tv_all_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // 管理 opens DownloadManagerActivityV3.
                startActivity(new Intent(this, DownloadManagerActivityV3.class));
                break;
            case R.id.tv_all_pause:
                for (TasksManagerModel task : downingTasks) {
                    // Only pending or downloading tasks are paused; tasks in other states in the
                    // same list are left as they are.
                    if (task.getStatus() == TasksManagerModel.STATUS_PENDING || task.getStatus() == TasksManagerModel.STATUS_DOWNLOADING) {
                        DownloadHelper.pause(task);
                    }
                }
                break;
            case R.id.tv_all_install:
                for (TasksManagerModel task : unInstallTasks) {
                    // Starts one install per listed task, in list order. The lists are not rebuilt
                    // until the next onResume.
                    DownloadHelper.install(this, TasksManager.getInstance().getFile(task));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectChanged(boolean isSelectAll) {
    }
}
