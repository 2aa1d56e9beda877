/*
 * Binds the account list fragment's RecyclerView, SwipeRefreshLayout and add-account TextView by
 * looking up their ids in the source view and assigning them to the fragment's package-visible
 * fields. unbind clears the target first and then sets the three fields to null, so a second
 * unbind throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AccounListFragment_ViewBinding implements Unbinder {
  private AccounListFragment target;

  @UiThread
  public AccounListFragment_ViewBinding(AccounListFragment target, View source) {
    this.target = target;

    // These lookups are required ones, so a layout missing any of these ids fails at bind time
    // rather than leaving a field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.btn_add_account = Utils.findRequiredViewAsType(source, R.id.btn_add_account, "field 'btn_add_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccounListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this same guard rejects any later
    // call.
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.btn_add_account = null;
  }
}
