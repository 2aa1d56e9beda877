/*
 * Shows a game's ranking categories as named tabs. Taps on each name go through the adapter's
 * child-click listener, and only the first tab shows its view_line.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

public class GameDetaiRankTypeAdapter extends BaseQuickAdapter<GameBean.TyperankBean, BaseViewHolder> {


    public GameDetaiRankTypeAdapter(Context context, List<GameBean.TyperankBean> entities) {
        super(R.layout.layout_game_detail_rank_type_view, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameBean.TyperankBean bean) {

        holder.setText(R.id.tv_type_rank, bean.getName());
        holder.addOnClickListener(R.id.tv_type_rank);
        View view_line = holder.getView(R.id.view_line);


        // Visibility is set in both branches, so a recycled tab does not keep the line of position
        // 0.
        if (holder.getLayoutPosition() == 0) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }


    }
}
