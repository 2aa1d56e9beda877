/*
 * Shows the coupon part of the wallet as three swipeable pages under a sliding tab strip. When the
 * lazy fragment creates its view, it sets the content layout, binds views and runs setupViews.
 * setupViews applies the green styling, builds a pager adapter and links the tabs and the pager
 * both ways. The adapter fills the shared fragments list with three MyWalletFragment pages, one
 * per tab title, so pages and titles line up by index.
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
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletNutCouponFragment extends AutoLazyFragment{
    /**
     * The arguments bundle is empty, and the pages are chosen inside the adapter.
     */
    public static MyWalletNutCouponFragment newInstance() {

        Bundle args = new Bundle();

        MyWalletNutCouponFragment fragment = new MyWalletNutCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the title at index i labels the page built at index i in the adapter.
     */
    private String[] tabTitles = {"待使用", "已使用", "已过期"};
    /**
     * The outer fragment owns this list, but the adapter's constructor fills it and clears it
     * first, so a rebuilt adapter does not add duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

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

    private void setupViews() {
        ll_view_top.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.VISIBLE);
        ll_top.setBackgroundResource(R.mipmap.item_bk_green_top);
        tab_game_count_my.setTextSelectColor(getResources().getColor(R.color.bg_theme_green));
        tab_game_count_my.setIndicatorColor(getResources().getColor(R.color.bg_theme_green));
        vpMainShop.setBackgroundResource(R.mipmap.item_bk_green_bottom);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), tabTitles);
        vpMainShop.setAdapter(adapter);
        tab_game_count_my.setTabSpaceEqual(true);
        tab_game_count_my.setViewPager(vpMainShop);

        // 点击事件
        tab_game_count_my.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //点击的位置
                vpMainShop.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before binding and setupViews because both work on the views it
        // inflates.
        setContentView(R.layout.fragment_my_wallet_slide);
        ButterKnife.bind(getActivity());

        setupViews();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles;

        public MyPagerAdapter(FragmentManager fm, String[] tabTitles) {
            super(fm);
            fragments.clear();
            // The pages get 21, 22 and 23 in tab order, each with an empty second argument.
            fragments.add(MyWalletFragment.newInstance(21,""));
            fragments.add(MyWalletFragment.newInstance(22,""));
            fragments.add(MyWalletFragment.newInstance(23,""));
            this.tabTitles = tabTitles;
        }

        @Override
        public int getCount() {
            // The count comes from the list, not the titles, so with three pages only indices 0 to
            // 2 reach getPageTitle; a fourth page with no title would throw there.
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
