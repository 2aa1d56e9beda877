/*
 * Connects the up and down views under source to NumberSwitchView.onClick. That method checks the
 * clicked view's id and adds one to or takes one from the coupon's selected count. No fields are
 * assigned here, because the view finds its own number field. unbind detaches both listeners, and
 * a second call throws.
 */
package com.quasanex.app.huov7.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NumberSwitchView_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as already cleared.
     */
    private NumberSwitchView target;

    private View viewNumberUp;
    private View viewNumberDown;

    @UiThread
    public NumberSwitchView_ViewBinding(NumberSwitchView target, View source) {
        this.target = target;

        View view;
        // Only the click handler is bound, so the found view is not cast or stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_widget_number_up, "method 'onClick'");
        viewNumberUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_widget_number_down, "method 'onClick'");
        viewNumberDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberSwitchView target = this.target;
        // A repeated unbind fails here before it touches the null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewNumberUp.setOnClickListener(null);
        viewNumberUp = null;
        viewNumberDown.setOnClickListener(null);
        viewNumberDown = null;
    }
}
