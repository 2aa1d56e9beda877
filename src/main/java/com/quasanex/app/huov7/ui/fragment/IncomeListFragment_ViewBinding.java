/*
 * Fills IncomeListFragment's list, refresh layout and income text fields from the inflated layout
 * by id, and fails if any is missing or has the wrong type. unbind nulls the same three fields and
 * may run only once.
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

public class IncomeListFragment_ViewBinding implements Unbinder {
  private IncomeListFragment target;

  @UiThread
  public IncomeListFragment_ViewBinding(IncomeListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // unbind nulls tvIncome, and the fragment's network callbacks check for that before they
    // update views.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeListFragment target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.tvIncome = null;
  }
}
