/*
 * Fills each wallet row from a bean holding two optional parts, gm_charge and voucher_mem, each
 * shown in its own section as "name : remain". A section is hidden when its part is null or its
 * name is null or empty, and made visible otherwise, so a recycled row never keeps a stale state.
 * The head image comes from gm_charge's icon if that part exists, else from voucher_mem's icon,
 * else from a fixed logo. Taps on tv_youxiaoqi are reported through the base adapter's child-click
 * listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NutCoinPageResultBean;

import java.util.ArrayList;

public class MyWalletNutCoinAdapter extends BaseQuickAdapter<NutCoinPageResultBean.GMmoneyBean, BaseViewHolder> {

    public MyWalletNutCoinAdapter(Context context, ArrayList<NutCoinPageResultBean.GMmoneyBean> dataList) {
        // The list is handed to the base adapter, which renders one row per entry.
        super(R.layout.item_my_wallet_headicon, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, NutCoinPageResultBean.GMmoneyBean item) {
        // Registering tv_youxiaoqi lets the adapter's item-child click listener receive taps on it
        // along with the row position.
        helper.addOnClickListener(R.id.tv_youxiaoqi);

        if ( item.getGm_charge()!=null) {
            if (item.getGm_charge().getName() != null && !item.getGm_charge().getName().equals("")) {
                helper.getView(R.id.ll_top_view).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title, item.getGm_charge().getName() + " : ");
                helper.setText(R.id.tv_title_num, item.getGm_charge().getRemain());
            } else {
                helper.getView(R.id.ll_top_view).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_top_view).setVisibility(View.GONE);
        }

        if (item.getVoucher_mem() != null) {
            if (item.getVoucher_mem().getName() != null && !item.getVoucher_mem().getName().equals("")) {
                helper.setText(R.id.tv_title_bottom, item.getVoucher_mem().getName() + " : ");
                helper.setText(R.id.tv_title_bottom_num, item.getVoucher_mem().getRemain());
                helper.getView(R.id.ll_bottom_view).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_bottom_view).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_bottom_view).setVisibility(View.GONE);
        }

        ImageView ivHead = helper.getView(R.id.iv_head);
        // One options object gives a logo_green placeholder while loading and default_img_failed
        // on error, for all three branches below.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.logo_green).error(R.mipmap.default_img_failed);

        // gm_charge wins the icon even when its name is empty. For example, a bean with a nameless
        // gm_charge and a named voucher_mem shows only the bottom section but still loads
        // gm_charge's icon.
        if (item.getGm_charge() != null) {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getGm_charge().getIcon());
            requestBuilder.apply(options);
            requestBuilder.into(ivHead);
        } else if (item.getVoucher_mem() != null) {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getVoucher_mem().getIcon());
            requestBuilder.apply(options);
            requestBuilder.into(ivHead);
        } else {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(R.mipmap.nut_logo);
            requestBuilder.apply(options);
            requestBuilder.into(ivHead);
        }
    }
}
