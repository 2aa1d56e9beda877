/*
 * Binds MakeMoneyActivity's back arrow, title and fragment frame by ID from the given root, and
 * sends back-arrow taps to the activity's no-argument onClick. Lookups throw when a view is
 * missing or of the wrong class. unbind clears the fields and the listener, and throws if run
 * twice.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MakeMoneyActivity_ViewBinding implements Unbinder {
  private MakeMoneyActivity target;

  /**
   * Held so unbind can detach the listener after the activity's field has been nulled.
   */
  private View viewTitleLeft;

  @UiThread
  public MakeMoneyActivity_ViewBinding(final MakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, since the target's handler takes no argument and only
        // finishes the activity.
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.fl = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
