/*
 * Lists every task TasksManager holds, whatever its status, and lets the user switch to edit mode,
 * select tasks and delete them after a confirmation dialog. The list is loaded once in onCreate
 * and again after each confirmed deletion. Unlike the download manager screen, it is not reloaded
 * on resume. Edit and selection state live in the adapter, and this activity mirrors them in the
 * edit menu and the select-all label.
 */
package com.quasanex.app.huov7.ui;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中：所有下载任务，可编辑、全选并删除。
 */
public class DownloadingManagerActivity extends ImmerseActivity implements DownloadingListAdapterNew.SelectListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcy_downloading)
    RecyclerView rcyDownloading;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;

    /**
     * Same list instance given to the adapter; refreshDownloadList clears and refills it in place.
     */
    private final List<TasksManagerModel> tasks = new ArrayList<>();
    private DownloadingListAdapterNew adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading_manager);
        ButterKnife.bind(this);
        tvTitleName.setText("下载中");
        adapter = new DownloadingListAdapterNew(tasks, this, 0);
        rcyDownloading.setLayoutManager(new LinearLayoutManager(this));
        rcyDownloading.setAdapter(adapter);
        // Only the initial load; later changes in TasksManager appear only after a deletion here
        // or when the activity is created again.
        refreshDownloadList();
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        super.onDestroy();
    }

    public void refreshDownloadList() {
        tasks.clear();
        // Copies all tasks without filtering, so completed ones appear here too.
        tasks.addAll(TasksManager.getInstance().getTaskList());
        adapter.refreshSelectState();
        llEditMenu.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_edit, R.id.tv_edit, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Flipping edit mode and syncing the menu in the same step keeps the select-all
                // and delete controls visible exactly while the adapter is in edit mode.
                adapter.setEditMode(!adapter.isEditMode());
                llEditMenu.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_select_all:
                adapter.toggleSelectAll();
                break;
            case R.id.tv_delete:
                // An empty selection gives a toast and skips the dialog.
                if (adapter.getSelectedCount() == 0) {
                    AileApplication.showToast(this, "请选择要删除的游戏");
                    return;
                }
                new DownloadingDeleteDialog().showDelete(this, new DownloadingDeleteDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Removes the selected tasks through the adapter, then reloads from
                        // TasksManager so the list and selection state match what is left.
                        adapter.deleteSelected();
                        refreshDownloadList();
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
        // The text switches to 反选 when every task is selected and to 全选 otherwise.
        tvSelectAll.setText(isSelectAll ? "反选" : "全选");
    }
}
