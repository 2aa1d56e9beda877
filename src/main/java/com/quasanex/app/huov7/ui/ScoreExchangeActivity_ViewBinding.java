/*
 * Connects a ScoreExchangeActivity to the views of its inflated layout. The constructor looks up
 * six views by resource id and stores them in the activity's fields. Taps on the title back icon
 * and on the exchange button go to the activity's onClick. unbind reverses all of this, so it must
 * run at most once, after the constructor.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call can be detected and
   * rejected.
   */
  private ScoreExchangeActivity target;

  private View viewTitleLeft;

  private View viewExchange;

  @UiThread
  public ScoreExchangeActivity_ViewBinding(final ScoreExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description string if the id is absent
    // from source, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.etExchangePtb = Utils.findRequiredViewAsType(source, R.id.et_exchange_ptb, "field 'etExchangePtb'", EditText.class);
    target.tvExchangeScore = Utils.findRequiredViewAsType(source, R.id.tv_exchange_score, "field 'tvExchangeScore'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    // The exchange button is bound only for its click and the activity keeps no field for it, so
    // viewExchange is the only handle unbind has to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onClick'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvMyScore = null;
    target.etExchangePtb = null;
    target.tvExchangeScore = null;
    target.tvRate = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
