/*
 * Lists the current download tasks from the TasksManager singleton and lets the user switch into
 * an edit mode to select and delete them. The fragment passes one list instance to the adapter and
 * refreshes it in place, clearing and refilling it from the manager before notifying the adapter.
 * The adapter reports selection changes through onSelectChanged, and the delete button opens a
 * confirm dialog whose onConfirm performs the deletion. EventBus install-success events also
 * refill the list, and the subscription lives only between onCreateViewLazy and onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.DownloadingListAdapterNew;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.ui.dialog.DownloadingDeleteDialog;
import com.quasanex.app.huov7.view.LoadStatusbkWhiteView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingFragment extends AutoLazyFragment implements DownloadingListAdapterNew.SelectListener, DownloadingDeleteDialog.ConfirmDialogListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;
    @BindView(R.id.loading_view)
    LoadStatusbkWhiteView loading_view;

    private DownloadingListAdapterNew adapter;
    /**
     * Handed to the adapter once in initViews and never reassigned; every refresh mutates this
     * same instance.
     */
    private List<TasksManagerModel> tasks = new ArrayList<>();
    private DownloadingDeleteDialog deleteDialog;
    /**
     * Read back from the arguments in initViews and passed to the adapter; stays 0 when no
     * arguments exist.
     */
    private int fromPage = 0;

    /**
     * The value goes into the argument bundle so it survives fragment re-creation, and initViews
     * reads it back under the same key.
     */
    public static DownloadingFragment newInstance(int fromPage) {
        DownloadingFragment fragment = new DownloadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_list);
        // Paired with the unregister in onDestroyViewLazy, so install events reach the fragment
        // only while its views exist; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onConfirm() {
        //删除
        refreshAfterDelete();
    }

    @Override
    public void cancel() {
        // The dialog exists only after a delete click with at least one selection, so cancel
        // before that does nothing.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reloadTasks();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
        // The adapter is built in initViews from onCreateViewLazy, so this relies on the view
        // having been created first.
        adapter.release();
    }

    /**
     * 刷新数据
     */
    public void reloadTasks() {
        // Changing adapter data while the RecyclerView is laying out is not allowed, so the whole
        // refresh is skipped and not retried later.
        if (recyclerView.isComputingLayout()) {
            return;
        }
        tasks.clear();
        tasks.addAll(TasksManager.getInstance().getTaskList());
        adapter.notifyDataSetChanged();
        // An empty task list switches the loading view to its empty-state message; any non-empty
        // list shows the content.
        if (tasks.size() > 0) {
            loading_view.showContentView();
        } else {
            loading_view.showFailWithMessage("空空如也，赶快去下载吧");
        }
    }

    /**
     * 刷新数据
     */
    private void refreshAfterDelete() {
        adapter.deleteSelected();
        updateEditMenu();
    }

    /**
     * 设置状态
     */
    public void updateEditMenu() {
        // The adapter first recomputes its selection state, then the bottom menu is shown only
        // while edit mode is on.
        adapter.refreshSelectState();
        if (adapter.isEditMode()) {
            llEditMenu.setVisibility(View.VISIBLE);
        } else {
            adapter.getItemCount();
            llEditMenu.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                selectAll();
                break;
            case R.id.tv_delete:
                // Deleting needs at least one selected item; with zero selected only a toast
                // appears and no dialog is made.
                if (adapter.getSelectedCount() == 0) {
                    AileApplication.showToast(mContext, "请选择要删除的游戏");
                } else {
                    // A new dialog is made per click and kept so cancel can dismiss the latest
                    // one; confirming reaches onConfirm, which deletes the selection and updates
                    // the menu.
                    deleteDialog = new DownloadingDeleteDialog();
                    deleteDialog.showDelete(mContext, this);
                }
                break;
        }
    }

    /** Turns the edit mode (check boxes and the select-all/delete menu) on or off. */
    public void toggleEditMode() {
        adapter.setEditMode(!adapter.isEditMode());
        updateEditMenu();
    }

    private void selectAll() {
        adapter.toggleSelectAll();
    }

    /**
     * 初始化View
     */
    private void initViews() {

        loading_view.showLoadingView();
        // Arguments are absent when the fragment was built without newInstance, and fromPage then
        // keeps its default 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromPage = bundle.getInt("fromPage", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list does not take part in nested scrolling, so it does not pass scroll gestures on
        // to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DownloadingListAdapterNew(tasks, this, fromPage);
        recyclerView.setAdapter(adapter);
        // The loading view's retry action repeats the same reload used for the first load.
        loading_view.setOnLoadRefreshListener(new LoadStatusbkWhiteView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                reloadTasks();
            }
        });
        // Fills the list right after setup; onLazyLoad calls reloadTasks again when the fragment
        // is lazily loaded.
        reloadTasks();
    }

    @Override
    public void onSelectChanged(boolean isSelectAll) {
        // True means every item is selected, so the button offers the inverse action with the
        // checked icon; otherwise it offers select-all with the unchecked icon.
        if (isSelectAll) {
            tvSelectAll.setText("反选");
            Drawable dr = mContext.getResources().getDrawable(R.mipmap.yes);
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
            // bounds, so the drawable's minimum size is set as its bounds.
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvSelectAll.setCompoundDrawables(dr, null, null, null);
        } else {
            tvSelectAll.setText("全选");
            Drawable dr = mContext.getResources().getDrawable(R.mipmap.no);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvSelectAll.setCompoundDrawables(dr, null, null, null);
        }
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent downInstallSuccessEvent) {
        // Same refill as reloadTasks but without the layout guard or the empty-state switch, so
        // the loading view keeps whatever state it already had.
        tasks.clear();
        tasks.addAll(TasksManager.getInstance().getTaskList());
        adapter.notifyDataSetChanged();
    }
}
