/*
 * Binds a DetailFuliFragment's gift and coupon lists, their containers, and the two "more" text
 * views by id. Clicks on either "more" view go through a debouncing listener to the fragment's
 * single onClick. unbind nulls the fragment's fields and detaches both listeners, and it throws if
 * it is called twice.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DetailFuliFragment_ViewBinding implements Unbinder {
  private DetailFuliFragment target;

  /**
   * These views are kept here so unbind can clear their listeners after the fragment's fields are
   * nulled.
   */
  private View tvMoreGiftView;
  private View tvMoreCouponView;

  @UiThread
  public DetailFuliFragment_ViewBinding(final DetailFuliFragment target, View source) {
    this.target = target;

    target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_more_gift, "field 'tvMoreGift' and method 'onClick'");
    // Reuses the view found above and only checks that it is a TextView.
    target.tvMoreGift = Utils.castView(view, R.id.tv_more_gift, "field 'tvMoreGift'", TextView.class);
    tvMoreGiftView = view;
    // Rapid repeat clicks are dropped before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared with the coupon view below, so onClick must branch on the view passed in.
        target.onClick(v);
      }
    });
    // The same local variable now holds the coupon view.
    view = Utils.findRequiredView(source, R.id.tv_more_coupon, "field 'tvMoreCoupon' and method 'onClick'");
    target.tvMoreCoupon = Utils.castView(view, R.id.tv_more_coupon, "field 'tvMoreCoupon'", TextView.class);
    tvMoreCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFuliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a later unbind call throws at the check above.
    this.target = null;

    target.recyclerGift = null;
    target.recyclerCoupon = null;
    target.tvMoreGift = null;
    target.tvMoreCoupon = null;
    target.llGift = null;
    target.llCoupon = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // handlers.
    tvMoreGiftView.setOnClickListener(null);
    tvMoreGiftView = null;
    tvMoreCouponView.setOnClickListener(null);
    tvMoreCouponView = null;
  }
}
