/*
 * Reuses MyWalletFragment unchanged, with its constructor fixing the type argument to 21.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

/**
 * 我的优惠券: the user's usable limited-time coupons of every game, the wallet list of type 21
 * with no game id.
 */
public class MineCouponFragment extends MyWalletFragment {

    public MineCouponFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 21);
        setArguments(bundle);
    }
}
