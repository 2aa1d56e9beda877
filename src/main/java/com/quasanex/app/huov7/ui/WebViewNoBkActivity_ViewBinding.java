/*
 * Binds WebViewNoBkActivity's annotated fields to views found by id in the inflated layout, and
 * routes taps on the back arrow and share icon to its onClick. Each lookup is required, so a
 * missing view or wrong type fails at bind time rather than later. unbind clears every field and
 * listener, and a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.WebView4Scroll;

public class WebViewNoBkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the bindings as released.
   */
  private WebViewNoBkActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTitleLeft;

  private View viewShare;

  @UiThread
  public WebViewNoBkActivity_ViewBinding(final WebViewNoBkActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView4Scroll.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewNoBkActivity target = this.target;
    // A second unbind call fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.huo_sdk_rl_title = null;
    target.ll_parent = null;
    target.iv_share = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
