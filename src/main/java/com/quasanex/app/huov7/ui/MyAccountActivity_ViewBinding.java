/*
 * Generated Butter Knife binder for MyAccountActivity. It finds the back image, the toolbar title,
 * the fragment frame and the top linear layout, writes them into the activity's fields, and wires
 * the back image to the activity's no-argument onClick. unbind clears these fields and the one
 * listener, and it can run only once.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View titleLeftView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on back calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The title is looked up by common_toolbar_title, not tv_titleName, so the activity's layout
    // must contain that id.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'tvTitleName'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The layout id ll_parent is stored in the field ll_chat_top. If the layout drops this id,
    // binding fails in the constructor.
    target.ll_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_chat_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A repeat call throws here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.fl = null;
    target.ll_chat_top = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
