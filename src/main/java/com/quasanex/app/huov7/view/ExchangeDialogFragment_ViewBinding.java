/*
 * Binds ExchangeDialogFragment's input field and cost label to the views of its inflated layout
 * and wires the exchange button to actionExchange. unbind clears those fields and detaches the
 * click listener, and it throws if called a second time.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ExchangeDialogFragment_ViewBinding implements Unbinder {
  private ExchangeDialogFragment target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View btnExchangeView;

  @UiThread
  public ExchangeDialogFragment_ViewBinding(final ExchangeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.tvExpendScore = Utils.findRequiredViewAsType(source, R.id.tv_expend_score, "field 'tvExpendScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'actionExchange'");
    btnExchangeView = view;
    // Routed through ButterKnife's debouncing listener, so taps in quick succession lead to a
    // single actionExchange call rather than one request each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionExchange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScore = null;
    target.tvExpendScore = null;

    // Removing the listener stops a late tap from calling actionExchange on a fragment whose
    // bindings are gone.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
