/*
 * Two routes fill the same array. FragmentPagerAdapter calls getItem only when the manager has no
 * fragment for a position, and getItem creates one through getFragment. instantiateItem then
 * stores whatever the manager returns, including fragments it restored. So once the pager has
 * shown a page, fragments[position] is the live fragment that onTabSelected acts on.
 */
package com.quasanex.app.huov7.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.ui.fragment.MainGameFragmentNew;
import com.quasanex.app.huov7.ui.fragment.MainHomeFragment;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.ui.fragment.MainShopFragment;

/**
 * The main screen's four tabs, in MainActivity's order: 0 featured, 1 rankings, 2 account trading,
 * 3 personal centre. Each fragment is made once and kept, so getFragment(i) is the page shown.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    /**
     * The length 4 also fixes getCount; positions outside 0 to 3 throw
     * ArrayIndexOutOfBoundsException.
     */
    private final Fragment[] fragments = new Fragment[4];
    private final String[] titles;

    public MainVpAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public Fragment getFragment(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[0] = new MainHomeFragment();
                    break;
                case 1:
                    fragments[1] = new MainGameFragmentNew();
                    break;
                case 2:
                    fragments[2] = new MainShopFragment();
                    break;
                // The default case is reached only for position 3, because other positions already
                // fail at the array access above.
                default:
                    fragments[3] = new MainMineFragmentNew();
                    break;
            }
        }
        return fragments[position];
    }

    /** A tab chosen in the tab strip: its page is refreshed when it is the personal centre. */
    public void onTabSelected(int position) {
        // isResumed keeps refreshData from running on a page that is not created yet or is in the
        // background; a null slot fails instanceof and is skipped.
        if (fragments[position] instanceof MainMineFragmentNew && fragments[position].isResumed()) {
            ((MainMineFragmentNew) fragments[position]).refreshData();
        }
    }

    /** Keeps the fragment the manager shows, also one it restored after a restart. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least four entries.
        return titles[position];
    }
}
