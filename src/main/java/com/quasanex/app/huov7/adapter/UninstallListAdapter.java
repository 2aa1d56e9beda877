/*
 * Shows a list of GameBean entries, each in an UnInstallListItem view built in code with the
 * adapter's label and mode. getItemViewType gives the item type at every position, so
 * onCreateViewHolder makes a ListViewHolder for each row. onBindViewHolder then hands each
 * GameBean to that row's view.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.UnInstallListItem;

import java.util.List;

public class UninstallListAdapter extends RecyclerView.Adapter {
    private List<GameBean> games;
    private int titleViewType = 0;
    private int itemViewType = 1;
    /**
     * The constructor overwrites this default with its label argument.
     */
    private String label = "卸载";
    private int mode = 0;

    public UninstallListAdapter(List<GameBean> games, String label, int mode) {
        this.label = label;
        this.games = games;
        this.mode = mode;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return itemViewType, so position 0 does not get a separate title type.
        if (position == 0) {
            return itemViewType;
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // Counts only the games, with no extra row for a title.
        return games.size();
    }


    static class ListViewHolder extends RecyclerView.ViewHolder {
        UnInstallListItem item;

        ListViewHolder(UnInstallListItem itemView) {
            super(itemView);
            this.item = itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is true for every position given getItemViewType, so the cast matches the
        // ListViewHolder that onCreateViewHolder returned.
        if (getItemViewType(position) == itemViewType) {
            GameBean bean = games.get(position);
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            listViewHolder.item.setModel(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleViewType) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_download, parent, false));

        } else {
            // Builds the row view in code from the label and mode instead of inflating a layout,
            // and sets no layout params here.
            return new ListViewHolder(new UnInstallListItem(parent.getContext(), label, mode));
        }
    }

}
