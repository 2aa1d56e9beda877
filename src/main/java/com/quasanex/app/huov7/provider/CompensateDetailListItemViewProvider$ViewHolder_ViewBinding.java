/*
 * Fills the three text fields of a compensation row holder from its inflated view, and clears them
 * again on unbind. Binding happens in the constructor, and unbind may run only once after that.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CompensateDetailListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private CompensateDetailListItemViewProvider.ViewHolder target;

  @UiThread
  public CompensateDetailListItemViewProvider$ViewHolder_ViewBinding(
      CompensateDetailListItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view isn't a
    // TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensateDetailListItemViewProvider.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvCondition = null;
    target.tvService = null;
  }
}
