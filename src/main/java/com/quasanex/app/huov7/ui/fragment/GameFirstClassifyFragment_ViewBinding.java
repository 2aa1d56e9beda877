/*
 * Binds the list, the swipe-refresh layout and the load-status view of a GameFirstClassifyFragment
 * into its fields, then nulls them again on unbind. Each lookup throws if the layout lacks the id
 * or the view is of another type, so the layout must contain all three.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class GameFirstClassifyFragment_ViewBinding implements Unbinder {
    private GameFirstClassifyFragment target;

    @UiThread
    public GameFirstClassifyFragment_ViewBinding(GameFirstClassifyFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameFirstClassifyFragment target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadview = null;
    }
}
