/*
 * Binds StartActivity's start image, root layout and time text to its fields, and forwards clicks
 * on the image and on the time text to its onClick. The constructor fails if any of these ids is
 * missing under source or belongs to another widget type. unbind clears the fields and both
 * listeners and may be called only once.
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

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View startImgView;

  /**
   * startImgView and timeView keep the clickable views so unbind can detach their listeners after
   * nulling the activity's fields.
   */
  private View timeView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_img, "field 'ivStartImg' and method 'onClick'");
    target.ivStartImg = Utils.castView(view, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
    startImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityStart = Utils.findRequiredViewAsType(source, R.id.activity_start, "field 'activityStart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    // Both listeners call the same onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws here rather than failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStartImg = null;
    target.activityStart = null;
    target.tvTime = null;

    startImgView.setOnClickListener(null);
    startImgView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
