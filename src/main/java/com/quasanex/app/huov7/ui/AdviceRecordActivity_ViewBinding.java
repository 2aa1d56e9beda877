/*
 * Connects AdviceRecordActivity's fields to their views and forwards clicks on the service,
 * title-left and tucao views to its onClick. unbind undoes all of this once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AdviceRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private AdviceRecordActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View ivTitleLeftView;
    private View tvTucaoView;
    private View tvServiceView;

    @UiThread
    public AdviceRecordActivity_ViewBinding(final AdviceRecordActivity target, View source) {
        this.target = target;

        View view;
        // tv_service is both a field and a click source, so it is cast and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        target.record_recyclerview = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'record_recyclerview'", RecyclerView.class);
        target.webview_tucao = Utils.findRequiredViewAsType(source, R.id.webview_tucao, "field 'webview_tucao'", WebView.class);
        // Only the field is bound here; the activity attaches the refresh listener itself in
        // initView.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        // iv_titleLeft and tv_tucao have no field, so each gets only a forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tucao, "method 'onClick'");
        tvTucaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws if the binding is already cleared. Otherwise it nulls the six fields and removes the
     * three listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdviceRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_service = null;
        target.huo_sdk_rl_title = null;
        target.tv_titleName = null;
        target.record_recyclerview = null;
        target.webview_tucao = null;
        target.srl = null;

        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTucaoView.setOnClickListener(null);
        tvTucaoView = null;
    }
}
