/*
 * Builds a two-page swipeable screen whose pages are MainTestNewGameFragment instances, each told
 * its index through a "position" argument, with a SlidingTabLayout strip kept in step with the
 * pager. Page count and tab titles both come from TITLES, so adding a title adds a page.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

/** The server openings screen: a "开服" tab (games opening servers) and a "开测" tab (games in test). */
public class GameTestNewFragmentNew extends AutoLazyFragment {
    private static final String[] TITLES = {"开服", "开测"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_test_new);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_test_new);
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tab_test_new);
        // The child fragment manager is used because the pages live inside this fragment;
        // FragmentPagerAdapter calls getItem only when it has no cached fragment for a position,
        // so each page's arguments are built once.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MainTestNewGameFragment fragment = new MainTestNewGameFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Called after the adapter is set, so the strip can read the count and titles from it.
        tabLayout.setViewPager(viewPager);
    }
}
