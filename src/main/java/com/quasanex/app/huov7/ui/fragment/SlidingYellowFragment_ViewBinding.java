/*
 * Binds the SlidingYellowFragment's tab layout field from the source view by id, failing if it is
 * missing or not a SlidingTabLayout, and clears it in unbind, which may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SlidingYellowFragment_ViewBinding implements Unbinder {
  private SlidingYellowFragment target;

  @UiThread
  public SlidingYellowFragment_ViewBinding(SlidingYellowFragment target, View source) {
    this.target = target;

    target.tab_game_count_my = Utils.findRequiredViewAsType(source, R.id.tab_game_count_my, "field 'tab_game_count_my'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingYellowFragment target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_game_count_my = null;
  }
}
