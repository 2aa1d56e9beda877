/*
 * Renders a plain String item as a single title row. onCreateViewHolder inflates
 * item_compensate_detail_title and the holder caches its tv_title, so binding only sets the text.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;

import me.drakeet.multitype.ItemViewProvider;

/** The title of a group of compensation tiers ("停服游戏消费X元"), or the "none" line, in CompensateGameDetailActivity. */
public class CompensateDetailListTitileViewProvider extends ItemViewProvider<String, CompensateDetailListTitileViewProvider.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_compensate_detail_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String title) {
        holder.tvTitle.setText(title);
    }

    /**
     * Looks up the TextView once per inflated row, so recycled rows skip findViewById on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
