/*
 * Binds the compensation detail screen. Nine views are found by id in the source view and cast
 * into the activity's fields, and the title's left icon also forwards clicks to the activity's
 * onClick. unbind nulls every one of those fields, removes that single listener, and throws if it
 * is called a second time.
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
import com.quasanex.app.huov7.view.LoadStatusView;

public class CompensateDetailActivity_ViewBinding implements Unbinder {
  private CompensateDetailActivity target;

  private View ivTitleLeftView;

  @UiThread
  public CompensateDetailActivity_ViewBinding(CompensateDetailActivity target, View source) {
    this.target = target;

    // Used only for the one view that needs both a field and a listener. The other lookups use
    // findRequiredViewAsType, which finds and casts in one call and throws if the id is absent or
    // the view is of another class.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvQqDesc = Utils.findRequiredViewAsType(source, R.id.tv_qq_desc, "field 'tvQqDesc'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView checks the found view against ImageView and throws with this description if it
    // differs, so iv_titleLeft in the layout must be an ImageView.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after an earlier one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CompensateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.huoSdkRlTitle = null;
    target.tvQqDesc = null;
    target.tvDesc = null;
    target.tvFunction = null;
    target.tvCondition = null;
    target.loadview = null;
    target.ivTitleLeft = null;
    target.tvService = null;

    // The listener holds the activity through the captured constructor argument rather than
    // this.target. Detaching it is what stops the view from referencing the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
