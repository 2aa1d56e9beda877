/*
 * Shows two segment tabs over a pager of child fragments and keeps the selected tab and page in
 * step. onCreateViewLazy sets the layout and then calls setupViews. setupViews gives the tabs
 * their titles, attaches MPagerAdapter and links the tab bar with the pager. The adapter reads the
 * outer fields fragments and tabTitles.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 玩币记录
 */
public class CoinFragment extends AutoLazyFragment {
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.vp_rebate)
    SViewPager vpRebate;
    /**
     * Index i gives the title for tab i and page i; getPageTitle reads it by position, so
     * fragments may hold at most two pages.
     */
    private String[] tabTitles = new String[]{"收入记录", "消费记录"};
    /**
     * Holds the pages in tab order, and its size is the adapter's page count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before setupViews, which uses the views in tab and vpRebate.
        setContentView(R.layout.fragment_coin);
        setupViews();
    }

    private void setupViews() {
        tab.setTabData(tabTitles);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpRebate.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vpRebate.setCanScroll(true);
        bindTabWithPager(tab, vpRebate);
    }

    // Keeps the segment tabs and the pager on the same page in both directions
    private void bindTabWithPager(final SegmentTabLayout tabLayout, final SViewPager viewPager) {

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to page 1 highlights segment 1, the second title.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the outer fields on every call, so it reflects whatever fragments currently contains.
     */
    private class MPagerAdapter extends FragmentPagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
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
            return tabTitles[position];
        }
    }
}
