/*
 * Fills LimitCouponListFragment's list and swipe-refresh fields from its inflated layout by id,
 * and fails if either view is missing or has the wrong type. unbind nulls both fields and may be
 * called only once.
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

public class LimitCouponListFragment_ViewBinding implements Unbinder {
  private LimitCouponListFragment target;

  @UiThread
  public LimitCouponListFragment_ViewBinding(LimitCouponListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitCouponListFragment target = this.target;
    // After the first unbind clears target, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
