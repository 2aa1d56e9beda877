/*
 * Binds CashRecordFragment's RecyclerView, SwipeRefreshLayout and add-account TextView by looking
 * them up by id in the source view. unbind clears the stored target, then sets those three fields
 * to null, and throws IllegalStateException on a second call.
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

public class CashRecordFragment_ViewBinding implements Unbinder {
  private CashRecordFragment target;

  @UiThread
  public CashRecordFragment_ViewBinding(CashRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the bound layout must contain all three ids, including
    // btn_add_account.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.btn_add_account = Utils.findRequiredViewAsType(source, R.id.btn_add_account, "field 'btn_add_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes the guard above reject
    // repeated calls.
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.btn_add_account = null;
  }
}
