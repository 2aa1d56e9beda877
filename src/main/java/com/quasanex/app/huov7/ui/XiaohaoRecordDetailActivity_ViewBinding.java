/*
 * Looks up XiaohaoRecordDetailActivity's views in an inflated layout, assigns them to the
 * activity's fields and sends clicks on the left title icon to the activity's onClick. unbind
 * nulls the same fields and detaches that listener. The constructor must run on the UI thread
 * after the layout is inflated. Each id must exist with the expected widget type, or construction
 * throws before later fields are assigned.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class XiaohaoRecordDetailActivity_ViewBinding implements Unbinder {
  private XiaohaoRecordDetailActivity activity;

  /**
   * Held so unbind can remove the click listener set on this view, since the field it was cast
   * into is nulled first.
   */
  private View ivTitleLeftView;

  @UiThread
  public XiaohaoRecordDetailActivity_ViewBinding(XiaohaoRecordDetailActivity target, View source) {
    this.activity = target;

    View view;
    // The view is fetched untyped first because it is used twice: cast into the ivTitleLeft field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing wrapper drops rapid repeat clicks. The call passes the clicked view through,
    // so onClick can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Unlike in the web view binding, the right title text is bound here as a field only and gets
    // no click handler.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_account_jiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_account_jiaoyi, "field 'tv_account_jiaoyi'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaohaoRecordDetailActivity target = this.activity;
    // Guards against a second unbind. After the first call the activity reference is null and this
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Fields are nulled in the same order they were bound, so the activity stops pointing at views
    // of a layout that may be destroyed.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvReason = null;
    target.tvOrderId = null;
    target.tvDate = null;
    target.tv_account = null;
    target.tv_account_jiaoyi = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvPtb = null;
    target.tvOrderStatus = null;

    // Only this view had a listener installed, so it is the only one detached.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
