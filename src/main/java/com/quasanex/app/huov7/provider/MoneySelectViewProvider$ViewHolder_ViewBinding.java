/*
 * Connects MoneySelectViewProvider.ViewHolder to its row layout. The constructor finds the money
 * text view and stores it in the holder, and unbind later drops both that view and the stored
 * holder.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MoneySelectViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MoneySelectViewProvider.ViewHolder target;

  @UiThread
  public MoneySelectViewProvider$ViewHolder_ViewBinding(MoneySelectViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Looks up the id inside source and casts it to TextView. A missing id or a view of another
    // type raises an exception instead of leaving the field null.
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneySelectViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvMoneyText = null;
  }
}
