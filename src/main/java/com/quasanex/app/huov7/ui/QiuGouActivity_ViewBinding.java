/*
 * Binds QiuGouActivity's views. The constructor looks up each required view in source, assigns it
 * to the activity's fields and routes back-icon clicks to onClick; unbind undoes all of that. The
 * back view is also kept here, so unbind can remove its listener after the activity's field has
 * been cleared.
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

public class QiuGouActivity_ViewBinding implements Unbinder {
  private QiuGouActivity target;

  private View titleLeftView;

  @UiThread
  public QiuGouActivity_ViewBinding(final QiuGouActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming this field and method if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Wrapped in ButterKnife's debouncing listener, which drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title, "field 'tvTitleName'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ll_chat_top = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_chat_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiuGouActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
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
