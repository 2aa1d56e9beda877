/*
 * Shows the user's income screen as two swipeable tabs, each an IncomeListFragment chosen by index
 * 0 or 1, with a back arrow that closes the activity. onCreate inflates the layout, binds the
 * views, then builds the pager; start opens the screen with a plain intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.IncomeListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */

public class IncomeRecordActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the fragments added in initViewPager: title i labels page i, so index 0
     * goes with the first title and index 1 with the second.
     */
    private String[] titles = new String[]{"邀请好友", "小号交易"};

    private VpAdapter adapter;

    private void initViewPager() {
        tvTitleName.setText("我的收益");
        vp.setCanScroll(true);
        //邀请好友
        fragments.add(IncomeListFragment.newInstance(0));
        //小号交易
        fragments.add(IncomeListFragment.newInstance(1));
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Linked after setAdapter, so the tab strip finds a pager that already has its pages and
        // titles.
        tab.setViewPager(vp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        // Must run before initViewPager, which uses the bound views.
        ButterKnife.bind(this);
        initViewPager();
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, IncomeRecordActivity.class));
    }

}
