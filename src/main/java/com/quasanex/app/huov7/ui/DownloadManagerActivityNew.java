/*
 * Shows two groups of downloads: a summary view that opens the full downloading screen, and a list
 * of the tasks TasksManager reports as completed, which can be edited, selected and deleted. The
 * completed list is rebuilt from TasksManager on every resume, so deletions or finished downloads
 * from the other screen show up when the user comes back. The adapter owns the edit and selection
 * state. This activity only mirrors that state in the edit menu's visibility and, through the
 * SelectListener callback, in the select-all label.
 */
package com.quasanex.app.huov7.ui;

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
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.dialog.DownloadingDeleteDialog;
import com.quasanex.app.huov7.view.DownloadingGamesView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理：正在下载的游戏（点击进入下载中列表）和已下载完成的游戏（可编辑删除）。
 */
public class DownloadManagerActivityNew extends ImmerseActivity implements DownloadingListAdapterNew.SelectListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.downloading_games)
    DownloadingGamesView downloadingGames;
    @BindView(R.id.rcy_download_complite)
    RecyclerView rcyDownloadComplite;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;
    @BindView(R.id.activity_down_load_manager)
    LinearLayout activityDownLoadManager;

    /**
     * Backing list handed to the adapter in onCreate; refresh clears and refills this same
     * instance, so it must not be reassigned.
     */
    private final List<TasksManagerModel> completed = new ArrayList<>();
    private DownloadingListAdapterNew adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager_new);
        ButterKnife.bind(this);
        tvTitleName.setText("下载管理");
        // The activity passes itself as the SelectListener, so selection changes arrive in
        // onSelectChanged.
        adapter = new DownloadingListAdapterNew(completed, this, 0);
        rcyDownloadComplite.setLayoutManager(new LinearLayoutManager(this));
        rcyDownloadComplite.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate covers both the first display and every return
        // from DownloadingManagerActivity.
        refresh();
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        super.onDestroy();
    }

    private void refresh() {
        downloadingGames.refresh();
        completed.clear();
        // Keeps only tasks whose status equals STATUS_COMPLETED; with no tasks in TasksManager the
        // list stays empty.
        for (TasksManagerModel task : TasksManager.getInstance().getTaskList()) {
            if (task.getStatus() == TasksManagerModel.STATUS_COMPLETED) {
                completed.add(task);
            }
        }
        // Runs after the list is refilled so the adapter can update its selection state for the
        // new contents; the edit menu is then synced with the adapter's edit mode.
        adapter.refreshSelectState();
        llEditMenu.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_edit, R.id.tv_edit, R.id.downloading_games, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.downloading_games:
                startActivity(new Intent(this, DownloadingManagerActivity.class));
                break;
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Either edit control flips the adapter's edit mode, and the menu with select-all
                // and delete is shown only while edit mode is on.
                adapter.setEditMode(!adapter.isEditMode());
                llEditMenu.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_select_all:
                adapter.toggleSelectAll();
                break;
            case R.id.tv_delete:
                // With nothing selected, a toast asks the user to choose games and no dialog
                // opens.
                if (adapter.getSelectedCount() == 0) {
                    AileApplication.showToast(this, "请选择要删除的游戏");
                    return;
                }
                new DownloadingDeleteDialog().showDelete(this, new DownloadingDeleteDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Deletion happens only on confirm; refresh then rebuilds the list from
                        // TasksManager instead of relying on the adapter's own removal.
                        adapter.deleteSelected();
                        refresh();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onSelectChanged(boolean isSelectAll) {
        // The label offers 反选 while everything is selected and 全选 otherwise.
        tvSelectAll.setText(isSelectAll ? "反选" : "全选");
    }
}
