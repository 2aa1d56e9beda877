/*
 * Wires a ScoreIllustrationActivity to its layout. Five views are stored in activity fields. Taps
 * on the service text, tv_bukeyong and the title back icon all go to the activity's single
 * onClick, which tells them apart by id. unbind undoes all of it and may be called only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreIllustrationActivity_ViewBinding implements Unbinder {
  private ScoreIllustrationActivity target;

  private View viewService;

  private View viewBukeyong;

  /**
   * The back icon has no field in the activity, so this reference is the only way unbind can reach
   * it to clear its listener.
   */
  private View viewTitleLeft;

  @UiThread
  public ScoreIllustrationActivity_ViewBinding(final ScoreIllustrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    // If the id is missing, this description string ends up in the exception message, naming both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_bukeyong, "field 'tv_bukeyong' and method 'onClick'");
    target.tv_bukeyong = Utils.castView(view, R.id.tv_bukeyong, "field 'tv_bukeyong'", TextView.class);
    viewBukeyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    viewTitleLeft = view;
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
    ScoreIllustrationActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing released views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huo_sdk_rl_title = null;
    target.tv_service = null;
    target.webView = null;
    target.tv_bukeyong = null;
    target.tv_titleName = null;

    // Clearing each listener releases the anonymous listener objects, each of which captured the
    // former target activity.
    viewService.setOnClickListener(null);
    viewService = null;
    viewBukeyong.setOnClickListener(null);
    viewBukeyong = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
