/*
 * Binds each hot type's name into an item_search_hot row and leaves the click handling to whoever
 * sets the item-child listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HotTypeBean;

import java.util.List;

/**
 * The hot game types of the search popup; a tap on a name goes to the item-child listener.
 */
public class SearchHotAdapter extends BaseQuickAdapter<HotTypeBean.DataBean.ListBean, BaseViewHolder> {

    public SearchHotAdapter(Context context, List<HotTypeBean.DataBean.ListBean> entities) {
        super(R.layout.item_search_hot, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotTypeBean.DataBean.ListBean bean) {
        holder.setText(R.id.tv_game_name, bean.getTypename());
        // Registers the name view's id, so taps on it reach the OnItemChildClickListener with this
        // row's position.
        holder.addOnClickListener(R.id.tv_game_name);
    }
}
