/*
 * Connects the eight annotated view fields of UserSpendRecordActivityV2 to the views of its
 * inflated layout, and sends back-button clicks to its onClick. Each lookup happens in the
 * constructor. It throws an exception naming the field if the id is absent or the view has another
 * type, so the layout and the fields must change together. unbind nulls every field and removes
 * the back-button listener.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class UserSpendRecordActivityV2_ViewBinding implements Unbinder {
    private UserSpendRecordActivityV2 target;

    /**
     * Held on its own because the listener has to be removed from the view itself, after
     * target.ivTitleLeft has been cleared.
     */
    private View viewIvTitleLeft;

    @UiThread
    public UserSpendRecordActivityV2_ViewBinding(final UserSpendRecordActivityV2 target, View source) {
        this.target = target;

        View view;
        // Looked up without a type first, so the same view object can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so onClick can switch on its id.
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
        target.activityGameList = Utils.findRequiredViewAsType(source, R.id.activity_game_list, "field 'activityGameList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSpendRecordActivityV2 target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.tab = null;
        target.vp = null;
        target.activityGameList = null;

        // Removing the listener also drops the anonymous class's hold on the activity, which it
        // captured through the final target parameter.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
    }
}
