/*
 * Binds UserChargeRecordActivity's back button, title text, tab strip and view pager from the
 * inflated layout into the activity's fields, and sends back-button clicks to the activity's
 * onClick. The constructor does every lookup at once and throws if a required view is missing or
 * has the wrong type. unbind clears those fields and removes the click listener, and may run once
 * per binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class UserChargeRecordActivity_ViewBinding implements Unbinder {
    private UserChargeRecordActivity target;

    /**
     * Kept so unbind can remove the listener from this exact view after the activity's field has
     * been nulled.
     */
    private View viewIvTitleLeft;

    @UiThread
    public UserChargeRecordActivity_ViewBinding(final UserChargeRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // Debounced, so a tap arriving before the previous one is re-enabled is dropped instead of
        // calling onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserChargeRecordActivity target = this.target;
        // target is null only after an earlier unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tab = null;
        target.vp = null;

        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
    }
}
