/*
 * Binds the eight TextViews of a share-record row holder to views found by id in its inflated
 * layout, and clears those references on unbind so the holder no longer keeps them; each binding
 * can be unbound only once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ShareRecordRcyAadapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a later unbind call knows the
   * bindings were already cleared.
   */
  private ShareRecordRcyAadapter.ViewHolder target;

  @UiThread
  public ShareRecordRcyAadapter$ViewHolder_ViewBinding(ShareRecordRcyAadapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not a TextView.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_money_percent = Utils.findRequiredViewAsType(source, R.id.tv_money_percent, "field 'tv_money_percent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyReal = Utils.findRequiredViewAsType(source, R.id.tv_money_real, "field 'tvMoneyReal'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecordRcyAadapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvDate = null;
    target.tvAccount = null;
    target.tvGameName = null;
    target.tv_money_percent = null;
    target.tvMoney = null;
    target.tvMoneyReal = null;
    target.tvPtb = null;
  }
}
