/*
 * Lists recharge amounts, each shown as the money value followed by "元". A selected bean gets
 * white text and one background, and any other bean gets theme-green text and another. Taps on an
 * amount reach the listener given to setClickListener as the row's layout position. The adapter
 * never changes selection itself, so the caller must update the beans' selected flags and notify
 * the adapter.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;

import java.util.ArrayList;

public class NutCoinRechargeAdapter extends BaseQuickAdapter<NutCoinRechargeAdapter.PaymoneyBean, BaseViewHolder> {
    private OnClickListner clickListener;

    public NutCoinRechargeAdapter(Context context, ArrayList<PaymoneyBean> dataList) {
        super(R.layout.item_nut_coin_recharge, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PaymoneyBean item) {
        TextView tvMoney = holder.getView(R.id.tv_money);
        tvMoney.setText(item.getMoney() + "元");
        if (item.getSelected()) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMoney.setBackgroundResource(R.drawable.bg_circle_btn_green_heart);
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
            tvMoney.setBackgroundResource(R.drawable.bg_circle_btn_green);
        }

        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so it gives the row's current position
                // rather than the position at bind time.
                clickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    public interface OnClickListner {
        void onItemClick(int position);
    }

    public void setClickListener(OnClickListner clickListener) {
        this.clickListener = clickListener;
    }

    public static class PaymoneyBean {
        int money;
        Boolean selected;

        public void setMoney(int money) {
            this.money = money;
        }

        public int getMoney() {
            return money;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
