/*
 * Binds the five view fields of LimitCouponAdapter.ViewHolder to the children of one coupon row,
 * and clears them again. The constructor resolves each id under source and throws if one is
 * absent. unbind nulls the same fields and throws on a second call, because target is cleared
 * first.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class LimitCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LimitCouponAdapter.ViewHolder target;

  @UiThread
  public LimitCouponAdapter$ViewHolder_ViewBinding(LimitCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'ivGiftImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvGiftEndTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_endTime, "field 'tvGiftEndTime'", TextView.class);
    // tvApply must be a TextView, since the adapter sets both its text and its background.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point, any later unbind call fails at the null check above.
    this.target = null;

    target.ivGiftImage = null;
    target.tvName = null;
    target.tvCondition = null;
    target.tvGiftEndTime = null;
    target.tvApply = null;
  }
}
