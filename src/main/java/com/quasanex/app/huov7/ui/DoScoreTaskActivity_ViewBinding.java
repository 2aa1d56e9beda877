/*
 * Binds the score task screen's title bar, list, pull-to-refresh layout and root layout into the
 * activity's fields. Taps on the two title views go to the activity's onClick(View), which must
 * branch on the view id. The two clickable views are kept here so that unbind() can detach their
 * listeners. unbind() must follow the constructor and runs only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DoScoreTaskActivity_ViewBinding implements Unbinder {
  private DoScoreTaskActivity target;

  /**
   * Held only so unbind() can remove its click listener.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * Runs on the UI thread once the content view exists; any id missing from source throws at once
   * instead of leaving a null field.
   */
  @UiThread
  public DoScoreTaskActivity_ViewBinding(final DoScoreTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debounced listener ignores repeat taps until its posted re-enable runs, so one quick
    // double tap makes a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no listener here, so unbind() only nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.activityDoScoreTask = Utils.findRequiredViewAsType(source, R.id.activity_do_score_task, "field 'activityDoScoreTask'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoScoreTaskActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.activityDoScoreTask = null;

    // Removing the listeners drops their captured reference to the activity, which lets it be
    // collected while the views live on.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
