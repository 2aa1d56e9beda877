/*
 * Connects CoinIncomeDetailActivity's view fields to views under a source view and routes
 * back-arrow clicks to its onClick; unbind undoes both. The constructor needs the activity's
 * layout already inflated under source, and unbind may run only once per binding.
 */
package com.quasanex.app.huov7.share.ui;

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
import com.quasanex.app.huov7.view.LoadStatusView;

public class CoinIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as spent.
   */
  private CoinIncomeDetailActivity target;

  /**
   * Kept separately because unbind must remove the click listener from this view after the
   * target's field has been cleared.
   */
  private View titleLeftView;

  @UiThread
  public CoinIncomeDetailActivity_ViewBinding(final CoinIncomeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it feeds both a field and a click handler; a
    // required lookup fails with an error naming the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener collapses rapid repeat taps on the back arrow into a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining view is found and cast in one step, so a missing id or a wrong view type
    // fails here rather than later when the field is used.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinIncomeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvPtb = null;
    target.loadview = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which
    // nulling the fields alone would not do.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
