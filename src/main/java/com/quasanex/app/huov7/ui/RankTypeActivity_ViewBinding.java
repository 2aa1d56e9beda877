/*
 * Connects RankTypeActivity's view fields and its click handler to views found under a given root
 * view, and clears them again. The constructor looks up each required id with its expected type;
 * ButterKnife's Utils throws if an id is missing or has another type. It also attaches a debounced
 * listener to iv_titleLeft that calls target.onClick(). unbind() reverses all of this, and can run
 * only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RankTypeActivity_ViewBinding implements Unbinder {
    private RankTypeActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View titleLeftView;

    @UiThread
    public RankTypeActivity_ViewBinding(final RankTypeActivity target, View source) {
        this.target = target;

        View view;
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.common_toolbar_back = Utils.findRequiredViewAsType(source, R.id.common_toolbar_back, "field 'common_toolbar_back'", RelativeLayout.class);
        target.common_toolbar_title = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'common_toolbar_title'", TextView.class);
        target.tv_service_tousu = Utils.findRequiredViewAsType(source, R.id.tv_service_tousu, "field 'tv_service_tousu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        titleLeftView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankTypeActivity target = this.target;
        // A null target means unbind already ran; a second call fails loudly instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first drops this binding's hold on the activity even if a later
        // step throws.
        this.target = null;

        target.ll_parent = null;
        target.common_toolbar_back = null;
        target.common_toolbar_title = null;
        target.tv_service_tousu = null;

        // Removing the listener lets go of the anonymous listener, which captures the activity
        // through target.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
