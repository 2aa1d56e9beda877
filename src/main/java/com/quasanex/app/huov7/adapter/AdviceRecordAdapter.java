/*
 * Binds each advice record to an item_tucao_record row showing a formatted creation time, the
 * title and the message. The visibility of tv_message is toggled by whether is_look equals "0",
 * and taps on the whole row go to the adapter's child-click listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdviceRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdviceRecordAdapter extends BaseQuickAdapter<AdviceRecordBean.AdviceBean, BaseViewHolder> {

    public AdviceRecordAdapter(Context context, List<AdviceRecordBean.AdviceBean> entities) {
        super(R.layout.item_tucao_record, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdviceRecordBean.AdviceBean bean) {

        // A null or empty create_time leaves the time label blank.
        String time = "";
        if (bean.getCreate_time() != null && bean.getCreate_time().length() >= 1) {
            try {
                // create_time is read as Unix seconds and multiplied by 1000 for Date, so
                // "1600000000" becomes 1600000000000 ms. A non-numeric value throws, and the raw
                // string is shown instead.
                time = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(Long.parseLong(bean.getCreate_time()) * 1000));
            } catch (Exception e) {
                time = bean.getCreate_time();
            }
        }

        holder.setText(R.id.tv_time, time);
        holder.setText(R.id.tv_type,bean.getTitle());

        holder.setText(R.id.tv_content,bean.getMsg());
        holder.setGone(R.id.tv_message,!bean.getIs_look().equals("0"));
        // Registers the row so the host's OnItemChildClickListener receives taps with the row
        // position.
        holder.addOnClickListener(R.id.ll_advice_item);

    }

}
