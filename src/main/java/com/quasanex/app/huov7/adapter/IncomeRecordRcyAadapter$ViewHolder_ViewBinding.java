/*
 * Binds the eight view fields of IncomeRecordRcyAadapter.ViewHolder to the children of one income
 * row, and clears them again. The constructor looks up each id under source and stores the view on
 * the holder. unbind nulls the same fields, and it works only once for each binding object.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class IncomeRecordRcyAadapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeRecordRcyAadapter.ViewHolder target;

  @UiThread
  public IncomeRecordRcyAadapter$ViewHolder_ViewBinding(IncomeRecordRcyAadapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under
    // source, so a row layout that lacks any of these ids cannot be bound.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vGameLine = Utils.findRequiredView(source, R.id.v_game_line, "field 'vGameLine'");
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.trGame = Utils.findRequiredViewAsType(source, R.id.tr_game, "field 'trGame'", TableRow.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordRcyAadapter.ViewHolder target = this.target;
    // target is the only record of whether unbinding has happened, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means even a call that fails partway cannot be repeated.
    this.target = null;

    target.tvTime = null;
    target.vGameLine = null;
    target.tvFriendName = null;
    target.trGame = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvPtb = null;
  }
}
