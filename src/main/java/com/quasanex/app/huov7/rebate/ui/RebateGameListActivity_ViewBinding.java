/*
 * Binds RebateGameListActivity's title bar and a FrameLayout fl to its fields. The left and right
 * title views both forward debounced clicks to target.onClick(v). The constructor must run on the
 * UI thread after inflation; a missing id or wrong view type throws there. unbind() clears target
 * first, so a repeated call throws, then nulls the five fields and removes both listeners.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RebateGameListActivity_ViewBinding implements Unbinder {
    private RebateGameListActivity target;

    /**
     * Held only so unbind() can detach their click listeners; they are the same instances stored
     * in target.ivTitleLeft and target.tvTitleRight.
     */
    private View ivTitleLeftView;
    private View tvTitleRightView;

    @UiThread
    public RebateGameListActivity_ViewBinding(RebateGameListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // fl is bound as a plain FrameLayout field; nothing here places content in it.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        // tvTitleRight is looked up after fl and huoSdkRlTitle, but the order has no effect on the
        // result, because each lookup searches source independently.
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy keeps the activity reachable for the nulling below once this.target is
        // cleared.
        RebateGameListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.fl = null;
        target.huoSdkRlTitle = null;
        target.tvTitleRight = null;

        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        // Both listeners reference the captured target, so each must be set to null, or clicks
        // would still reach the activity after unbind().
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
    }
}
