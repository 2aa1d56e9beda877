/*
 * Lists games matching a search as rows showing the name and icon. The icon loads through
 * GlideDisplay with nut_logo as the placeholder, and taps on ll_parent go to the adapter's
 * child-click listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.util.List;

public class CountSearchAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public CountSearchAdapter(Context context, List<GameBean> entities) {
        super(R.layout.item_count_search, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameBean bean) {

        holder.setText(R.id.tv_name, bean.getGamename());
        // The host gets the position of the tap and looks up the GameBean itself.
        holder.addOnClickListener(R.id.ll_parent);

        ImageView imageView = holder.getView(R.id.iv_pic);
        GlideDisplay.loadImageWithPlaceholder(imageView, bean.getIcon(), R.mipmap.nut_logo);
    }
}
