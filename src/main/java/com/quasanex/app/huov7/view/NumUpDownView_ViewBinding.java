/*
 * Binds a NumUpDownView to child views found under a source view. The constructor looks up the
 * down button, the number field and the up button by id and stores them in the target's fields. It
 * also sends clicks on both buttons to the target's single onClick. unbind undoes this once: it
 * clears the target, its three fields and both listeners, and a second call throws.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NumUpDownView_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run, and unbind uses that to detect a repeated call.
     */
    private NumUpDownView target;

    /**
     * Each button is kept here only so that unbind can detach its click listener.
     */
    private View viewNumberDown;
    private View viewNumberUp;

    @UiThread
    public NumUpDownView_ViewBinding(NumUpDownView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_widget_number_down, "field 'tvWidgetNumberDown' and method 'onClick'");
        // castView fails with the quoted description if the view found is not a TextView.
        target.tvWidgetNumberDown = Utils.castView(view, R.id.tv_widget_number_down, "field 'tvWidgetNumberDown'", TextView.class);
        viewNumberDown = view;
        // Both buttons pass the clicked view to the same onClick, so the target must tell them
        // apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etWidgetNumber = Utils.findRequiredViewAsType(source, R.id.et_widget_number, "field 'etWidgetNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_widget_number_up, "field 'tvWidgetNumberUp' and method 'onClick'");
        target.tvWidgetNumberUp = Utils.castView(view, R.id.tv_widget_number_up, "field 'tvWidgetNumberUp'", TextView.class);
        viewNumberUp = view;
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
        NumUpDownView target = this.target;
        // unbind runs only once, and any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWidgetNumberDown = null;
        target.etWidgetNumber = null;
        target.tvWidgetNumberUp = null;

        // Detaching the listeners stops a later click from reaching a target whose fields are
        // already null.
        viewNumberDown.setOnClickListener(null);
        viewNumberDown = null;
        viewNumberUp.setOnClickListener(null);
        viewNumberUp = null;
    }
}
