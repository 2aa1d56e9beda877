/*
 * Shows a list of GiftListItem objects in a RecyclerView: onCreateViewHolder builds a
 * ListGameGiftItem view in code for each row, and onBindViewHolder hands that view the gift at the
 * row's position.
 */
package com.quasanex.app.huov7.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.view.ListGameGiftItem;

import java.util.List;

/**
 * The rows of a gift list, one ListGameGiftItem view built in code per gift.
 */
public class GameGiftListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, not a copy, so the caller's later changes
     * show up only after the adapter is notified.
     */
    private final List<GiftListItem> gifts;

    public GameGiftListAdapter(List<GiftListItem> gifts) {
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListGameGiftItem) holder.itemView).setGiftItem(gifts.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated here; onBindViewHolder relies on itemView being this
        // ListGameGiftItem when it casts it back.
        return new ViewHolder(new ListGameGiftItem(parent.getContext()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(ListGameGiftItem itemView) {
            super(itemView);
        }
    }
}
