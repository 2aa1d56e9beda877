/*
 * Shows the selectable spec options of a goods item. Each row shows the spec text with the price
 * hidden, and the row's check flag sets its colors and background. A tap passes the row's position
 * to the listener set by setOnSpecClickListener. The adapter never changes check flags itself, so
 * that listener has to update them and refresh the list before a new selection shows.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Goods;

import java.util.ArrayList;

public class JifenDuihuanGuigeAdapter extends BaseQuickAdapter<Goods.SpecsBean, BaseViewHolder> {

    /**
     * 点击监听器
     */
    private OnClickListner  clickListener;

    public JifenDuihuanGuigeAdapter(Context context, ArrayList<Goods.SpecsBean> arrayList) {
        super(R.layout.item_blue_crystal_charge, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods.SpecsBean item) {


        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        TextView tv_days = (TextView) helper.getView(R.id.tv_days);
        LinearLayout ll_item = (LinearLayout) helper.getView(R.id.ll_item);

        tv_money.setVisibility(View.GONE);
        tv_days.setText(item.getSpecs());

        // A null check flag is treated as unselected.
        if (item.getCheck() != null && item.getCheck()) {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_days.setTextColor(mContext.getResources().getColor(R.color.white));
            ll_item.setBackgroundResource(R.drawable.item_filter_selected);
        } else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_days.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
            ll_item.setBackgroundResource(R.drawable.down_load_progress_bg);
        }
        // The listener field is read when the tap happens, so one set after binding still takes
        // effect. The position is also read at tap time, so it reflects the row's current place.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnSpecClickListener(OnClickListner listner) {
        this.clickListener = listner;
    }


    public interface OnClickListner {
        void onItemClick(int position);
    }
}
