/*
 * Generated Butter Knife binder for MyLikeActivity. It finds the service text, the title bar, the
 * title text, the tab strip and the pager, writes them into the activity's fields, and wires the
 * service text and the back image to onClick(View). unbind clears the fields and detaches both
 * listeners, and a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  private View serviceView;

  /**
   * The back image has no field in the activity, so this reference is what lets unbind reach it.
   */
  private View titleLeftView;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    View view;
    // The service text is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.st_like = Utils.findRequiredViewAsType(source, R.id.st_like, "field 'st_like'", SlidingTabLayout.class);
    target.viewpager_like = Utils.findRequiredViewAsType(source, R.id.viewpager_like, "field 'viewpager_like'", ViewPager.class);
    // The message mentions only the method because no field receives this view, so no castView
    // step follows.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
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
    MyLikeActivity target = this.target;
    // The target is cleared first, so any later unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service = null;
    target.huo_sdk_rl_title = null;
    target.tv_titleName = null;
    target.st_like = null;
    target.viewpager_like = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
    // Removing this listener drops the anonymous listener that holds the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
