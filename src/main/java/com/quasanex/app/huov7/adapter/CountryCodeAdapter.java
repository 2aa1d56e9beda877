/*
 * Lists country dialing codes. The adapter keeps its own reference to the data list so that each
 * row can compare its pinyin with the row above. The first four rows form a top group with no
 * pinyin heading and a divider under the fourth. From the fifth row on, a heading appears only
 * where the pinyin differs from the previous row, which gives alphabetical section headers.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.bean.CountryCodeBean;

import java.util.List;

public class CountryCodeAdapter extends BaseQuickAdapter<CountryCodeBean, BaseViewHolder> {

    /**
     * The list passed to the constructor; the header check reads the previous entry from it by
     * adapter position.
     */
    List<CountryCodeBean> countries;

    public CountryCodeAdapter(Context context, List<CountryCodeBean> entities) {
        super(R.layout.item_country_code, entities);
        this.countries = entities;
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryCodeBean bean) {

        // tv_zh shows code with phoneCode in parentheses, and tv_code shows "+" followed by name.
        holder.setText(R.id.tv_zh, bean.getCode() + "(" + bean.getPhoneCode() + ")");
        holder.setText(R.id.tv_en, bean.getPinyin() == null ? "" : bean.getPinyin());
        holder.setText(R.id.tv_code, "+" + bean.getName());
        holder.addOnClickListener(R.id.ll_parent);
        View en = holder.getView(R.id.tv_en);

        View view_line = holder.getView(R.id.view_line);

        TextView tv_zh = holder.getView(R.id.tv_zh);
        TextView tv_code = holder.getView(R.id.tv_code);

        // Only position 0 gets the theme color; every other row is reset to black because views
        // are recycled.
        if (holder.getPosition() == 0) {
            tv_zh.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
            tv_code.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
        } else {
            tv_zh.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_code.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // The divider is shown only under the fourth row, closing the top group.
        if (holder.getLayoutPosition() == 3) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }

        // Rows 0–3 never show the heading and row 4 always does. From row 5 on, for pinyin "A",
        // "A", "B", the second "A" hides its heading and "B" shows one.
        if (holder.getPosition() == 0 || holder.getPosition() == 1 || holder.getPosition() == 2 || holder.getPosition() == 3) {
            en.setVisibility(View.GONE);
        } else if (holder.getLayoutPosition() == 4) {
            en.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(countries.get(holder.getPosition() - 1).getPinyin(), bean.getPinyin())) {
                en.setVisibility(View.GONE);
            } else {
                en.setVisibility(View.VISIBLE);
            }
        }

    }
}
