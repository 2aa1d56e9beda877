/*
 * Binds ApplyRecordActivity's title views, RecyclerView and SwipeRefreshLayout to its fields. Only
 * ivTitleLeft gets a debounced listener, which forwards clicks to target.onClick(v). unbind()
 * clears target first, so a second call throws IllegalStateException; it then nulls the five
 * fields and detaches that single listener.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.ImageView;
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

public class ApplyRecordActivity_ViewBinding implements Unbinder {
    private ApplyRecordActivity target;

    private View ivTitleLeftView;

    @UiThread
    public ApplyRecordActivity_ViewBinding(ApplyRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        // Kept only so unbind() can remove the listener from this view later.
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // recyclerView and swrefresh are bound as plain fields; nothing here attaches an adapter
        // or a refresh listener to them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy keeps the activity usable for the nulling below after this.target is cleared.
        ApplyRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.recyclerView = null;
        target.swrefresh = null;
        target.huo_sdk_rl_title = null;

        // The listener captured target in the constructor, so it has to be removed here, or it
        // would still call onClick after unbind().
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
    }
}
