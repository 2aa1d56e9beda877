/*
 * Builds the rebate screen as a two-page pager and keeps the two tab text views in step with it.
 * Page 0 lists rebate games and page 1 shows the web page at rebate/explain. The lazily created
 * view registers with EventBus first and then runs initView, and it unregisters on lazy destroy.
 * While registered it receives two kinds of events: tab-switch events, which move the pager, and
 * text ad events, which fill a rotating ad line. A tab click, a swipe or a switch event all end in
 * selectTab, which disables the text view of the page being shown.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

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
import butterknife.OnClick;

import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.rebate.ui.ApplyRecordActivity;
import com.quasanex.app.huov7.share.model.TextAdEvent;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RebateFragment extends AutoLazyFragment {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.ad_textview)
    ADTextView adTextview;
    @BindView(R.id.ll_text_ad)
    LinearLayout llTextAd;
    @BindView(R.id.vp_rebate)
    SViewPager vpRebate;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    /**
     * Pager pages in order; the adapter reads this list directly, so it must be filled before the
     * adapter is set. It is cleared first so a recreated view does not end up with four pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<AdEntity> adEntities = new ArrayList<>();

    private void initView() {
        tvTitleName.setText("返利申请");
        ivTitleLeft.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("申请记录");

        // Each call builds fresh page fragments; the adapter's FragmentManager decides whether
        // saved instances are reused instead.
        fragments.clear();
        fragments.add(RebateGameListFragment.newInstance());
        fragments.add(WebFragment.newInstance(AppApi
                .getApiUrlV7("rebate/explain")));
        vpRebate.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vpRebate.setCanScroll(true);
        bindPageListeners(vpRebate);

        adTextview.setInterval(5000);
        // The ad line stays hidden until a TextAdEvent with at least one entry arrives.
        llTextAd.setVisibility(View.GONE);

        // Sets the tab state for page 0 directly, because onPageSelected fires only on a page
        // change and the pager starts on page 0.
        selectTab(0);

        // Apply a pending tab switch that was posted before this fragment registered
        SwitchFragmentEvent switchFragmentEvent = EventBus.getDefault().getStickyEvent(SwitchFragmentEvent.class);
        if (switchFragmentEvent != null) {
            onSwitchFragmentEvent(switchFragmentEvent);
        }

    }

    /**
     * Serves pages straight from the fragments list, so getCount is 2 once initView has run; page
     * titles are empty strings.
     */
    private class MPagerAdapter extends FragmentPagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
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
            return "";
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_rebate);
        // Registration comes before initView, so events posted while the view is being built
        // already reach this fragment.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The current page's text view is disabled and the other one is enabled, so only the other
     * page can be clicked. Positions other than 0 and 1 leave both views as they are.
     */
    public void selectTab(int position) {
        if (position == 0) {
            tvApply.setEnabled(false);
            tvIntroduction.setEnabled(true);
        } else if (position == 1) {
            tvApply.setEnabled(true);
            tvIntroduction.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_titleRight)
    public void onClick() {
        // Opens the apply-record screen from the title bar's right-hand text.
        ApplyRecordActivity.start(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent param) {
        if (getActivity().getClass().getName().equals(param
                .activityClassName)) {
            if (param.positions.length >= 2) {
                if (param.positions[1] == 1) {
                    vpRebate.setCurrentItem(1);
                } else {
                    vpRebate.setCurrentItem(0);
                }
                EventBus.getDefault().removeStickyEvent(
                        param);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextAdEvent(TextAdEvent event) {
        // An empty list changes nothing. Page 1 replaces the collected entries and any other page
        // appends to them, so pages 1 then 2 with 3 entries each give 6 lines to rotate.
        if (event.adEntityList.size() > 0) {
            llTextAd.setVisibility(View.VISIBLE);
            if (event.page == 1) {
                adEntities.clear();
            }
            adEntities.addAll(event.adEntityList);
            adTextview.setTexts(adEntities);
            adTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String ad) {
                }
            });
        }
    }

    /**
     * Clicks and swipes both lead to selectTab: a click sets the tabs itself and also moves the
     * pager, and a swipe reaches selectTab through onPageSelected.
     */
    private void bindPageListeners(final SViewPager viewPager) {
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                selectTab(0);
            }
        });
        tvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                selectTab(1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
