/*
 * Supplies rows for a share-record list: each item bean is shown through a holder whose TextViews
 * ButterKnife binds, with a percent column derived from the item's ptb and amount_real strings.
 * Data arrives through notifyDataChanged, which either replaces or extends the backing list and
 * then redraws every row.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShareUserListBean;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShareRecordRcyAadapter  extends RecyclerView.Adapter implements IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; getData returns this same list, so
     * changes made through it skip notification.
     */
    List<ShareUserListBean.DataBean.ListBean> data = new ArrayList<>();


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvGameName.setText(data.get(position).getGamename());
        viewHolder.tvMoney.setText(data.get(position).getAmount_real()+"元");
        viewHolder.tvPtb.setText(data.get(position).getPtb()+"平台币");
        viewHolder.tvMoneyReal.setText(data.get(position).getAmount()+"元");
        // The percent text needs both strings to be numeric and amount_real to be non-zero; any
        // failure shows "0" with no percent sign.
        try{
            viewHolder.tv_money_percent.setText(calculatePercent(data.get(position).getPtb(),data.get(position).getAmount_real())+"%");
        }catch (Exception e){
            viewHolder.tv_money_percent.setText("0");
        }
        viewHolder.tvAccount.setText(data.get(position).getUsername());
        viewHolder.tvOrderId.setText(data.get(position).getId());
        viewHolder.tvDate.setText(data.get(position).getTime());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_record,parent,false));
        return holder;
    }

    @Override
    public void notifyDataChanged(List<ShareUserListBean.DataBean.ListBean> data, boolean isRefresh) {
        // A refresh discards the earlier rows; otherwise the new rows are appended after them. A
        // null list makes addAll throw.
        if (isRefresh){
            this.data.clear();
        }
        this.data.addAll(data);
        // A full redraw rather than a range insert, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public List<ShareUserListBean.DataBean.ListBean> getData() {
        return data;
    }

    static  class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_real)
        TextView tvMoneyReal;
        @BindView(R.id.tv_ptb)
        TextView tvPtb;
        @BindView(R.id.tv_money_percent)
        TextView tv_money_percent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     *  返回  divisor/dividend 百分比 ，保留两位小数，四舍五入
     *  divisor 被除数
     *  dividend 除数
     * @param divisorStr
     * @param dividendStr
     * @return 百分比；解析失败或除数为0时抛出异常
     */
    public static double calculatePercent(String divisorStr,String dividendStr) {
        // Scaling by 100 before dividing gives a percent: for ptb "50" and amount_real "200", 5000
        // / 200 yields 25.00, which is shown as "25.0%".
        double divisor = Double.parseDouble(divisorStr)*100;
        double dividend = Double.parseDouble(dividendStr);

        // Building from String.valueOf keeps the double's short decimal form rather than its exact
        // binary expansion.
        BigDecimal b1 = new BigDecimal(String.valueOf(divisor));
        BigDecimal b2 = new BigDecimal(String.valueOf(dividend));
        // The fixed scale of 2 with half-up rounding lets a non-terminating quotient such as 100/3
        // end as 33.33; a zero divisor throws ArithmeticException.
        double m3 = b1.divide(b2,2,BigDecimal.ROUND_HALF_UP).doubleValue();
        return m3;
    }

}
