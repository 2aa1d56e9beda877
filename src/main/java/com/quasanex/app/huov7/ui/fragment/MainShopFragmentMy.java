/*
 * A plain fragment with an inner pager of four ShopListFragment pages, created with types 2, 4, 3
 * and 1 under four titles, using equal-width tabs. onCreateView inflates the layout, registers
 * with EventBus and calls initViews, which builds the adapter and links the tab bar. A tabType
 * equal to the fourth title opens the pager on page 3. The same string event that MainShopFragment
 * handles also moves this pager to page 3.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainShopFragmentMy extends Fragment {

    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    View rootView;
    /**
     * Defaults to empty, so only the one-argument constructor can choose the opening page. An
     * instance recreated through the no-argument constructor starts on its default page.
     */
    private String tabType = "";
    private List<Fragment> childFragments = new ArrayList<>();
    /**
     * Each title matches a child page by index, so the fourth title pairs with
     * ShopListFragment.newInstance(1). Keep both lists in the same order.
     */
    private String[] tabTitles = new String[]{"已收藏", "预定购买", "已购买", "出售"};
    /** The system's way back after a recreate: the pager then keeps its own saved page. */
    public MainShopFragmentMy() {
    }

    public MainShopFragmentMy(String tabType) {
        this.tabType = tabType;
    }

    private void initViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_main_shop_my);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tab_game_count_my);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
        // Tapping a tab moves the pager to it, and reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The check compares against the fourth title, so a match selects index 3.
        if (tabType.equals("出售")){
            viewPager.setCurrentItem(3);
        }

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
            // A new adapter is built each time the view is created. Clearing the list first keeps
            // it at exactly four pages.
            childFragments.clear();
            childFragments.add(ShopListFragment.newInstance(2));
            childFragments.add(ShopListFragment.newInstance(4));
            childFragments.add(ShopListFragment.newInstance(3));
            childFragments.add(ShopListFragment.newInstance(1));
        }

        @Override
        public int getCount() {
            return childFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return childFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_shop_my, container, false);
        // The check skips registering again when the view is recreated while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. viewPager is null until the first onCreateView, so an earlier event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchList(String event) {
        if (event.equals("跳转我的出售")) {
            if (viewPager != null) {
                viewPager.setCurrentItem(3);
            }
        }
    }
}
