/*
 * Looks up the coupon detail screen's views in a root view and stores them in the activity's
 * fields. Clicks on the left title icon, the right title text and the exchange button all go to
 * the activity's single onClick(View), which has to tell them apart by view id. The constructor
 * does all the binding at once and keeps the three clickable views so that unbind() can detach
 * their listeners later. unbind() may run only once per binding; it clears the activity's view
 * fields and listeners so the view tree and the activity stop pointing at each other.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.AdImageView;
import com.quasanex.app.huov7.view.LoadStatusView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind call is
   * detected.
   */
  private CouponDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewExchange;

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field if the id is missing
    // from source, so a layout without any of these ids fails here instead of leaving a null
    // field; the description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and also checks the cast against the given class, so
    // a wrong widget type is reported with the field name.
    target.tvCouponeName = Utils.findRequiredViewAsType(source, R.id.tv_coupone_name, "field 'tvCouponeName'", TextView.class);
    target.tvExchangeScore = Utils.findRequiredViewAsType(source, R.id.tv_exchangeScore, "field 'tvExchangeScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'pbProgressBar'", ProgressBar.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvFunc = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'tvFunc'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityCouponDetail = Utils.findRequiredViewAsType(source, R.id.activity_coupon_detail, "field 'activityCouponDetail'", LinearLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
    target.ivCouponTop = Utils.findRequiredViewAsType(source, R.id.iv_couponTop, "field 'ivCouponTop'", AdImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // target is cleared before the fields are reset, so a repeat call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvCouponeName = null;
    target.tvExchangeScore = null;
    target.tvProgress = null;
    target.pbProgressBar = null;
    target.tvMoneyText = null;
    target.tvEndTime = null;
    target.tvScope = null;
    target.tvFunc = null;
    target.tvMyScore = null;
    target.btnExchange = null;
    target.activityCouponDetail = null;
    target.loadview = null;
    target.tvFailHint = null;
    target.ivCouponTop = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
