/*
 * Supplies a RecyclerView row for an AdImage in a MultiTypeAdapter list. The row height is fixed
 * once, when the holder is created, from the screen width. Padding and bottom margin are applied
 * again on every bind from the item's flags, because holders are reused across items.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.view.AdImageView;
import com.liang530.utils.BaseAppUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 广告
 */

public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    /**
     * Passed to AdImageView.setAdImage on each bind; nothing in this class changes it from 0.
     */
    private int imageSource = 0;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_ad_image, parent, false);
        root.measure(0, 0);
        //图片高度按屏幕宽度的比例动态固定
        int height = (int) (BaseAppUtil.getDeviceWidth(parent.getContext()) * 0.41666666F);
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) root.getLayoutParams();
        // Inflating with a parent and attachToRoot false normally leaves params supplied by that
        // parent; the null branch falls back to full width with the computed height.
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        root.setLayoutParams(layoutParams);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdImage item) {

        holder.ivAd.setAdImage(item, imageSource);

        // Both branches set padding explicitly so a recycled holder doesn't keep the previous
        // item's padding: 12 dp left and right, none vertically.
        if(!item.isRequestPadding()) {
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            holder.itemView.setPadding(BaseAppUtil.dip2px(holder.itemView.getContext(), 12), 0, BaseAppUtil.dip2px(holder.itemView.getContext(), 12), 0);
        }

        // The cast assumes the row sits directly in a RecyclerView. The margin is rewritten on
        // every bind, 8 dp or 0, for the same recycling reason.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if(item.isRequestBottomMargin()) {
            layoutParams.bottomMargin = BaseAppUtil.dip2px(holder.itemView.getContext(), 8);
        } else {
            layoutParams.bottomMargin = BaseAppUtil.dip2px(holder.itemView.getContext(), 0);
        }

        // Setting the params again requests a new layout, so the changed margin takes effect.
        holder.itemView.setLayoutParams(layoutParams);


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ad)
        AdImageView ivAd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
