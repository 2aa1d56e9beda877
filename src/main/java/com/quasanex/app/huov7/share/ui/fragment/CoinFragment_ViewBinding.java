/*
 * Fills CoinFragment's tab and vpRebate from source by id and throws if either view is missing or
 * has the wrong type. unbind sets both to null and drops the target, so a second call to unbind
 * throws.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  @UiThread
  public CoinFragment_ViewBinding(CoinFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
    target.vpRebate = Utils.findRequiredViewAsType(source, R.id.vp_rebate, "field 'vpRebate'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the fragment's references to its views.
    target.tab = null;
    target.vpRebate = null;
  }
}
