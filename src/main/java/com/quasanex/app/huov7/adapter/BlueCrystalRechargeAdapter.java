/*
 * Renders recharge options as tiles showing the price in yuan and the number of days with an
 * optional discount note, and styles the item whose check flag is set as selected. Tile taps are
 * forwarded with the row's layout position to the listener given through setListener. The adapter
 * never changes check flags itself, so the caller must update them and refresh the list for the
 * highlight to move.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.PaymoneyBlueCraystalResultBean;

import java.util.ArrayList;

public class BlueCrystalRechargeAdapter extends BaseQuickAdapter<PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean, BaseViewHolder> {

    /**
     * Receives tile taps; it has to be set before any tile is tapped, because the click handler
     * calls it without a null check.
     */
    private OnClickListner listener;

    public BlueCrystalRechargeAdapter(Context context, ArrayList<PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean> entities) {
        super(R.layout.item_blue_crystal_charge, entities);
    }

    @Override
    protected void convert(final BaseViewHolder holder, PaymoneyBlueCraystalResultBean.PaymoneyBlueCraystalBean bean) {

        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_days = holder.getView(R.id.tv_days);
        LinearLayout ll_item = holder.getView(R.id.ll_item);

        tv_money.setText(bean.getPrice() + "元");

        String discount;

        // The discount is appended in full-width parentheses only when it is present and is
        // neither "10折" nor "0折". For example, days 7 with discount "8折" gives "7天（8折）".
        if (bean.getDiscount() != null && !bean.getDiscount().equals("10折") && !bean.getDiscount().equals("0折")) {
            discount = "（" + bean.getDiscount() + "）";
        } else {
            discount = "";
        }


        tv_days.setText(bean.getDays() + "天" + discount);


        // Both branches set the text colors and the background, so a recycled view never keeps the
        // previous row's highlight.
        if (bean.getCheck()) {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_days.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_item.setBackgroundResource(R.drawable.item_filter_selected);
        } else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_days.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
            ll_item.setBackgroundResource(R.drawable.down_load_progress_bg);
        }

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read when the tap happens, not at bind time, so the index
                // matches where the row is now.
                listener.onItemClick(holder.getLayoutPosition());
            }
        });

    }

    public void setListener(OnClickListner listener) {
        this.listener = listener;
    }

    public interface OnClickListner {
        void onItemClick(int position);
    }
}
