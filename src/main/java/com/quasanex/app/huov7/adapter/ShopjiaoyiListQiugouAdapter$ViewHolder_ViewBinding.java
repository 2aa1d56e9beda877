/*
 * Looks up twelve views of a ShopjiaoyiListQiugouAdapter.ViewHolder in its row view by resource id
 * and stores them in the holder's fields. unbind later nulls the same fields. The holder
 * constructor creates this binding through ButterKnife.bind.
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

public class ShopjiaoyiListQiugouAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields. unbind sets it to null, which marks this binding
   * as cleared.
   */
  private ShopjiaoyiListQiugouAdapter.ViewHolder target;

  @UiThread
  public ShopjiaoyiListQiugouAdapter$ViewHolder_ViewBinding(ShopjiaoyiListQiugouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class. The quoted text names the field in that error.
    target.iv_jiaoyi_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_jiaoyi_shoucang, "field 'iv_jiaoyi_shoucang'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ll_bainji = Utils.findRequiredViewAsType(source, R.id.ll_bainji, "field 'll_bainji'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_liushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tv_liushui'", TextView.class);
    target.tv_sell_my = Utils.findRequiredViewAsType(source, R.id.tv_sell_my, "field 'tv_sell_my'", TextView.class);
    target.tv_fankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tv_fankui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopjiaoyiListQiugouAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the holder stops referencing the row's views.
    target.iv_jiaoyi_shoucang = null;
    target.ivIcon = null;
    target.tvServer = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.ll_bainji = null;
    target.tvCancel = null;
    target.tv_edit = null;
    target.tvTitle = null;
    target.tv_liushui = null;
    target.tv_sell_my = null;
    target.tv_fankui = null;
  }
}
