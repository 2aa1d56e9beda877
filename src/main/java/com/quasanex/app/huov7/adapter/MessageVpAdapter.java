/*
 * Pages a fragment list supplied by the caller, taking each page title from menuList at the same
 * index. menuList needs at least as many entries as there are fragments.
 */
package com.quasanex.app.huov7.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.model.MessageMenuListBean;

import java.util.ArrayList;
import java.util.List;

public class MessageVpAdapter extends FragmentPagerAdapter {


    /**
     * Replaced by the list passed to the constructor, so the count and pages follow the caller's
     * list.
     */
    List<Fragment> fragments = new ArrayList<>();

    private ArrayList<MessageMenuListBean.MessageMenuBean1> menuList;

    public MessageVpAdapter(FragmentManager fm, ArrayList<MessageMenuListBean.MessageMenuBean1> menuList, int behavior, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.menuList = menuList;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return menuList.get(position).getName();
    }
}
