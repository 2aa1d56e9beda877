/*
 * Binds the sign-in explanation screen's title bar views and web view to the activity's fields,
 * and sends taps on the left title icon to the activity's onClick. A missing view or one of the
 * wrong type fails during construction. unbind clears every bound field and the listener, and
 * throws if it is called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SignInExplainActivity_ViewBinding implements Unbinder {
  private SignInExplainActivity target;

  /**
   * Holds the same view that is assigned to target.ivTitleLeft, so that unbind can detach its
   * listener.
   */
  private View viewIvTitleLeft;

  @UiThread
  public SignInExplainActivity_ViewBinding(final SignInExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.webViewContent = null;

    // Removing the listener drops the inner class's reference to the activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
  }
}
