/*
 * Generated Butter Knife binder for MineGiftCouponListActivity. It finds the back image, the title
 * text, the right title text, a sliding tab strip and a view pager, and assigns each to the
 * activity's matching field. Clicks on the two title-bar views are routed to the activity's
 * onClick(View). unbind sets all of these to null and detaches both listeners, and it throws if
 * called after the target is already cleared.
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

public class MineGiftCouponListActivity_ViewBinding implements Unbinder {
  private MineGiftCouponListActivity target;

  private View titleLeftView;

  /**
   * Holds the right-title view only so its click listener can be removed in unbind.
   */
  private View titleRightView;

  @UiThread
  public MineGiftCouponListActivity_ViewBinding(MineGiftCouponListActivity target, View source) {
    this.target = target;

    View view;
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
    // castView checks that the found view is a TextView, and the error names the field if the type
    // differs.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and pager only get field assignments and no listeners, so unbind just sets
    // their fields to null.
    target.tabGiftCoupon = Utils.findRequiredViewAsType(source, R.id.tab_gift_coupon, "field 'tabGiftCoupon'", SlidingTabLayout.class);
    target.vpGiftCoupon = Utils.findRequiredViewAsType(source, R.id.vp_gift_coupon, "field 'vpGiftCoupon'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGiftCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tabGiftCoupon = null;
    target.vpGiftCoupon = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // set to null above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
