/*
 * Copies the views of one trade-list row into the fourteen fields of the adapter's ViewHolder, and
 * clears them again. The constructor finds each view by resource id in the inflated row and casts
 * it to the type of its field. It is reached through ButterKnife.bind in the holder's constructor.
 * unbind drops the holder reference and nulls the same fields, and it may run only once per
 * binding.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ShopjiaoyiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs. Null afterwards marks the binding as cleared.
   */
  private ShopjiaoyiListAdapter.ViewHolder target;

  @UiThread
  public ShopjiaoyiListAdapter$ViewHolder_ViewBinding(ShopjiaoyiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row lacks the id or the view
    // has a different class. A layout mismatch therefore fails when the holder is built rather
    // than as a later null.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_jiaoyi_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_jiaoyi_shoucang, "field 'iv_jiaoyi_shoucang'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom, "field 'tvMoneyBottom'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_status_sell, "field 'llSell'", LinearLayout.class);
    target.tv_liushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tv_liushui'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopjiaoyiListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be collected even if the holder object outlives
    // them.
    target.tv_status = null;
    target.iv_jiaoyi_shoucang = null;//收藏
    target.ivIcon = null;
    target.tvServer = null;
    target.tvDesc = null;
    target.tv_time = null;
    target.tvMoneyBottom = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.llSell = null;
    target.tv_liushui = null;
    target.tv_timer = null;

  }
}
