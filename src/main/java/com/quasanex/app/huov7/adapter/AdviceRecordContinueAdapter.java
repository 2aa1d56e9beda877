/*
 * Binds one message of a continued complaint thread to an item_continue_tucao row, showing the
 * message text and a label that separates entries whose types is "mem" from all others.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ContinueTucaoListBean;

import java.util.List;

public class AdviceRecordContinueAdapter extends BaseQuickAdapter<ContinueTucaoListBean.ContinueTucaoBean, BaseViewHolder> {

    public AdviceRecordContinueAdapter(Context context, List<ContinueTucaoListBean.ContinueTucaoBean> entities) {
        super(R.layout.item_continue_tucao, entities);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContinueTucaoListBean.ContinueTucaoBean bean) {

        String fan;
        // Only the exact value "mem" selects the "吐槽内容" label; every other value gets "吐槽反馈".
        if(bean.getTypes().equals("mem")){
            fan = "吐槽内容";
        }else{
            fan = "吐槽反馈";
        }

        holder.setText(R.id.et_tucao_fankui,bean.getMsg());
        holder.setText(R.id.tv_fankui,fan);

    }

}
