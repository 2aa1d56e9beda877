/*
 * Connects a MainMakeMoneyFragment to its layout. Eight views found in source by id go into
 * target's fields, and four views send taps to target.onClick through debouncing listeners. Two of
 * those, tv_share_invite and iv_titleLeft, are bound only for the click and kept in this class's
 * fields, not the target's. unbind clears target's fields first, then detaches all four listeners.
 */
package com.quasanex.app.huov7.share.ui.fragment;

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

  private View inviteView;
  private View incomeRecordView;
  private View shareInviteView;
  private View titleLeftView;

  @UiThread
  public MainMakeMoneyFragment_ViewBinding(MainMakeMoneyFragment target, View source) {
    this.target = target;

    // Temporary for views that need both a field and a listener, or only a listener.
    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tv_income_sy = Utils.findRequiredViewAsType(source, R.id.tv_income_sy, "field 'tv_income_sy'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_record, "field 'tvIncomeRecord' and method 'onClick'");
    target.tvIncomeRecord = Utils.castView(view, R.id.tv_income_record, "field 'tvIncomeRecord'", TextView.class);
    incomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_rule and webview_top are cast to WebView, so the views at those ids in the layout must be
    // WebViews.
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", WebView.class);
    target.tv_bukekan_youhuiquan_share = Utils.findRequiredViewAsType(source, R.id.tv_bukekan_youhuiquan_share, "field 'tv_bukekan_youhuiquan_share'", TextView.class);
    target.webview_top = Utils.findRequiredViewAsType(source, R.id.webview_top, "field 'webview_top'", WebView.class);
    // No castView here because the target has no field for this view; shareInviteView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'onClick'");
    shareInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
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
    MainMakeMoneyFragment target = this.target;
    // this.target becomes null on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tv_income_sy = null;
    target.tvFriends = null;
    target.tvInvite = null;
    target.tvIncomeRecord = null;
    target.tv_rule = null;
    target.tv_bukekan_youhuiquan_share = null;
    target.webview_top = null;

    // Only these four views got listeners, so only they need detaching.
    inviteView.setOnClickListener(null);
    inviteView = null;
    incomeRecordView.setOnClickListener(null);
    incomeRecordView = null;
    shareInviteView.setOnClickListener(null);
    shareInviteView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
