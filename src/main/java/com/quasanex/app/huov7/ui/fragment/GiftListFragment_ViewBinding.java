/*
 * Fills a GiftListFragment's list and swipe-refresh fields from its inflated layout and clears
 * them again under Butter Knife's Unbinder contract. The constructor looks up each view by id,
 * fails if it is absent or of the wrong type, and stores it in the fragment; unbind nulls those
 * fields.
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

public class GiftListFragment_ViewBinding implements Unbinder {
  private GiftListFragment target;

  @UiThread
  public GiftListFragment_ViewBinding(GiftListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListFragment target = this.target;
    // Because the first unbind clears target, a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
