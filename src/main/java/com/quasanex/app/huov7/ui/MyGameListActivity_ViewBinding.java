/*
 * Binds MyGameListActivity's list, swipe refresh, header and title bar with ButterKnife. The
 * constructor resolves each id in source and assigns the fields. Clicks on the back icon, the
 * service text and the right title go through debouncing listeners to a single target.onClick,
 * which tells them apart by view id. The three clickable views are kept here so unbind can strip
 * their listeners after nulling the fields; unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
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

public class MyGameListActivity_ViewBinding implements Unbinder {
  private MyGameListActivity target;

  /**
   * Held only so unbind can remove the listener; the other two view fields serve the same purpose.
   */
  private View viewTitleLeft;

  private View viewService;

  private View viewTitleRight;

  @UiThread
  public MyGameListActivity_ViewBinding(final MyGameListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // tv_service is both a field and a click source, so it is fetched once and cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    // tv_titleRight gets a listener but no field; a layout without this id makes binding throw
    // even though the activity never reads the view.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    viewTitleRight = view;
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
    MyGameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tv_service = null;
    target.huo_sdk_rl_title = null;

    // The anonymous listeners hold target, so they are cleared as well, to stop the views keeping
    // the activity reachable.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
