/*
 * Shows a tab strip over a swipeable pager whose pages and titles come from the two-argument
 * constructor. onCreateViewLazy inflates the layout and then initViewPager finds the pager, gives
 * it an adapter over the fragments list, and links the tab layout to it. The adapter counts pages
 * by the fragments list and indexes titles by the same position, so titles[i] labels
 * fragments.get(i).
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class SlidingYellowFragment  extends AutoLazyFragment {
    @BindView(R.id.tab_game_count_my)
    SlidingTabLayout tab_game_count_my;
    SViewPager viewPager;
    private  String[] titles;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * With this constructor fragments stays an empty list and titles stays null, so the pager has
     * no pages.
     */
    public SlidingYellowFragment() {

    }
    public SlidingYellowFragment( String[] titles, List<Fragment> fragments) {
        this.fragments = fragments;
        this.titles = titles;

    }
    private void initViewPager() {

        viewPager = (SViewPager) findViewById(R.id.vp_main_shop_my);
        // The child fragment manager makes the pages children of this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),titles);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCanScroll(true);
        tab_game_count_my.setTabSpaceEqual(true);
        // Comes after setAdapter because the tab layout builds its tabs from the pager's adapter.
        tab_game_count_my.setViewPager(viewPager);
        tab_game_count_my.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_shop_yellow);
        initViewPager();
    }


    @Override
    protected void onLazyPrepare() {
        super.onLazyPrepare();

    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        String[] titles = {};

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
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
            // Throws if titles is null or shorter than the fragments list.
            return titles[position];
        }
    }
}
