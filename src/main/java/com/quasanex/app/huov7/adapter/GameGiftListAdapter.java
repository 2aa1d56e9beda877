package com.quasanex.app.huov7.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.view.ListGameGiftItem;

/**
 * A fixed-size adapter whose rows are ListGameGiftItem views built in code, with nothing bound per
 * position.
 */
public class GameGiftListAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // Always three rows, whatever data exists.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ListGameGiftItem(parent.getContext()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(ListGameGiftItem itemView) {
            super(itemView);
        }
    }
}
