/*
 * Binds views from an inflated layout into a MainFuliFragment's fields and sends clicks on three
 * views to the fragment's onClick, then undoes all of it in unbind. The constructor fills four
 * fields with required lookups. It keeps its own references to the three clickable views so unbind
 * can detach their listeners later. Unbind may run only once per binding, because a second call
 * finds the fragment reference already null and throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainFuliFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which nulls it and treats a null here as a repeated
     * unbind.
     */
    private MainFuliFragment boundFragment;
    /**
     * Kept only so unbind can remove this view's click listener; the next two fields serve the
     * same role for their views.
     */
    private View gameSearchView;
    private View downManagerView;
    private View gotoMsgView;

    @UiThread
    public MainFuliFragment_ViewBinding(final MainFuliFragment target, View source) {
        boundFragment = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        View view;
        // A missing id makes findRequiredView throw, so a layout lacking any of these views fails
        // at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.main_gameSearch, "method 'onClick'");
        gameSearchView = view;
        // All three listeners call the same target.onClick, so the fragment must tell the sources
        // apart by clickedView's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "method 'onClick'");
        downManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_goto_msg, "method 'onClick'");
        gotoMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFuliFragment target = boundFragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call stops at the guard above.
        boundFragment = null;
        target.recyclerView = null;
        target.swrefresh = null;
        target.ivGotoMsg = null;
        target.activityMain = null;

        // Removing each listener drops the anonymous class and its captured target, so these views
        // stop holding the fragment.
        gameSearchView.setOnClickListener(null);
        gameSearchView = null;
        downManagerView.setOnClickListener(null);
        downManagerView = null;
        gotoMsgView.setOnClickListener(null);
        gotoMsgView = null;
    }
}
