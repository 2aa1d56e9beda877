/*
 * Looks up views under the given root, stores them in AccountListActivity's fields, and sends
 * clicks on the title-left image to the activity's onClick through a debouncing listener. unbind
 * reverses this by clearing the fields and detaching that listener. It must follow the constructor
 * and may run only once.
 */
package com.quasanex.app.huov7.ui;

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

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity activity;

  private View titleLeftView;

  @UiThread
  public AccountListActivity_ViewBinding(final AccountListActivity activity, View view) {
    this.activity = activity;

    // The lookup fails with an exception if the id is absent, and the description string names the
    // field and method in that error.
    View view1 = Utils.findRequiredView(view, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    activity.ivTitleLeft = Utils.castView(view1, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    // Kept so unbind can later remove the listener from this exact view.
    titleLeftView = view1;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.swrefresh = Utils.findRequiredViewAsType(view, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListActivity activity = this.activity;
    // The first call nulls the activity, so a second call fails here.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.recyclerView = null;
    activity.swrefresh = null;

    // Detaching the listener stops it holding the activity after unbind.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
