/*
 * Builds a tabbed shop screen from a OneSubData passed under "oneSubData": one ScoreShopFragmentYY
 * page per sub-category, each tab titled with that sub-category's name. onCreateViewLazy sets the
 * layout, reads the argument and then calls initTabs. initTabs styles the header and pager first
 * and only then checks the data. When the data, its category or its sub-category list is null, no
 * adapter is set and the pager stays empty. Tapping a tab moves the pager, and swiping moves the
 * tab through setViewPager.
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
import com.quasanex.app.huov7.model.JiFenDuihuanTypeBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class JifenDuihuanTypeErjiFragment extends AutoLazyFragment {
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
     * fragments and titles are parallel lists: entry i in each describes the same page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Stays null until onCreateViewLazy reads the arguments.
     */
    private JiFenDuihuanTypeBean.OneSubData oneSubData;

    private void initTabs() {
        ll_view_top.setVisibility(View.GONE);
        ll_view_bottom.setVisibility(View.VISIBLE);
        ll_top.setBackgroundResource(R.mipmap.item_bk_lanse_top);
        tab_game_count_my.setTextSelectColor(getResources().getColor(R.color.bg_theme_txt));
        tab_game_count_my.setIndicatorColor(getResources().getColor(R.color.bg_theme_txt));
        vpMainShop.setBackgroundResource(R.mipmap.item_bk_lanse_botom);

        // The styling above is applied even when these checks stop early.
        if (oneSubData == null) return;
        if (oneSubData.getCategory() == null) return;
        if (oneSubData.getSub_category() == null) return;
        List<JiFenDuihuanTypeBean.Sub_category> listPojo = oneSubData.getSub_category();

        // Both lists are cleared and then filled in one loop, so they keep the same length and
        // order even if initTabs runs again. For example, three sub-categories give three pages
        // with titles at positions 0, 1 and 2. An empty sub-category list yields an adapter with
        // zero pages.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < listPojo.size(); i++) {
            fragments.add(ScoreShopFragmentYY.newInstance(listPojo.get(i)));
            titles.add(listPojo.get(i).getName());
        }
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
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
    }

    /**
     * The key "oneSubData" must match the one read in onCreateViewLazy.
     */
    public static JifenDuihuanTypeErjiFragment newInstance(JiFenDuihuanTypeBean.OneSubData dataAdapterList) {
        JifenDuihuanTypeErjiFragment myFragment = new JifenDuihuanTypeErjiFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("oneSubData", dataAdapterList);
        myFragment.setArguments(bundle);

        return myFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_shop_my);
        ButterKnife.bind(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            oneSubData = bundle.getParcelable("oneSubData");
        }

        initTabs();
    }

    /**
     * Reads the outer lists directly, so they must be filled before this adapter is attached to
     * the pager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Counts titles, which equals the number of fragments because both lists are filled
         * together.
         */
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
