/*
 * Connects MyAccountItemViewProvider.ViewHolder to its row layout. The constructor finds the name
 * and money text views and stores them in the holder, and unbind clears them along with the stored
 * holder, so the holder stops referencing the views.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MyAccountItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountItemViewProvider.ViewHolder target;

  @UiThread
  public MyAccountItemViewProvider$ViewHolder_ViewBinding(MyAccountItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
  }
}
