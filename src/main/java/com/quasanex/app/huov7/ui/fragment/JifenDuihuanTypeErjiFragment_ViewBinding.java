/*
 * Assigns JifenDuihuanTypeErjiFragment's five bound view fields from an inflated view tree and
 * clears them on unbind.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;

public class JifenDuihuanTypeErjiFragment_ViewBinding implements Unbinder {
  private JifenDuihuanTypeErjiFragment target;

  @UiThread
  public JifenDuihuanTypeErjiFragment_ViewBinding(JifenDuihuanTypeErjiFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree, and the typed lookups also throw
    // on a view of the wrong class, so the fragment's layout must contain all five ids.
    target.tab_game_count_my = Utils.findRequiredViewAsType(source, R.id.tab_game_count_my, "field 'tab_game_count_my'", SlidingTabLayout.class);
    target.vpMainShop = Utils.findRequiredViewAsType(source, R.id.vp_main_shop_my, "field 'vpMainShop'", ViewPager.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_view_top = Utils.findRequiredView(source, R.id.ll_view_top, "field 'll_view_top'");
    target.ll_view_bottom = Utils.findRequiredView(source, R.id.ll_view_bottom, "field 'll_view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenDuihuanTypeErjiFragment target = this.target;
    // Guards against unbinding twice; target is cleared right after, so any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the fragment.
    target.tab_game_count_my = null;
    target.vpMainShop = null;
    target.ll_top = null;
    target.ll_view_top = null;
    target.ll_view_bottom = null;
  }
}
