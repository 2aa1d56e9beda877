/*
 * Shows each emoji entry's icon in the item_emoji grid cell and registers that image view as a
 * child click target, so a listener set on the adapter receives the tapped position.
 */
package com.quasanex.app.huov7.customerservice.emoji;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;

import java.util.List;

/**
 * 表情适配器
 */
public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(@Nullable List<EmojiBean> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        helper.setImageResource(R.id.et_emoji, item.getIconResId());
        helper.addOnClickListener(R.id.et_emoji);
    }
}
