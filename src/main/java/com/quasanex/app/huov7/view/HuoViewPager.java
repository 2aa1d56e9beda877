/*
 * A plain ViewPager under its own name: both constructors pass straight through and nothing is
 * overridden.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the account-trading tab (R.id.vp_main_shop). */
public class HuoViewPager extends ViewPager {
    public HuoViewPager(Context context) {
        super(context);
    }

    public HuoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
