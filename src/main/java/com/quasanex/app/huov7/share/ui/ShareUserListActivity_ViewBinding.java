/*
 * Connects ShareUserListActivity's list, refresh, title and back-arrow fields to views under a
 * source view and sends back-arrow clicks to its onClick. unbind clears the fields and detaches
 * the listener, and it may run only once.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareUserListActivity_ViewBinding implements Unbinder {
  private ShareUserListActivity target;

  /**
   * Retained only so unbind can detach the click listener after the activity's field has been
   * nulled.
   */
  private View titleLeftView;

  @UiThread
  public ShareUserListActivity_ViewBinding(final ShareUserListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is fetched as a plain View because it feeds both the ivTitleLeft field and
    // the click listener; a missing id fails with an error naming both.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Debouncing collapses rapid repeat taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserListActivity target = this.target;
    // Nulling target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;

    // Detaching the listener drops the view's reference back to the activity through the anonymous
    // listener.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
