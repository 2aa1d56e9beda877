/*
 * Shows a wallet screen with five tabbed pages held in a view pager. Callers launch it through
 * start or startWithPosition, and the latter puts a "position" extra in the intent. onCreate
 * inflates the layout, binds the views and then runs initViews. initViews reads that extra, builds
 * the fragment list in the same order as tabTitles and selects the requested page. Clicks on the
 * title's left or right control close the screen, and the service label starts customer service
 * contact.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.CrashManagementFragment;
import com.quasanex.app.huov7.ui.fragment.IncomeRecordFragment;
import com.quasanex.app.huov7.ui.fragment.MyWalletNutCoinFragment;
import com.quasanex.app.huov7.ui.fragment.MyWalletNutCouponFragment;
import com.quasanex.app.huov7.ui.fragment.SpendFragment;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends ImmerseActivity{

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    /**
     * Page fragments, where index i pairs with tabTitles[i], so both must keep the same order and
     * length when pages are added or removed.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VpAdapter adapter;
    /**
     * Five tab labels, one for each fragment added in initViews, in matching order.
     */
    private String[] tabTitles = {"平台币", "优惠券", "收益", "充值记录", "提现管理"};
    /**
     * Index of the page selected on open. It stays 0 unless the launching intent carries a
     * "position" extra.
     */
    private int currentPosition;
    @BindView(R.id.tv_service)
    TextView tv_service;


    /**
     * Opens the wallet on its first page, since no position extra is set.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent. A value of 3, for example, opens the fourth
            // page once the pager is set up below.
            currentPosition = intent.getIntExtra("position", 0);
        }
        tvTitleName.setText("我的钱包");

        fragments.add(MyWalletNutCoinFragment.newInstance());
        fragments.add(MyWalletNutCouponFragment.newInstance());
        fragments.add(new IncomeRecordFragment());
        fragments.add(new SpendFragment());
        fragments.add(new CrashManagementFragment());
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // A limit of 7 is above the page count of five, so every page falls within the offscreen
        // range of any selected page.
        vp.setOffscreenPageLimit(7);
        vp.setCanScroll(false);
        // Must follow setAdapter, because the tab strip takes its titles from the pager's adapter.
        tab.setViewPager(vp);
        // Passing false jumps straight to the page without a scroll animation.
        vp.setCurrentItem(currentPosition, false);
    }

    /**
     * Both title controls close the screen. The service label hands this activity to the helper as
     * its context.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_service,R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the views must exist before ButterKnife.bind fills the annotated
        // fields, and initViews dereferences those fields.
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Works like start but also passes a page index, which initViews hands to setCurrentItem
     * without a range check.
     */
    public static void startWithPosition(Context context, int position) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
