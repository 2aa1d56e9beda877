/*
 * Selection is kept by game id rather than by position, so it survives rows moving or being
 * removed. Every change ends with a rebind and an onSelectChanged call telling the owner whether
 * all rows are selected. The tasks list belongs to the caller: deleteSelected removes from it
 * directly, and refreshSelectState is for after the caller changed it.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.view.DownloadingListGengxinItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The download tasks, one DownloadingListGengxinItem each. In edit mode each row shows a check
 * box, a tap selects it, and the selected tasks can be deleted together.
 */
public class DownloadingListAdapterNew extends RecyclerView.Adapter<DownloadingListAdapterNew.ViewHolder> {
    private final List<TasksManagerModel> tasks;
    private final SelectListener listener;
    private final Set<String> selected = new HashSet<>();
    /**
     * Keyed by row view: a recycled row rebound to another game overwrites its entry, so release
     * unregisters only the game each view shows last.
     */
    private final Map<DownloadingListGengxinItem, String> boundRows = new HashMap<>();
    private boolean editMode;

    public DownloadingListAdapterNew(List<TasksManagerModel> tasks, SelectListener listener, int fromPage) {
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new DownloadingListGengxinItem(parent.getContext(), null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TasksManagerModel task = tasks.get(position);
        final DownloadingListGengxinItem item = holder.item;
        item.setModel(task);
        item.tvDownStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadHelper.handleDownClick(task.getGameId(), item);
            }
        });
        boundRows.put(item, task.getGameId());
        // Visibility and check state are set on every bind, so a recycled row never keeps another
        // task's box.
        item.findViewById(R.id.iv_check).setVisibility(editMode ? View.VISIBLE : View.GONE);
        item.setCheck(selected.contains(task.getGameId()));
        // Outside edit mode the row listener is removed, so row taps do nothing here.
        item.setOnClickListener(editMode ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was not selected, so one tap toggles: a
                // selected id is dropped and any other is added.
                if (!selected.remove(task.getGameId())) {
                    selected.add(task.getGameId());
                }
                notifyDataSetChanged();
                listener.onSelectChanged(isAllSelected());
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Entering or leaving edit mode always starts with nothing selected, so the owner is told
     * false.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected.clear();
        notifyDataSetChanged();
        listener.onSelectChanged(false);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    private boolean isAllSelected() {
        // An empty list never counts as all selected; 0 tasks with 0 selected gives false.
        return !tasks.isEmpty() && selected.size() == tasks.size();
    }

    public void toggleSelectAll() {
        // When everything is selected, the tap clears the selection; otherwise it selects every
        // task. For example, 2 of 3 selected becomes 3 of 3.
        boolean selectAll = !isAllSelected();
        selected.clear();
        if (selectAll) {
            for (TasksManagerModel task : tasks) {
                selected.add(task.getGameId());
            }
        }
        notifyDataSetChanged();
        listener.onSelectChanged(selectAll);
    }

    /** Deletes the selected tasks with their files. */
    public void deleteSelected() {
        // Iterates over a copy because tasks changes inside the loop; removing from the list being
        // iterated would throw ConcurrentModificationException.
        for (TasksManagerModel task : new ArrayList<>(tasks)) {
            if (selected.contains(task.getGameId())) {
                TasksManager.getInstance().deleteTask(task);
                tasks.remove(task);
            }
        }
        selected.clear();
        // Unlike the other changes, this does not call onSelectChanged. refreshSelectState does
        // that, and also ends edit mode when the list is now empty.
        notifyDataSetChanged();
    }

    /** Keeps the selection to the tasks still listed; edit mode ends with an empty list. */
    public void refreshSelectState() {
        Set<String> present = new HashSet<>();
        for (TasksManagerModel task : tasks) {
            present.add(task.getGameId());
        }
        // Drops the ids of tasks no longer listed; for example, selected {a, b} with tasks {b, c}
        // leaves {b}.
        selected.retainAll(present);
        if (tasks.isEmpty()) {
            editMode = false;
        }
        notifyDataSetChanged();
        listener.onSelectChanged(isAllSelected());
    }

    /** Takes the rows off TasksManager. */
    public void release() {
        for (Map.Entry<DownloadingListGengxinItem, String> row : boundRows.entrySet()) {
            // Each entry pairs a game id with the row view registered for it.
            TasksManager.getInstance().removeDownloadListener(row.getValue(), row.getKey());
        }
        boundRows.clear();
    }

    public interface SelectListener {
        void onSelectChanged(boolean isSelectAll);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DownloadingListGengxinItem item;

        ViewHolder(DownloadingListGengxinItem item) {
            super(item);
            this.item = item;
        }
    }
}
