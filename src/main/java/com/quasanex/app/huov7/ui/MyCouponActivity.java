/*
 * Coupon screen with two pages in a view pager, each a MyWalletFragment created with its own
 * numeric code and no game id, under a sliding tab strip labelled from tabTitles. setupContent
 * builds the fragment list, hands it to VpAdapter along with the titles, and attaches the tab
 * strip last. Both title-bar buttons close the screen.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyWalletFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;

    private VpAdapter adapter;
    /**
     * The fragments and tabTitles are matched by index, so a new page needs a title at the same
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"待使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the activity_my_wallet layout with MyLimitCouponActivity, so the two screens
        // depend on the same view ids.
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setupContent();
    }

    private void setupContent() {
        tvTitleName.setText("优惠券");
        // The codes 10 and 11 and a null game id are passed to MyWalletFragment unchanged.
        fragments.add(MyWalletFragment.newInstance(10, null));
        fragments.add(MyWalletFragment.newInstance(11, null));
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // A limit of 3 covers both pages, so neither fragment is destroyed when switching tabs.
        vp.setOffscreenPageLimit(3);
        vp.setCanScroll(false);
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
        tab.setViewPager(vp);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // Both ids lead to finish, so the right title text works as a second close button.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
