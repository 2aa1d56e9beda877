/*
 * Connects a ShareToMakeMoneyDialogUtil to its layout. The constructor finds eight views in source
 * by id and stores each in a field of target. Taps on the six share rows go to the single
 * target.onClick, which receives the tapped view. The six View fields keep those rows so unbind
 * can detach their listeners after clearing target's fields.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareToMakeMoneyDialogUtil_ViewBinding implements Unbinder {
  private ShareToMakeMoneyDialogUtil target;

  private View wxView;
  private View wxCircleView;
  private View weiboView;
  private View qqView;
  private View qzoneView;
  private View copyView;

  @UiThread
  public ShareToMakeMoneyDialogUtil_ViewBinding(ShareToMakeMoneyDialogUtil target, View source) {
    this.target = target;

    // Reused for each clickable row: it is found untyped first so the same view can be cast into a
    // field and also given a listener.
    View view;
    // This throws when source has no view with this id or the view is not an ImageView; the error
    // message names the given description.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another tap on any debounced
    // view, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onClick'");
    target.llWxCircle = Utils.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onClick'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onClick'");
    target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_info is bound without a listener, so it has no View field here to clean up.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToMakeMoneyDialogUtil target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.llWx = null;
    target.llWxCircle = null;
    target.llWeibo = null;
    target.llQq = null;
    target.llQzone = null;
    target.llCopy = null;
    target.tvInfo = null;

    // The listeners are detached so the rows no longer call back into the cleared target.
    wxView.setOnClickListener(null);
    wxView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
