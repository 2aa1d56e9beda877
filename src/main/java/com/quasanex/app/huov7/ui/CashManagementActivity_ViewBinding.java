/*
 * Binds the back arrow, title, tab strip and pager of a CashManagementActivity to its fields.
 * Clicks on the back arrow go to target.onClick(View). unbind clears the four fields and the one
 * handler, and may be called once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class CashManagementActivity_ViewBinding implements Unbinder {
  private CashManagementActivity target;

  /**
   * The only view with a handler; kept so unbind can remove it.
   */
  private View viewTitleLeft;

  /**
   * Must run on the UI thread; each lookup throws if its id is absent or the view is the wrong
   * class.
   */
  @UiThread
  public CashManagementActivity_ViewBinding(final CashManagementActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The tab and pager must be of these exact library types in the layout, or the cast throws.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashManagementActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tab = null;
    target.vp = null;

    // Removes the back-arrow handler last, after the fields are nulled.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
