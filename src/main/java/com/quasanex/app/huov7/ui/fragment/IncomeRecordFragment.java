/*
 * Lazily builds a green-styled two-tab screen whose pager holds IncomeListFragment instances
 * created with 0 and 1, titled from the titles array in the same order. onCreateViewLazy sets the
 * layout before initTabs, because initTabs uses the bound views immediately. The tab strip and the
 * pager are linked both ways: setViewPager lets swipes move the tab, and the select listener moves
 * the pager when a tab is tapped.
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

public class IncomeRecordFragment extends AutoLazyFragment {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tab_game_count_my)
    SlidingTabLayout tab_game_count_my;
    @BindView(R.id.vp_main_shop_my)
    ViewPager vpMainShop;
    @BindView(R.id.ll_view_top)
    View ll_view_top;
    @BindView(R.id.ll_view_bottom)
    View ll_view_bottom;
    /**
     * Shared with MyPagerAdapter: its constructor fills this list, and getCount and getItem read
     * it directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = {"邀请好友", "小号交易"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_my_wallet_slide);
        initTabs();
    }

    private void initTabs() {
        // Only the bottom strip view is shown; the top one is removed from the layout.
        ll_view_top.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.VISIBLE);
        ll_top.setBackgroundResource(R.mipmap.item_bk_green_top);
        tab_game_count_my.setTextSelectColor(getResources().getColor(R.color.bg_theme_green));
        tab_game_count_my.setIndicatorColor(getResources().getColor(R.color.bg_theme_green));
        vpMainShop.setBackgroundResource(R.mipmap.item_bk_green_bottom);

        // Building the adapter refills fragments with two pages, so the page count stays equal to
        // the two titles.
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), titles);
        vpMainShop.setAdapter(mPagerAdapter);
        // Spreads the two tabs evenly across the width of the strip.
        tab_game_count_my.setTabSpaceEqual(true);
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

    /**
     * Pages come from the child fragment manager, so the income pages belong to this fragment
     * rather than to the activity. getPageTitle indexes the titles array with the same position,
     * which works because both hold two entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            fragments.clear();
            fragments.add(IncomeListFragment.newInstance(0));
            fragments.add(IncomeListFragment.newInstance(1));
            this.titles = titles;
        }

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
            return titles[position];
        }
    }
}
