/*
 * Binds the back arrow, toolbar title, fragment frame and top layout of a CashRecardActivity to
 * its fields. A click on the back arrow calls the activity's parameterless onClick(). unbind
 * clears these fields and the handler, and may be called once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CashRecardActivity_ViewBinding implements Unbinder {
  private CashRecardActivity target;

  /**
   * Kept so unbind can detach the handler from the back arrow.
   */
  private View viewTitleLeft;

  /**
   * Each lookup throws with its description if the id is missing or the view is of the wrong
   * class.
   */
  @UiThread
  public CashRecardActivity_ViewBinding(final CashRecardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onClick();
      }
    });
    // The title field is filled from common_toolbar_title, not tv_titleName as on other screens.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'tvTitleName'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The field ll_chat_top receives the view with id ll_parent.
    target.ll_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_chat_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecardActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.fl = null;
    target.ll_chat_top = null;

    // The back-arrow handler is removed and its reference dropped, completing the cleanup.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
