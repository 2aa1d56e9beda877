/*
 * Fills a RecyclerView with a fixed count of NewListGameItem rows that carry no data, plus an
 * optional split-line header at position 0. With both flags at their initial false, it shows three
 * item rows. Binding sets only each row's first-item flag and its one-based rank from its
 * position.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.NewListGameItem;
import com.liang530.views.refresh.mvc.IDataAdapter;

public class GameListAdapter extends RecyclerView.Adapter implements IDataAdapter{

    /**
     * When true, position 0 is the split line, and the item rows shift down one place, which both
     * getItemCount and onBindViewHolder account for.
     */
    private boolean hasHeader = false;

    /**
     * Passed to every item row together with its one-based rank.
     */
    private boolean hotRank = false;

    @Override
    public int getItemCount() {
        // The count comes from no data: three item rows, plus one row for the header.
        return hasHeader ? 4 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the split-line header and type 1 is an item row; onCreateViewHolder branches
        // on these same values.
        if (hasHeader && position == 0) {
            // 这里返回0，在onCreateViewHolder方法中创建分割线viewholder
            return 0;
        } else {
            // 这里返回1，在onCreateViewHolder方法中创建itemviewholder
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Turns an adapter position into an item index: with a header, position 1 becomes
            // index 0.
            int position2 = position - (hasHeader ? 1 : 0);
            // Only the first item row, index 0, gets false.
            boolean noheader = position2 != 0;
            itemHolder.item.setNotFirstItem(noheader);
            // The rank is one-based, so index 2 gets rank 3.
            itemHolder.item.setIsHotRank(hotRank, position2 + 1);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemViewHolder(new NewListGameItem(parent.getContext(), 0));
        } else {
            return new SplitViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_split_line, parent, false));
        }
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void notifyDataChanged(Object data, boolean isRefresh) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    static class SplitViewHolder extends RecyclerView.ViewHolder{

        SplitViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        NewListGameItem item;

        ItemViewHolder(NewListGameItem itemView) {
            super(itemView);
            item = itemView;
        }
    }
}
