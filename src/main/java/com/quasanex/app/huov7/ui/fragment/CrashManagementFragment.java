/*
 * Builds a two-tab screen in which a sliding tab strip is linked to a ViewPager. The pager shows
 * an account list page and the CashRecordFragment page. initView applies green styling, creates
 * the pager adapter, which fills the shared fragments list, and then links the tabs to the pager.
 * Selecting a tab also moves the pager explicitly.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现管理
 */

public class CrashManagementFragment extends AutoLazyFragment {

    @BindView(R.id.tab_game_count_my)
    SlidingTabLayout tab_game_count_my;
    @BindView(R.id.vp_main_shop_my)
    ViewPager vpMainShop;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_view_top)
    View ll_view_top;
    @BindView(R.id.ll_view_bottom)
    View ll_view_bottom;

    /**
     * Empty until MyPagerAdapter's constructor fills it. Its order must match titles: index 0 is
     * the account list and index 1 is the cash records.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with fragments, because getPageTitle reads this array by the same position.
     */
    private String[] titles = {"提现账户", "提现记录"};


    private void  initView() {
        ll_view_top.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.VISIBLE);
        ll_top.setBackgroundResource(R.mipmap.item_bk_green_top);
        tab_game_count_my.setTextSelectColor(getResources().getColor(R.color.bg_theme_green));
        tab_game_count_my.setIndicatorColor(getResources().getColor(R.color.bg_theme_green));
        vpMainShop.setBackgroundResource(R.mipmap.item_bk_green_bottom);
        // The child fragment manager is used because the pages live inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), titles);
        vpMainShop.setAdapter(adapter);
        tab_game_count_my.setTabSpaceEqual(true);
        // The pager already has its adapter, and the tab strip builds its tabs from that adapter's
        // page titles.
        tab_game_count_my.setViewPager(vpMainShop);
        tab_game_count_my.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainShop.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreateViewLazy(Bundle arguments) {
        super.onCreateViewLazy(arguments);
        setContentView(R.layout.fragment_my_wallet_slide);
        initView();
    }



    /**
     * The constructor replaces the contents of the outer fragments list with its two pages, so a
     * second adapter keeps that list the same length as titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Shadows the outer titles array; the constructor stores the array that was passed in.
         */
        String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            fragments.clear();
            fragments.add(AccounListFragment.newInstance());
            fragments.add(CashRecordFragment.newInstance());
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The count comes from fragments, while titles are indexed separately, so the two must
            // stay the same length.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances held in the list, so each position always maps to the same
            // fragment object.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
