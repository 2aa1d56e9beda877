/*
 * Generated Butter Knife binder that finds the title-bar views of MineGiftCouponListActivityNew
 * inside a source view, stores them in the activity's fields, and sends clicks on the back image
 * and the service text to the activity's one onClick(View). The constructor binds everything at
 * once. unbind reverses the binding and works only once, because it clears the target before
 * anything else.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MineGiftCouponListActivityNew_ViewBinding implements Unbinder {
  private MineGiftCouponListActivityNew target;

  /**
   * Kept here so unbind can still detach the listener after the activity's own field has been set
   * to null.
   */
  private View titleLeftView;

  private View serviceView;

  @UiThread
  public MineGiftCouponListActivityNew_ViewBinding(MineGiftCouponListActivityNew target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an exception that names this field and
    // method, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Both clickable views call the same target.onClick, so the activity has to tell them apart by
    // the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGiftCouponListActivityNew target = this.target;
    // The target is read and cleared before any field is touched, so a second unbind throws at
    // once instead of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.huo_sdk_rl_title = null;
    target.tv_service = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
