/*
 * Binds the title bar, list, refresh layout and root layout of a CardCouponIntroduceActivity to
 * its fields, and sends clicks on the left and right title views to target.onClick(View). unbind
 * clears the fields and removes both handlers, and may be called once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CardCouponIntroduceActivity_ViewBinding implements Unbinder {
  private CardCouponIntroduceActivity target;

  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * Every id must be present in the source tree, or the lookup throws with the given description.
   */
  @UiThread
  public CardCouponIntroduceActivity_ViewBinding(final CardCouponIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // The field name differs from the id (camel case versus snake case); the description string
    // uses the field name so an error names the Java field.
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
    // The right title view is both stored and clickable, so it is kept in viewTitleRight for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The root layout of the screen is also bound, by its own id, so the activity can reach the
    // whole container.
    target.activityCardCouponIntroduce = Utils.findRequiredViewAsType(source, R.id.activity_card_coupon_introduce, "field 'activityCardCouponIntroduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponIntroduceActivity target = this.target;
    // Throws on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.activityCardCouponIntroduce = null;

    // Detaches the two handlers and drops the private references after the activity fields are
    // cleared.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
