/*
 * Attaches the views of a LikeAcountFragment layout to that fragment's fields and later detaches
 * them: the constructor looks each one up by id in the inflated source view, and unbind() nulls
 * the same five fields so the fragment no longer holds them.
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

public class LikeAcountFragment_ViewBinding implements Unbinder {
  private LikeAcountFragment target;

  @UiThread
  public LikeAcountFragment_ViewBinding(LikeAcountFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or, for the typed lookups, if
    // the view has another class.
    target.tab_game_count_my = Utils.findRequiredViewAsType(source, R.id.tab_game_count_my, "field 'tab_game_count_my'", SlidingTabLayout.class);
    target.vpMainShop = Utils.findRequiredViewAsType(source, R.id.vp_main_shop_my, "field 'vpMainShop'", ViewPager.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_view_top = Utils.findRequiredView(source, R.id.ll_view_top, "field 'll_view_top'");
    target.ll_view_bottom = Utils.findRequiredView(source, R.id.ll_view_bottom, "field 'll_view_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAcountFragment target = this.target;
    // Because target is cleared before the fields are, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_game_count_my = null;
    target.vpMainShop = null;
    target.ll_top = null;
    target.ll_view_top = null;
    target.ll_view_bottom = null;
  }
}
