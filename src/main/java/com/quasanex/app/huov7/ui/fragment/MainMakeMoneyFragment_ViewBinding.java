/*
 * Connects MainMakeMoneyFragment's fields and click handling to its layout. The constructor looks
 * up seven views by id into the fragment's fields and attaches a debouncing click listener to four
 * views, each of which forwards to the fragment's onClick. The views that hold listeners are kept
 * here so unbind can detach them. unbind may run only once, and afterwards the fragment's bound
 * fields are null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainMakeMoneyFragment_ViewBinding implements Unbinder {
  private MainMakeMoneyFragment target;

  /**
   * Views carrying click listeners, held only so unbind can remove those listeners.
   */
  private View inviteView;

  private View shareInviteView;

  private View incomeRecordView;

  private View titleLeftView;

  @UiThread
  public MainMakeMoneyFragment_ViewBinding(final MainMakeMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    // tv_invite is both a field and a click source, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the pending one is
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", WebView.class);
    target.tv_bukekan_youhuiquan_share = Utils.findRequiredViewAsType(source, R.id.tv_bukekan_youhuiquan_share, "field 'tv_bukekan_youhuiquan_share'", TextView.class);
    target.webview_top = Utils.findRequiredViewAsType(source, R.id.webview_top, "field 'webview_top'", WebView.class);
    target.tv_income_sy = Utils.findRequiredViewAsType(source, R.id.tv_income_sy, "field 'tv_income_sy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onClick'");
    shareInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_record, "method 'onClick'");
    incomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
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
    MainMakeMoneyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvFriends = null;
    target.tvInvite = null;
    target.tv_rule = null;
    target.tv_bukekan_youhuiquan_share = null;
    target.webview_top = null;
    target.tv_income_sy = null;

    // The listeners are detached so these views no longer call into the fragment after unbinding.
    inviteView.setOnClickListener(null);
    inviteView = null;
    shareInviteView.setOnClickListener(null);
    shareInviteView = null;
    incomeRecordView.setOnClickListener(null);
    incomeRecordView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
