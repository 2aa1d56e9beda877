/*
 * Renders each coin entry as one line, "title : number", so title A with number 5 reads "A : 5".
 * Taps on tv_youxiaoqi are reported through the base adapter's child-click listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MyWalletNutCoinBean;

import java.util.ArrayList;

public class MyWalletNutCoinTopAdapter extends BaseQuickAdapter<MyWalletNutCoinBean.CoinBean, BaseViewHolder> {


    public MyWalletNutCoinTopAdapter(Context context, ArrayList<MyWalletNutCoinBean.CoinBean> dataList) {
        super(R.layout.item_my_wallet_nut_coin, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletNutCoinBean.CoinBean item) {
        helper.setText(R.id.tv_title, item.getTitle() + " : " + item.getNumber());
        helper.addOnClickListener(R.id.tv_youxiaoqi);


    }
}
