/*
 * Connects a SellEditActivity to its inflated layout. The constructor looks up each required view
 * by id under source, stores it in the activity's fields and routes clicks on two views to the
 * activity's onClick; unbind later reverses all of it. The binding keeps its own references to the
 * clicked views, so their listeners can still be removed after the activity fields are cleared.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class SellEditActivity_ViewBinding implements Unbinder {
  private SellEditActivity target;

  /**
   * Kept so that unbind can detach the click listener; the activity's tv_service field is cleared
   * separately.
   */
  private View tvServiceView;

  private View ivTitleLeftView;

  @UiThread
  public SellEditActivity_ViewBinding(final SellEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    // Fetched as a plain View first because this id serves both a field and a click binding; the
    // description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    // Only a click binding exists for this id, so the view is held solely in ivTitleLeftView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    ivTitleLeftView = view;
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
    SellEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws instead of running twice.
    this.target = null;

    target.tvTitleName = null;
    target.fl = null;
    target.loadview = null;
    target.tv_service = null;
    target.huo_sdk_rl_title = null;

    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
