/*
 * Feeds a paged list: each page arrives through notifyDataChanged, which replaces the rows on a
 * refresh and appends them otherwise. Rows are bound straight from records, and a tap passes the
 * whole record to GetCashDetailActivity.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang530.views.refresh.mvc.IDataAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.ui.GetCashDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the user's cash withdrawals (cash/cashLog): the way, the date and the amount; a tap opens
 * the record's detail.
 */
public class GetCashRecordRcyNewAadapter extends RecyclerView.Adapter<GetCashRecordRcyNewAadapter.ViewHolder>
        implements IDataAdapter<List<CommRecordListBean.DataBean>> {
    /**
     * Only notifyDataChanged changes this list; getData exposes it.
     */
    private final List<CommRecordListBean.DataBean> records = new ArrayList<>();

    @Override
    public List<CommRecordListBean.DataBean> getData() {
        return records;
    }

    @Override
    public void notifyDataChanged(List<CommRecordListBean.DataBean> data, boolean isRefresh) {
        // A refresh replaces everything. For example, 20 rows followed by a refreshed page of 10
        // leaves 10, while loading a next page of 10 instead leaves 30.
        if (isRefresh) {
            records.clear();
        }
        // data must be non-null; an empty page still notifies, so the list redraws.
        records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return records.isEmpty();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_cash_record_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommRecordListBean.DataBean record = records.get(position);
        // Shows "提现-" followed by the way name, so a way name W shows "提现-W". The date line below
        // is formatted in the device's default time zone.
        holder.tvTitle.setText("提现-" + record.getWay_name());
        // create_time is in seconds.
        holder.tvCreateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.getCreate_time() * 1000L)));
        // The money text is used unchanged behind a minus sign; "50" shows "-50".
        holder.tvPrice.setText("-" + record.getMoney());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCashDetailActivity.start(view.getContext(), record);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
