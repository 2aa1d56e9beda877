/*
 * Hosts two login pages in a swipeable pager with a sliding tab strip. When the lazy view is
 * created, it sets the layout and then builds a fresh list holding a LoginPhoneFragment and a
 * LoginCountFragment. That list goes to an inner adapter on the child fragment manager, which
 * reads the page count from it and takes titles from tabTitles at the same position.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

public class LoginFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.loginf_sliding)
    SlidingTabLayout loginf_sliding;
    @BindView(R.id.loginf_viewpager)
    SViewPager loginf_viewpager;

    /**
     * getPageTitle indexes this array by page position, so its order must match the order in which
     * fragments are added.
     */
    private String[] tabTitles = {"手机登录", "账号登录"};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    public static LoginFragment newInstance(){
        LoginFragment loginFragment = new LoginFragment();
        return loginFragment;
    }

    /**
     * May run again when the view is recreated. fragments is rebuilt on each call, and tabTitles
     * has exactly two entries.
     */
    private void setupViewPager(){
        fragments.clear();
        fragments.add(LoginPhoneFragment.newInstance());
        fragments.add(LoginCountFragment.newInstance());
        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        LoginRegisterAdapter adapter = new LoginRegisterAdapter(getChildFragmentManager());
        loginf_viewpager.setAdapter(adapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so the adapter is set
        // first.
        loginf_sliding.setViewPager(loginf_viewpager);
        loginf_sliding.setIndicatorWidth(60);

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // setupViewPager uses the tab and pager views, so the layout is set before it runs.
        setContentView(R.layout.fragment_login);
        setupViewPager();
    }



    @Override
    public void requestPageData(int viewId) {

    }

    private class LoginRegisterAdapter extends FragmentPagerAdapter{


        public LoginRegisterAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Returns the instance created in setupViewPager instead of making a new one.
            return fragments.get(i);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
