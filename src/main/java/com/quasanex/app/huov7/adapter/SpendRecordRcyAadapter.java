/*
 * Renders charge-record rows from a list the adapter owns and exposes through getItems(). Callers
 * fill that list and then notify. Each bind formats one record into title, amount, order id, time
 * and status text.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ChargeRecordListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the user's orders (user/consume/cslist), platform-coin recharges and games paid: what, the
 * amount, order number, time and whether it is done.
 */
public class SpendRecordRcyAadapter extends RecyclerView.Adapter<SpendRecordRcyAadapter.ViewHolder> {
    private final List<ChargeRecordListBean.ListBean> items = new ArrayList<>();

    public List<ChargeRecordListBean.ListBean> getItems() {
        // Returns the live list, not a copy, so a caller's add or clear changes what the adapter
        // draws.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For a record with no game name, paytype X and ptb 100 give the title X充值 100平台币.
        // TextUtils.isEmpty treats null and "" alike.
        ChargeRecordListBean.ListBean item = items.get(position);
        // A game's order names the game; an order without one bought platform coins.
        holder.tvTitle.setText(TextUtils.isEmpty(item.getGamename()) ? item.getPaytype() + "充值 " + item.getPtb() + "平台币"
                : item.getGamename() + " 充值");
        holder.tvMoney.setText("¥" + item.getAmount());
        // The time shown next is scaled with 1000L so the product stays in long range, and it is
        // formatted in the device's default time zone.
        holder.tvOrderId.setText(item.getOrder_id());
        // create_time is in seconds.
        holder.tvCreateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCreate_time() * 1000L)));
        // Only status 2 counts as done; any other value, such as 0 or 1, shows the pending text.
        holder.tvStatus.setText(item.getStatus() == 2 ? "已完成" : "待支付");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
