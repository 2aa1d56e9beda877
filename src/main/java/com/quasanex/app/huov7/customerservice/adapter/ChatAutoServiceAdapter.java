/*
 * Lists the automatic-reply questions shown inside a chat list row, numbering each from 1 by
 * holder position, so the third reads "3." plus its question, and registering item_text as a tap
 * target that ChatAdapter forwards.
 */
package com.quasanex.app.huov7.customerservice.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;

import java.util.List;

public class ChatAutoServiceAdapter extends BaseQuickAdapter<MessageAutoBean, BaseViewHolder> {


    public ChatAutoServiceAdapter (Context context, List<MessageAutoBean> data){
        super(R.layout.item_auto_service, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, MessageAutoBean item) {
        holder.setText(R.id.item_text,holder.getPosition()+1+"."+item.getQuestion());
        holder.addOnClickListener(R.id.item_text);
    }
}
