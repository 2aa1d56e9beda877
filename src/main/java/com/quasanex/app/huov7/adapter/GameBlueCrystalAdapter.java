/*
 * Binds blue-crystal task entries to rows showing the game name, date, login time and icon, plus a
 * finished badge toggled by whether is_finish equals "0". Taps on ll_item are reported through the
 * adapter's child-click listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.BlueTaskResultBean;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class GameBlueCrystalAdapter extends BaseQuickAdapter<BlueTaskResultBean.ListBean, BaseViewHolder> {

    public GameBlueCrystalAdapter(Context context, List<BlueTaskResultBean.ListBean> entities) {
        super(R.layout.item_game_blue_crystal, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlueTaskResultBean.ListBean bean) {

        holder.setText(R.id.tv_game_name, bean.getGame_name());
        holder.setText(R.id.tv_game_date, bean.getDate());
        holder.setText(R.id.tv_book, bean.getLogin_time());
        holder.setGone(R.id.iv_yiwancheng, !bean.getIs_finish().equals("0"));
        holder.addOnClickListener(R.id.ll_item);

        RoundedImageView imageView = holder.getView(R.id.iv_game_img);
        // icon_image_default shows while the icon loads, and nut_logo shows if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);

        RequestBuilder<Drawable> request = Glide.with(mContext).load(bean.getIcon());
        request.apply(options);
        // The Glide request is tied to mContext, so loads follow that context's lifecycle.
        request.into(imageView);

    }

}
