/*
 * Hosts a two-tab compensation screen with a segment tab bar above a pager that holds an unclaimed
 * fragment and a claimed fragment. onCreate inflates the layout and binds views, then calls
 * setupViewPager. Setup then links tab and pager both ways, so that swiping or tapping keeps them
 * on the same index. The info icon opens the rules page in a web view, and the back icon closes
 * the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.fragment.GetCompensateListFragment;
import com.quasanex.app.huov7.ui.fragment.TogetCompensateFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 停服补偿申请
 */

public class CompensateActivity extends ImmerseActivity {

    /**
     * Index order must match the fragment order in setupViewPager. Each position is used both as
     * the pager's page title and as the tab label, so position 0 is the unclaimed list.
     */
    private String[] tabTitles = new String[]{"未领取", "已领取" };

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;

    @BindView(R.id.tab)
    SegmentTabLayout tab;

    @BindView(R.id.iv_info)
    ImageView ivInfo;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    @BindView(R.id.vp)
    SViewPager vp;

    @BindView(R.id.activity_update_phone)
    LinearLayout activityUpdatePhone;


    /**
     * Builds the fragment list and adapter, then installs listeners in both directions. These are
     * pager to tab through onPageSelected and tab to pager through onTabSelect.
     */
    private void setupViewPager() {

        final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new TogetCompensateFragment());
        fragments.add(new GetCompensateListFragment());
        // The limit of 3 is larger than the two pages, so both fragments stay alive while the user
        // switches between them.
        vp.setOffscreenPageLimit(3);//缓存页面
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tab.setTabData(tabTitles);


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects a page, and this mirrors the new index onto the tab bar.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab and makes the info icon visible.
                vp.setCurrentItem(position);
                ivInfo.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.iv_titleLeft, R.id.iv_info})
    public void onClick(View view) {
        // Both bound views share this handler, so it tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_info:
                // Opens the rules page with a fixed title and a URL built from the API path.
                WebViewActivity.start(mContext, "停服补偿规则",
                        AppApi.getApiUrlV7("game/compensate_rule"), 3);
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensate);
        // Binding must happen before setupViewPager, because setup reads vp, tab and ivInfo. Those
        // fields are still null until bind runs.
        ButterKnife.bind(this);
        setupViewPager();
    }



    /**
     * 启动本页
     *
     * @param mContext
     */
    public static void start(Context mContext) {
        // Carries no extras, so the screen always opens on the first tab.
        Intent intent = new Intent(mContext, CompensateActivity.class);
        mContext.startActivity(intent);
    }

}
