/*
 * Generated Butter Knife binder for MyLimitCouponActivity. It finds the back image, the title
 * text, the right title text, the tab strip and the pager, and writes each into the activity's
 * field. Both title-bar views are wired to onClick(View). unbind sets the fields to null, removes
 * both listeners, and throws if the bindings were already cleared.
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

public class MyLimitCouponActivity_ViewBinding implements Unbinder {
  private MyLimitCouponActivity target;

  private View titleLeftView;

  /**
   * Held only so unbind can remove the right title's click listener.
   */
  private View titleRightView;

  @UiThread
  public MyLimitCouponActivity_ViewBinding(MyLimitCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws if activity_my_wallet lacks iv_titleLeft, naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Same lookup-then-cast order as the back image, so one view serves as both field and click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and pager take no listeners, so they only need their fields set to null in
    // unbind.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitCouponActivity target = this.target;
    // Unbinding twice throws here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tab = null;
    target.vp = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
