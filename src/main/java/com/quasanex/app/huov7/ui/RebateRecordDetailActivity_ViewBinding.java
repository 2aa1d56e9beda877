/*
 * Binds RebateRecordDetailActivity's title bar, record detail text views and outer layout to its
 * fields. Clicks on the left title view and the tv_cencel view go to the activity's onClick.
 * Lookups throw on a missing id or a wrong view type, so the layout must hold every listed id.
 * unbind releases the fields and the two listeners, and can succeed only once after construction.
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

public class RebateRecordDetailActivity_ViewBinding implements Unbinder {
  private RebateRecordDetailActivity target;

  /**
   * Held here so unbind can still detach the listener after it has nulled target.ivTitleLeft.
   */
  private View viewIvTitleLeft;

  /**
   * Plays the same role for the tv_cencel view that viewIvTitleLeft plays for the left title view.
   */
  private View viewTvCencel;

  /**
   * Must run on the main thread. Fields are assigned in order, so if a lookup throws, the fields
   * before it stay assigned and the ones after it stay unset.
   */
  @UiThread
  public RebateRecordDetailActivity_ViewBinding(final RebateRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvServername = Utils.findRequiredViewAsType(source, R.id.tv_servername, "field 'tvServername'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvRoleId = Utils.findRequiredViewAsType(source, R.id.tv_role_id, "field 'tvRoleId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cencel, "field 'tvCencel' and method 'onClick'");
    target.tvCencel = Utils.castView(view, R.id.tv_cencel, "field 'tvCencel'", TextView.class);
    viewTvCencel = view;
    // Both clickable views share target.onClick, which receives the clicked view to tell them
    // apart. The debouncing listener drops a click that follows too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'activityAboutUs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateRecordDetailActivity target = this.target;
    // Clearing this.target before the fields makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field the constructor assigned lets the activity release its references to
    // these views.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvReason = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvDate = null;
    target.tvServername = null;
    target.tvRoleName = null;
    target.tvRoleId = null;
    target.tvMoney = null;
    target.tvOrderStatus = null;
    target.tvMsg = null;
    target.tvCencel = null;
    target.activityAboutUs = null;

    // Detaching listeners through the binding's own references still works after the matching
    // target field was nulled above.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvCencel.setOnClickListener(null);
    viewTvCencel = null;
  }
}
