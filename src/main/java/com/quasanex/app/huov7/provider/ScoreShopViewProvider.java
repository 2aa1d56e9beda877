/*
 * Binds one Goods into a holder that caches four views: the picture through GlideDisplay, the
 * name, the points price and the remaining stock. It then sets a click listener that opens
 * ScoreGoodsDetailActivityYY.start3 with the bound goods.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.JiFenDuihuanTypeBean;
import com.quasanex.app.huov7.ui.ScoreGoodsDetailActivityYY;
import com.quasanex.app.huov7.util.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One goods row of a points-shop category: picture, name, points price and stock. A tap opens the
 * goods detail with the goods itself.
 */
public class ScoreShopViewProvider extends ItemViewProvider<Goods, ScoreShopViewProvider.ViewHolder> {

    /**
     * Category handed in by the creator and kept for the provider's life.
     */
    private final JiFenDuihuanTypeBean.Sub_category subCategory;

    public ScoreShopViewProvider(JiFenDuihuanTypeBean.Sub_category subCategory) {
        this.subCategory = subCategory;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_score_shop, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Goods goods) {
        GlideDisplay.loadImage(holder.ivGoods, goods.getOriginal_img());
        holder.tvName.setText(goods.getGoodsname());
        // The cast drops any fraction before %s prints it: an integral of 99.9 shows as "99积分",
        // and 100.0 shows as "100积分" rather than "100.0积分".
        holder.tvIntegral.setText(String.format("%s积分", (int) goods.getIntegral()));
        // %d requires getRemain to return an integer type; 5 shows as "剩余5".
        holder.tvRemain.setText(String.format("剩余%d", goods.getRemain()));
        // The listener captures the goods bound now; a recycled row gets a new listener on its
        // next bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreGoodsDetailActivityYY.start3(v.getContext(), goods);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvName;
        TextView tvIntegral;
        TextView tvRemain;

        ViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIntegral = itemView.findViewById(R.id.tv_integral);
            tvRemain = itemView.findViewById(R.id.tv_remain);
        }
    }
}
