/*
 * Lists the user's own gifts and coupons as two tabs of one pager titled "礼包和优惠券". Each tab is a
 * fragment that loads its own data, and the activity only wires the fragments to the pager and the
 * tab strip.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MineCouponFragment;
import com.quasanex.app.huov7.ui.fragment.MineGiftFragment;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * My gifts and my coupons as two tabs of one pager (MineGiftCouponListActivityNew shows one of
 * them at a time).
 */
public class MineGiftCouponListActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    SlidingTabLayout tabGiftCoupon;
    SViewPager vpGiftCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_coupon_list);
        ButterKnife.bind(this);
        tvTitleName.setText("礼包和优惠券");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineGiftFragment());
        fragments.add(new MineCouponFragment());
        // The adapter is set before tabGiftCoupon.setViewPager(), because the strip reads its two
        // titles from it. With scrolling by hand off, the tabs alone switch pages.
        vpGiftCoupon.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, new String[]{"礼包", "优惠券"}));
        vpGiftCoupon.setCanScroll(false);
        tabGiftCoupon.setViewPager(vpGiftCoupon);
    }

    /**
     * Both the back arrow and the right-hand title text close the screen, and any other view id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
