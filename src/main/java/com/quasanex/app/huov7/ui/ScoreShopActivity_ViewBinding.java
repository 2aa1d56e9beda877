/*
 * Binds the views of a ScoreShopActivity layout to that activity's fields and sends taps on two
 * title-bar views to the activity's onClick. The constructor looks up every view under the given
 * root and is meant to run on the UI thread. unbind reverses it exactly once, nulling the activity
 * fields and detaching the listeners. The binding keeps its own references to the clickable views
 * so it can still remove their listeners after the activity fields are cleared.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * ScoreShopActivity ViewBinding
 *
 */
public class ScoreShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private ScoreShopActivity activity;
    /**
     * Kept apart from activity.ivTitleLeft so unbind can reach the view after that field is
     * nulled.
     */
    private View titleLeftView;
    private View titleRightView;

    @UiThread
    public ScoreShopActivity_ViewBinding(ScoreShopActivity activity, View source) {
        this.activity = activity;
        // Reused for each view that both fills a field and gets a listener.
        View view;
        // Throws IllegalStateException if the id is missing under source or the view is not a
        // RecyclerView, so a layout mismatch fails during binding.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
        activity.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        // Looked up untyped first so the same View can be cast into the field and also given a
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // and this anonymous class holds the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        activity.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreShopActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.recyclerView = null;
            activity.ptrRefresh = null;
            activity.activityMain = null;
            activity.ivTitleLeft = null;
            activity.tvTitleName = null;
            activity.tvTitleRight = null;

            // Removing the listener drops its reference to the activity, so the view no longer
            // keeps the activity reachable.
            titleLeftView.setOnClickListener(null);
            titleLeftView = null;
            titleRightView.setOnClickListener(null);
            titleRightView = null;
        }
    }
}
