/*
 * Binds a ScoreRecordBean into a row of item_score_record, showing its time, its type string as
 * the title, and the points granted with a plus sign. The only shared state is the date format.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ScoreRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreRecordViewProvider extends ItemViewProvider<ScoreRecordBean, ScoreRecordViewProvider.ViewHolder> {

    /**
     * Formats down to seconds, unlike the exchange list, which stops at minutes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_score_record,
                viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ScoreRecordBean bean) {
        // 充值时间
        holder.timeView.setText(dateFormat.format(new Date(bean.getCreate_time() * 1000L)));
        // 充值来源
        holder.titleView.setText(bean.getType());
        // 赠送积分
        holder.scoreView.setText(String.format("+%s", bean.getGive_integral()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView scoreView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            scoreView = itemView.findViewById(R.id.tv_score);
        }
    }
}
