/*
 * Game management screen with three tabbed pages in a ViewPager, backed by a fixed list of
 * fragments and a matching array of tab titles. onCreate inflates the layout, binds views with
 * ButterKnife and then builds the pager, in that order, because initViews uses the bound views.
 * Both edit controls jump to the first page and switch that page's fragment into or out of edit
 * mode, so the field for that fragment must point at the instance actually shown.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.DownloadFragment;
import com.quasanex.app.huov7.ui.fragment.DownloadingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivityV3 extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tab_download)
    SlidingTabLayout tabDownload;
    @BindView(R.id.vp_download)
    ViewPager vpDownload;
    @BindView(R.id.activity_down_load_manager)
    LinearLayout activityDownLoadManager;

    private int pageType = 0;
    /**
     * Indexed by position in getPageTitle, so it must stay the same length as fragments.
     */
    private String[] tabTitles = {"下载安装", "更新", "卸载"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created when the activity instance is built, before onCreate; pageType is still 0 at that
     * point.
     */
    DownloadingFragment downloadingFragment = DownloadingFragment.newInstance(pageType);
    GengxinFragment gengxinFragment = GengxinFragment.newInstance(pageType);
    DownloadFragment downloadFragment = DownloadFragment.newInstance(pageType);

    private void initViews() {

        // After the activity is recreated, FragmentPagerAdapter finds page fragments by the tag
        // "android:switcher:" + pager id + ":" + position and does not call getItem for them.
        // Without this lookup, downloadingFragment would be a new, unattached instance, and
        // toggleEditMode would not affect the visible page.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_download + ":0");
        if (restored instanceof DownloadingFragment) {
            downloadingFragment = (DownloadingFragment) restored;
        }
        fragments.add(downloadingFragment);
        fragments.add(gengxinFragment);
        fragments.add(downloadFragment);

        tvTitleName.setText("游戏管理");
        // The adapter is set before setViewPager because the tab layout builds its tabs from the
        // adapter's page titles.
        vpDownload.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabDownload.setViewPager(vpDownload);

    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_edit, R.id.iv_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_edit:
            case R.id.iv_edit:
                // Page 0 is shown first so that the edit mode being toggled is visible.
                vpDownload.setCurrentItem(0);
                downloadingFragment.toggleEditMode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager_v3);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void doNothing() {
    }

    /**
     * Serves pages straight from fragments and titles from tabTitles by position; getCount follows
     * the list size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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

    @Override
    protected void setStatusBarColor() {
        // Alpha 0 gives the status bar the plain theme colour with no translucent overlay.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_theme), 0);
    }
}
