/*
 * Connects ScoreRulesActivity's title and WebView fields to the views in the inflated layout, and
 * routes taps on the back button to its onClick handler. unbind clears the fields and the
 * listener, and throws if it is called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreRulesActivity_ViewBinding implements Unbinder {
  private ScoreRulesActivity target;

  private View titleLeftView;

  @UiThread
  public ScoreRulesActivity_ViewBinding(final ScoreRulesActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, with the quoted text naming the field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    // The tapped view is passed through because onClick switches on its id; repeat taps in quick
    // succession are filtered.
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
    ScoreRulesActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.webViewContent = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
