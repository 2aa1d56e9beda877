/*
 * Binds a topic's title, description, publish time and picture into a cached holder. It hides or
 * shows the description and time by showDesc, and sets a click that opens SpecialDetailActivity
 * with the bound topic.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.ui.SpecialDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A topic row: its picture and title, and with showDesc (the topic list) also its description and
 * date. A tap opens the topic.
 */
public class SpecialItemViewProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBean, SpecialItemViewProvider.ViewHolder> {
    /**
     * Fixed per provider, so within one list either every row shows description and date or none
     * does.
     */
    private final boolean showDesc;

    public SpecialItemViewProvider(boolean showDesc) {
        this.showDesc = showDesc;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_special, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SpecialListBean.DataBean.ListBean special) {
        holder.tvTitle.setText(special.getTitle());
        // Text is set even when it will be hidden; only visibility depends on showDesc.
        holder.tvDesc.setText(special.getDescription());
        holder.tvTime.setText(special.getPublishtime());
        // Visibility is set on every bind. GONE also removes the space, so the row shrinks to
        // picture and title.
        holder.tvDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        holder.tvTime.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        // gg is shown while the picture loads.
        GlideDisplay.loadImageWithPlaceholder(holder.ivPic, special.getImage(), R.mipmap.gg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound topic object itself, not just an id.
                SpecialDetailActivity.start(v.getContext(), special, 0);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvTitle;
        final TextView tvDesc;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
