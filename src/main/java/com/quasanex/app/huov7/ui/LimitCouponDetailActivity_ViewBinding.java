/*
 * Connects LimitCouponDetailActivity's view fields to views looked up by ID in the given root.
 * Taps on the back arrow and the claim button go to the activity's onClick, which tells them apart
 * by view ID. Every lookup is required: a missing view, or one of the wrong class, throws with a
 * message naming the field. unbind reverses this once, nulling each field and detaching both
 * listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class LimitCouponDetailActivity_ViewBinding implements Unbinder {
  private LimitCouponDetailActivity target;

  /**
   * The two clickable views are held here as well as on the activity, so unbind can remove their
   * listeners after the activity fields are nulled.
   */
  private View viewTitleLeft;

  private View viewApply;

  @UiThread
  public LimitCouponDetailActivity_ViewBinding(final LimitCouponDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same instance can be cast into the field and given a
    // listener.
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
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.ivGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'ivGiftImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGiftEndTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_endTime, "field 'tvGiftEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewApply = view;
    // Debounced like the back arrow, so rapid repeat taps on claim are dropped before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tv_detail_condition = Utils.findRequiredViewAsType(source, R.id.tv_detail_condition, "field 'tv_detail_condition'", TextView.class);
    // loadview and ll_bk get no listeners here; the activity sets the refresh listener itself in
    // initData.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.ll_bk = Utils.findRequiredViewAsType(source, R.id.ll_bk, "field 'll_bk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitCouponDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.ivGiftImage = null;
    target.tvName = null;
    target.tvGiftEndTime = null;
    target.tvApply = null;
    target.tvDesc = null;
    target.tvFunction = null;
    target.tvCondition = null;
    target.tv_detail_condition = null;
    target.loadview = null;
    target.ll_bk = null;

    // Listeners are removed last, through the kept references, because the activity fields are
    // already null.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
