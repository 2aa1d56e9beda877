/*
 * Binds saved search-history entries to the same item_count_search row used for live results,
 * showing the game name and icon, and routes taps on ll_parent through the adapter's child-click
 * listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.util.List;

public class CountSearchHistoryAdapter extends BaseQuickAdapter<MainActivity.SearchGameBean, BaseViewHolder> {

    public CountSearchHistoryAdapter(Context context, List<MainActivity.SearchGameBean> entities) {
        super(R.layout.item_count_search, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainActivity.SearchGameBean bean) {

        holder.setText(R.id.tv_name, bean.getGameName());
        holder.addOnClickListener(R.id.ll_parent);
        ImageView imageView = holder.getView(R.id.iv_pic);
        // The history entry's icon comes from getIcon2, with nut_logo as the placeholder.
        GlideDisplay.loadImageWithPlaceholder(imageView, bean.getIcon2(), R.mipmap.nut_logo);
    }
}
