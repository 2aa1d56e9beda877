/*
 * Binds QiugouFeedBackActivity's views. The constructor fills the recycler, refresh layout, title
 * and service fields from source and routes clicks on tv_service and iv_titleLeft to the single
 * onClick, which tells them apart by view id. unbind clears those fields and detaches both
 * listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class QiugouFeedBackActivity_ViewBinding implements Unbinder {
  private QiugouFeedBackActivity target;

  /**
   * Kept only so unbind can detach its listener after the activity's field is nulled.
   */
  private View serviceView;

  private View titleLeftView;

  @UiThread
  public QiugouFeedBackActivity_ViewBinding(final QiugouFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.view_title = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'view_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // iv_titleLeft has no field on the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so onClick can switch on its id; for this view that finishes
        // the activity.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiugouFeedBackActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.view_title = null;
    target.tv_service = null;
    target.tv_titleName = null;

    // Both listeners hold the activity, so they are removed to let the views drop that reference.
    serviceView.setOnClickListener(null);
    serviceView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
