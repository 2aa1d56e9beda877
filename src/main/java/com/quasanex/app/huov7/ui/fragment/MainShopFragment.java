/*
 * A lazily created shop screen that hosts four pages in a pager: a SlidingYellowFragment wrapping
 * three AccountGoodsListFragmentCount lists, a SellFragment, an
 * AccountGoodsListFragmentCountQiugou list and a MainShopFragmentMy. onCreateViewLazy inflates the
 * layout, registers for EventBus string events and builds the pager. While the pager scrolls, it
 * reports the position to MainActivity as the search mode and restyles the top bar. Two string
 * events jump to fixed pages. The download and message icons open their activities through
 * onClick.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.view.HuoViewPager;
import com.quasanex.app.huov7.view.ShopSelectTabView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainShopFragment extends AutoLazyFragment {

    private MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments=new ArrayList<>();

    @BindView(R.id.et_account_search)
    EditText etAccountSearch;
    @BindView(R.id.ll_top_shop)
    LinearLayout ll_top_shop;
    @BindView(R.id.iv_tj_downManager)
    ImageView ivTjDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.rl_goto_msg)
    RelativeLayout rlGotoMsg;
    @BindView(R.id.select_tab)
    ShopSelectTabView selectTab;
    @BindView(R.id.tab_main_game1)
    SlidingTabLayout tabMainGame;

    /**
     * The pager is static so getCurrentPage works without an instance. It is null until
     * initViewPager runs, so an earlier call throws. Each new MainShopFragment overwrites it with
     * its own pager.
     */
    static HuoViewPager viewPager;

    public static int getCurrentPage(){
       return viewPager.getCurrentItem();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState){
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_main_shop);
        // EventBus rejects registering the same subscriber twice, so this check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewPager();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(){
        viewPager = (HuoViewPager) findViewById(R.id.vp_main_shop);
        // These titles label the three inner lists of SlidingYellowFragment, not the four outer
        // pages.
        String[] types =  {"最新发布", "价格最低", "价格最高"};
        List<Fragment> fossList = new ArrayList<>();
        fossList.add(AccountGoodsListFragmentCount.newInstance(0));
        fossList.add(AccountGoodsListFragmentCount.newInstance(1));
        fossList.add(AccountGoodsListFragmentCount.newInstance(2));
        // Clearing the list first means a rebuilt view replaces the four pages instead of
        // appending a second set, which would double getCount.
        fragments.clear();
        fragments.add(new SlidingYellowFragment(types,fossList));
        fragments.add(SellFragment.newInstance(0,null,0,null,null,null,
                null,null,0.0F,null,null,null,1));
        fragments.add(AccountGoodsListFragmentCountQiugou.newInstance(0));
        // An empty tab type makes MainShopFragmentMy open on its first page.
        fragments.add(new MainShopFragmentMy(""));

        pagerAdapter =new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        //加载所有
        viewPager.setOffscreenPageLimit(5);
        selectTab.setViewPager(viewPager);
        // onPageScrolled fires repeatedly during a drag, and position is the page on the left. For
        // example, dragging from page 0 toward page 1 reports 0 until page 1 fills the screen. So
        // the search mode and bar style change as the scroll passes each page boundary, not only
        // when a page is selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ((MainActivity)getActivity()).setSearchMode(position);
                // Pages 1 and 2 get the image background at 65dp. Pages 0 and 3 get the white
                // background at 60dp, centered with zero padding. The padding is reset only in
                // this second branch.
                if (position != 3 && position != 0) {
                    ll_top_shop.setBackgroundResource(R.mipmap.huangse_top_jiaoyi);
                    ViewGroup.LayoutParams params = ll_top_shop.getLayoutParams();
                    params.height = dipToPx(getContext(),65);
                    ll_top_shop.setLayoutParams(params);
                } else {
                    ll_top_shop.setBackgroundResource(R.drawable.bg_rectangle_white);
                    ViewGroup.LayoutParams params = ll_top_shop.getLayoutParams();
                    params.height =dipToPx(getContext(),60);
                    ll_top_shop.setLayoutParams(params);
                    ll_top_shop.setGravity(Gravity.CENTER);
                    ll_top_shop.setPadding(0,0,0,0);
                }
            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Both ids share this handler, and the switch on the view id picks the activity to open.
     */
    @OnClick({R.id.iv_tj_downManager, R.id.rl_goto_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tj_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.rl_goto_msg:
                MessageActivity.start(mContext,2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the registration in onCreateViewLazy and ends event delivery
        // once the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Events arrive on the main thread. Each handled string moves the tab view and the pager
     * together. The first string goes to page 3, MainShopFragmentMy, which also handles that
     * string by moving its own pager to its page 3. "switch-sell" goes to page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchList(String event) {
        if (event.equals("跳转我的出售")) {
            if (viewPager != null) {
                selectTab.setCurrentTab(3);
                viewPager.setCurrentItem(3);
            }
        } else if ("switch-sell".equals(event)) {
            if (viewPager != null) {
                selectTab.setCurrentTab(1);
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * The adapter reads pages directly from the shared fragments list, so the count follows
     * whatever initViewPager put there, and every page title is empty.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override public int getCount() {return fragments.size();}
        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return  "";

        }
    }
    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. For example, at density 2.75,
     * 65dp gives 178.75 + 0.5 = 179.25, which becomes 179px.
     */
    public static int dipToPx(Context ctx, float dip) {
        float f = ctx.getResources().getDisplayMetrics().density;
        return (int) (f * dip + 0.5f);

    }
}
