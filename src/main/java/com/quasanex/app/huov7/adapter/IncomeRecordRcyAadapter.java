/*
 * Shows income records in a RecyclerView, with one item_income_record row for each record. Records
 * build up in a single list through notifyDataChanged, which either appends a batch or replaces
 * the contents, then redraws every row. getItemCount, isEmpty, onBindViewHolder and getData all
 * read that same list. getData hands out the list itself, so the caller shares it with the
 * adapter.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.util.StringUtils;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<CommRecordListBean.DataBean>> {
    /**
     * The list starts empty, so the count is zero and isEmpty is true before the first load.
     */
    List<CommRecordListBean.DataBean> records  = new ArrayList<>();

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public boolean isEmpty() {
        return records.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.tvFriendName.setText(records.get(position).getUsername());
        viewHolder.tvGameName.setText(records.get(position).getGamename());
        // The amount is turned into a string before grouping. For an amount of 12345,
        // formatThousands receives "12345" and its result follows the "¥ " prefix; ptb below takes
        // the same path.
        viewHolder.tvMoney.setText("¥ "+ StringUtils.formatThousands(records.get(position).getAmount()+""));
        viewHolder.tvOrderId.setText(records.get(position).getOrderid());
        viewHolder.tvPtb.setText("¥ "+StringUtils.formatThousands(records.get(position).getPtb()+""));
        viewHolder.tvTime.setText(records.get(position).getPay_time());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_income_record, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void notifyDataChanged(List<CommRecordListBean.DataBean> data, boolean clear) {
        // With clear true the old records are dropped first. With clear false, data is appended
        // after them, as when a further page arrives.
        if(clear){
            records.clear();
        }
        // data must be non-null, since List.addAll throws on a null collection.
        records.addAll(data);
        // A full redraw rebinds every visible row, whether records were appended or replaced.
        notifyDataSetChanged();

    }

    @Override
    public List<CommRecordListBean.DataBean> getData() {
        return records;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_game_line)
        View vGameLine;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(R.id.tr_game)
        TableRow trGame;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_ptb)
        TextView tvPtb;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder_ViewBinding class, which
            // throws if any id is missing from itemView.
            ButterKnife.bind(this,itemView);
        }
    }

}
