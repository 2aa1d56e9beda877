/*
 * Binds KaifuFragment's info container, game list and swipe-refresh layout from its inflated view
 * by id, and fails if any is missing or has the wrong type. unbind nulls all three fields and can
 * be called only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class KaifuFragment_ViewBinding implements Unbinder {
  private KaifuFragment target;

  @UiThread
  public KaifuFragment_ViewBinding(KaifuFragment target, View source) {
    this.target = target;

    // Each lookup checks both the presence and the class of the view, so a layout change that
    // alters the type fails here.
    target.llStartInfo = Utils.findRequiredViewAsType(source, R.id.ll_start_info, "field 'llStartInfo'", LinearLayout.class);
    target.rvGameStart = Utils.findRequiredViewAsType(source, R.id.rv_game_start, "field 'rvGameStart'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaifuFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStartInfo = null;
    target.rvGameStart = null;
    target.swipeRefresh = null;
  }
}
