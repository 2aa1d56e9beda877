/*
 * Looks up the five row views of LimitCouponListItemViewProvider.ViewHolder by id, one
 * RoundedImageView and four TextViews, and assigns them to its fields; unbind sets them all back
 * to null.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class LimitCouponListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private LimitCouponListItemViewProvider.ViewHolder target;

  @UiThread
  public LimitCouponListItemViewProvider$ViewHolder_ViewBinding(
      LimitCouponListItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found is of another type.
    target.ivGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'ivGiftImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvGiftEndTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_endTime, "field 'tvGiftEndTime'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the first call takes the target and nulls it, so a second call finds
    // null and throws IllegalStateException.
    LimitCouponListItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftImage = null;
    target.tvName = null;
    target.tvCondition = null;
    target.tvGiftEndTime = null;
    target.tvApply = null;
  }
}
