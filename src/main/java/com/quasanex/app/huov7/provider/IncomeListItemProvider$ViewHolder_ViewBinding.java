/*
 * Assigns the three TextView fields of IncomeListItemProvider.ViewHolder from views found by id in
 * a row view, and sets them back to null on unbind.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class IncomeListItemProvider$ViewHolder_ViewBinding implements Unbinder {
  private IncomeListItemProvider.ViewHolder target;

  @UiThread
  public IncomeListItemProvider$ViewHolder_ViewBinding(IncomeListItemProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the row layout must contain all three ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeListItemProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCreateTime = null;
    target.tvPrice = null;
  }
}
