/*
 * Reuses the account list of AccountListActivity as a picker. start() opens it for a result with
 * request code 0. The adapter from createAdapter() then gives every bound row a click that returns
 * that row's account and closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.quasanex.app.huov7.adapter.AccountListRcyAadapter;
import com.quasanex.app.huov7.model.AccountListBean;

/**
 * 选择提现账户: the cash account list, where tapping a row hands that account back to the caller
 * (RESULT_OK, Serializable "data") for request code 0.
 */
public class ChooseAccountActivity extends AccountListActivity {
    RelativeLayout huo_sdk_rl_title;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseAccountActivity.class), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this title replaces any the parent set.
        tvTitleName.setText("选择提现账户");
    }

    @Override
    protected AccountListRcyAadapter createAdapter() {
        return new AccountListRcyAadapter(this) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Read at bind time and kept final, so the click always returns the account of the
                // position this holder was last bound to.
                final AccountListBean.CashListBean account = getData().get(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(RESULT_OK, new Intent().putExtra("data", account));
                        finish();
                    }
                });
            }
        };
    }
}
