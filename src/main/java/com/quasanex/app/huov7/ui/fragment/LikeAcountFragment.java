/*
 * Lazily builds a green-styled two-tab screen: page 0 is a LikeAcountMaihaoFragment and page 1 is
 * a LikeAcountQiugouFragment, titled from the titles array. initTabs links the tab strip and the
 * pager both ways. When the instance was made with the initial tab text "求购收藏", initTabs then
 * switches to page 1. onDestroyViewLazy and onFragmentResume only pass through to the base class.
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

public class LikeAcountFragment extends AutoLazyFragment {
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
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = {"账号", "求购信息"};
    /**
     * Set only by the one-argument constructor; otherwise it stays empty and the pager opens on
     * page 0.
     */
    String initialTab = "";

    /**
     * Public no-argument constructor, which Android uses to re-create a fragment; an instance made
     * this way leaves initialTab empty and opens on page 0.
     */
    public LikeAcountFragment() {
    }

    public LikeAcountFragment(String initialTab) {
        this.initialTab = initialTab;
    }

    /**
     * The layout is set just before this runs in onCreateViewLazy, so the bound views are present.
     */
    private void initTabs() {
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

        // Runs after the adapter and tab strip are attached, so page 1 exists and the tab
        // indicator follows the switch. Any other value, including null, leaves the pager on page
        // 0.
        if(initialTab!=null && initialTab.equals("求购收藏")){
            vpMainShop.setCurrentItem(1);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_likeacount_my);
        initTabs();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Takes the child fragment manager, so both pages are owned by this fragment. getCount and
     * getItem read the outer fragments list, and getPageTitle reads the titles array at the same
     * index, so the two must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            fragments.clear();
            // The order of insertion sets the page order and must match titles: the account list
            // first, the purchase-request list second.
            fragments.add(LikeAcountMaihaoFragment.newInstance());
            fragments.add(LikeAcountQiugouFragment.newInstance());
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
