/*
 * Shows the user's orders in three tabs by creating one ChargeRecordFragment per title, with the
 * tab index as its status: 0 all, 1 waiting for payment, 2 done. The fragments and the same titles
 * go to a VpAdapter, and the tab strip is attached to the pager last.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.ChargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录: the user's orders in three tabs: all, waiting for payment, done.
 */
public class UserChargeRecordActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SlidingTabLayout tab;
    SViewPager vp;

    private final String[] titles = {"全部", "待支付", "已完成"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserChargeRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        ButterKnife.bind(this);
        tvTitleName.setText("充值记录");
        List<Fragment> fragments = new ArrayList<>();
        // The index doubles as the status, so the order of titles must match the status codes.
        for (int status = 0; status < titles.length; status++) {
            fragments.add(ChargeRecordFragment.newInstance(status));
        }
        vp.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps all three pages in memory once they are created, so switching tabs does not
        // rebuild them.
        vp.setOffscreenPageLimit(titles.length);
        // Attached after setAdapter so that the strip has the pages and titles to show.
        tab.setViewPager(vp);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }
}
