/*
 * Shows a list of games, one NewListGameTypeFreshItem per GameBean, at the same index in gameList.
 * getItemViewType returns viewTypeList for every position, so onCreateViewHolder always takes the
 * list branch and TitleViewHolder is never created.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameTypeFreshItem;

import java.util.List;

public class InstallRefreshListAdapter extends RecyclerView.Adapter {
    private List<GameBean> gameList;
    private int viewTypeTitle = 0;
    private int viewTypeList = 1;

    public InstallRefreshListAdapter(List<GameBean> gameList, String tab) {
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        // Reads the list that was passed in, not a copy, so after the caller changes it the
        // adapter must be notified.
        return gameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both paths return viewTypeList, so position 0 gets no special row.
        if (position == 0) {
            return viewTypeList;
        }
        return viewTypeList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position, which gives the same value as the holder's type
        // because every position maps to viewTypeList.
        int viewType = getItemViewType(position);
        if (viewType == viewTypeList) {
            GameBean gameBean = gameList.get(position);
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            // The divider line is switched on for every row on each bind.
            listViewHolder.gameItem.setLineVisible(true);
            listViewHolder.gameItem.setGameBean(gameBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTitle) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_download, parent, false));
        } else {
            // The row view is built in code rather than inflated, and 0 is passed as its second
            // constructor argument.
            return new ListViewHolder(new NewListGameTypeFreshItem(parent.getContext(),0));
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {

        NewListGameTypeFreshItem gameItem;

        ListViewHolder(NewListGameTypeFreshItem itemView) {
            super(itemView);
            gameItem = itemView;
        }
    }

}
