/*
 * Turns each ExchangePtbData.ListBean into a row of item_score_record. Its seconds timestamp
 * becomes a formatted time, and its coins and points are formatted into the title and score views.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ExchangePtbData;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One points-to-coins exchange record: the time, the coins received and the points spent.
 */
public class ExchangePtbViewProvider extends ItemViewProvider<ExchangePtbData.ListBean, ExchangePtbViewProvider.ViewHolder> {

    /**
     * One formatter per provider, reused for every row. The pattern gives the full year, month and
     * day with seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_score_record, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExchangePtbData.ListBean bean) {
        // create_time is in seconds. Multiplying by 1000L gives milliseconds for Date and keeps
        // the product in long even if the getter returns int.
        holder.timeView.setText(dateFormat.format(new Date(bean.getCreate_time() * 1000L)));
        holder.titleView.setText(String.format("兑换%d平台币", bean.getPtb_cnt()));
        // %d needs integer getters here. An integral of 200 shows as "-200", because every record
        // is points spent.
        holder.scoreView.setText(String.format("-%d", bean.getIntegral()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView scoreView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            scoreView = itemView.findViewById(R.id.tv_score);
        }
    }
}
