/*
 * Shows one game's welfare in a two-page pager: the first tab lists its gifts, the second its
 * limited-time coupons. start() packs the game name and id, the caller's theme, the first tab to
 * show and the two counts into extras. onCreate reads them back and colours the title. It then
 * builds both fragments from the same gameId and labels each tab with its count. The pager's
 * adapter must be set before the tab strip is attached, because the strip takes its titles from
 * that adapter.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.LimitCouponListFragment;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One game's welfare, from a game row's gift button: its gifts and its limited-time coupons, a tab
 * each.
 */
public class GiftListActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;

    /**
     * fromPage is the caller's theme, position the tab shown first (0 gifts, 1 coupons); a count
     * above 0 is shown in its tab's title.
     */
    public static void start(Context context, String gameName, String gameId, int fromPage, int position, int giftCount, int couponCount) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("position", position);
        intent.putExtra("giftCount", giftCount);
        intent.putExtra("couponCount", couponCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String gameId = intent.getStringExtra("gameId");
        int fromPage = intent.getIntExtra("fromPage", 0);
        tvTitleName.setText(intent.getStringExtra("gameName"));
        BgColorUtils.setTitleBackground(fromPage, huoSdkRlTitle, this);

        List<Fragment> fragments = new ArrayList<>();
        // The gift list takes gameId, false and the theme as arguments. The coupon list is given
        // only the gameId, and gets it through an argument Bundle.
        fragments.add(GiftListFragment.newInstance(gameId, false, fromPage));
        LimitCouponListFragment couponFragment = new LimitCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        couponFragment.setArguments(bundle);
        fragments.add(couponFragment);
        int giftCount = intent.getIntExtra("giftCount", 0);
        int couponCount = intent.getIntExtra("couponCount", 0);
        // A count above 0 is added to the label, so 3 gifts gives "礼包(3)". A count of 0, or a
        // missing extra, leaves the bare "礼包".
        String[] titles = {giftCount > 0 ? "礼包(" + giftCount + ")" : "礼包", couponCount > 0 ? "优惠券(" + couponCount + ")" : "优惠券"};
        vp.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        // With scrolling by hand turned off, pages change only through the tab strip.
        vp.setCanScroll(false);
        tab.setViewPager(vp);
        // The jump has no animation, so the requested tab is the first one seen. A missing
        // "position" opens the gifts tab at 0.
        vp.setCurrentItem(intent.getIntExtra("position", 0), false);
    }

    /**
     * Both the back arrow and the right-hand title text close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        finish();
    }
}
