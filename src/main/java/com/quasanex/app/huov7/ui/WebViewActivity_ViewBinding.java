/*
 * Looks up WebViewActivity's views in an inflated layout, assigns them to the activity's fields
 * and routes clicks on two title views to the activity's onClick. unbind undoes this: it nulls the
 * same fields and detaches both listeners. The constructor runs on the UI thread once the layout
 * exists, and unbind works only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.WebView4Scroll;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity activity;

  private View ivTitleLeftView;

  /**
   * The right title view has no field on the activity and is bound only for clicks, so this
   * reference is the only way unbind can reach it.
   */
  private View tvTitleRightView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.activity = target;

    // Throws IllegalStateException if the id is missing from the layout or the view has another
    // type, with the quoted description in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView4Scroll.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    View view;
    // Looked up once as a plain View so the same object serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing wrapper drops rapid repeat clicks. Both listeners call the same onClick, so
    // the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.flGame =Utils.findRequiredViewAsType(source, R.id.fl_game, "field 'flGame'", FrameLayout.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    tvTitleRightView = view;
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
    WebViewActivity target = this.activity;
    // A second unbind call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.webView = null;
    target.swrefresh = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.flGame = null;
    target.huo_sdk_rl_title = null;
    target.ll_parent = null;
    target.iv_service = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
