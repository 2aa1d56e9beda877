/*
 * Binds expiry entries into rows that show "有效期至：" plus the item's time, a shared label and the
 * item's money. The label starts as "坚果币余额：", and setAmountLabel replaces it; convert reads it at
 * bind time, so only rows bound after the change show the new label.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NutCoinPageResultBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class YouxiaoqiAdapter extends BaseQuickAdapter<NutCoinPageResultBean.ExpiretimeBean, BaseViewHolder> {
    private String moneyLabel;

    public YouxiaoqiAdapter(Context context, List<NutCoinPageResultBean.ExpiretimeBean> list) {
        super(R.layout.item_youqiai_qianbao_jianguobi, list);
        SimpleDateFormat z = new SimpleDateFormat("yyyy年MM月dd日");
        moneyLabel = "坚果币余额：";
    }

    public void setAmountLabel(String moneyLabel) {
        this.moneyLabel = moneyLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, NutCoinPageResultBean.ExpiretimeBean item) {
        helper.setText(R.id.tv_youxiaoqi,"有效期至："+item.getTime());
        helper.setText(R.id.tv_daijinquan_name,moneyLabel);
        helper.setText(R.id.tv_daijinquan_money,item.getMoney());
    }

}
