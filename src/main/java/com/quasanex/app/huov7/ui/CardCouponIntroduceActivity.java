/*
 * Narrows the points-coupon list of CouponListActivity to the VIP card's coupons. Its own layout
 * replaces the parent's, and cardOnly() returning true both retitles the screen and adds card=1 to
 * every page request.
 */
package com.quasanex.app.huov7.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 卡券说明: the coupons that come with the VIP card, as CouponListActivity lists them.
 */
public class CardCouponIntroduceActivity extends CouponListActivity {
    TextView tvTitleRight;
    LinearLayout activityCardCouponIntroduce;

    @Override
    protected int contentLayout() {
        return R.layout.activity_card_coupon_introduce;
    }

    @Override
    protected boolean cardOnly() {
        return true;
    }
}
