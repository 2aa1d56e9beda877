/*
 * Binds each entry of a topic's horizontal strip: its name, discount text and icon. It also
 * registers an ll_item child click, which HomeJingxuanListAdapter turns into opening the game
 * detail screen. dataList holds the same list given to the base class, and its size drives the
 * divider rule.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HomeZhuantiListBean;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeZhauntiAdapter extends BaseQuickAdapter<HomeZhuantiListBean.HomeZhuantiBean, BaseViewHolder> {

    private List<HomeZhuantiListBean.HomeZhuantiBean> dataList;

    public HomeZhauntiAdapter(Context context, List<HomeZhuantiListBean.HomeZhuantiBean> arrayList) {
        super(R.layout.item_main_new_game_book, arrayList);
        dataList = arrayList;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeZhuantiListBean.HomeZhuantiBean item) {
        View view_line = (View) helper.getView(R.id.view_line);

        // A null discount leaves the date field blank, so a recycled row does not keep text from
        // an earlier entry.
        String discount = item.getDiscount();
        String discountStr = "";
        if (discount != null && item.getDiscount() != "") {
            discountStr = item.getDiscount();
        }

        // Above 7 entries the strip is a two-row grid filled column by column, so odd positions
        // sit in the bottom row. Those hide the divider, and even positions in the top row show
        // it. With 8 entries, position 3 is bottom-row and hidden, while position 4 is top-row and
        // shown. With 7 or fewer entries there is one row and no divider at all.
        if (dataList.size() > 7) {
            if (helper.getLayoutPosition() % 2 == 1) {
                view_line.setVisibility(View.INVISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
        } else {
            view_line.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.setText(R.id.tv_game_date, discountStr);
        // Reported through the child click listener that HomeJingxuanListAdapter sets on this
        // adapter.
        helper.addOnClickListener(R.id.ll_item);

        final RoundedImageView iv_game_img = (RoundedImageView) helper.getView(R.id.iv_game_img);

        // The placeholder shows while the icon loads, and nut_logo replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);//这里是设置默认显示占位图,
        RequestBuilder<Drawable> thumbnailRequests =
                Glide.with(this.mContext)
                        .load(item.getIcon());
        thumbnailRequests.apply(options);//这里就是对这张图片请求时候是设置option
        thumbnailRequests.into(iv_game_img);
    }

}
