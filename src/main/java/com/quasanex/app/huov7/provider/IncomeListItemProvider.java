/*
 * Renders income record rows in a multitype list; the mode given at construction decides how each
 * CommRecordListBean.DataBean is labelled and where a tap leads. onCreateViewHolder inflates the
 * row layout and ButterKnife fills the holder's three text fields. onBindViewHolder then sets the
 * title, amount and click target according to mode, and sets the time for every mode.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.ui.ShareUserListActivity;
import com.quasanex.app.huov7.ui.XiaohaoRecordDetailActivity;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;

public class IncomeListItemProvider extends ItemViewProvider<CommRecordListBean.DataBean, IncomeListItemProvider.ViewHolder> {

    /**
     * 0 labels the row with the username and opens the share user list for the record id; 1 labels
     * it by trade direction and opens the trade record detail. Any other value sets only the time,
     * so title, price and listener keep whatever a recycled holder last showed.
     */
    int mode;
    public IncomeListItemProvider(int mode) {
        new SimpleDateFormat("yyyy-MM-dd");
        this.mode = mode;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_get_cash_record_new,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final CommRecordListBean.DataBean dataBean) {
        if (mode==0){
            viewHolder.tvTitle.setText("好友-" + dataBean.getUsername());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUserListActivity.start(v.getContext(),"" + dataBean.getId());
                }
            });
            viewHolder.tvPrice.setText("+"+dataBean.getAmount());
        } else
        if (mode==1){
            // The sign of price picks the label and the amount source. For example, price -30
            // shows the second label and tvPrice reads "-30" from the price itself, while price 50
            // shows the first label and "+" followed by the ptb value, not the price.
            viewHolder.tvTitle.setText(dataBean.getPrice() >= 0 ? "交易账号" : "买号");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XiaohaoRecordDetailActivity.start(v.getContext(),dataBean);
                }
            });
            viewHolder.tvPrice.setText(dataBean.getPrice() >= 0 ? "+" + dataBean.getPtb() : "" + dataBean.getPrice());
        }
        viewHolder.tvCreateTime.setText(dataBean.getTime());
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
