/*
 * Binds each view field of the list row holder to its child view in the row layout, and clears
 * those fields again on unbind. The constructor looks up every id under the source view and stores
 * the typed view on the target. unbind nulls the same fields. Each instance binds one target once
 * and can be unbound only once.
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

public class MyLikeListQiugouAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null so that a second unbind call can
   * be detected.
   */
  private MyLikeListQiugouAdapter.ViewHolder target;

  @UiThread
  public MyLikeListQiugouAdapter$ViewHolder_ViewBinding(MyLikeListQiugouAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout missing any of these
    // ids fails at bind time rather than later.
    target.iv_jiaoyi_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_jiaoyi_shoucang, "field 'iv_jiaoyi_shoucang'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ll_bainji = Utils.findRequiredViewAsType(source, R.id.ll_bainji, "field 'll_bainji'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_liushui = Utils.findRequiredViewAsType(source, R.id.tv_liushui, "field 'tv_liushui'", TextView.class);
    target.tv_sell_my = Utils.findRequiredViewAsType(source, R.id.tv_sell_my, "field 'tv_sell_my'", TextView.class);
    target.tv_fankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tv_fankui'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.ll_parent_item = Utils.findRequiredViewAsType(source, R.id.ll_parent_item, "field 'll_parent_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeListQiugouAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be freed even while the holder object itself is
    // still reachable.
    target.iv_jiaoyi_shoucang = null;
    target.ivIcon = null;
    target.tvServer = null;
    target.tv_info = null;
    target.tvDesc = null;
    target.ll_bainji = null;
    target.tvCancel = null;
    target.tv_edit = null;
    target.tvTitle = null;
    target.tv_liushui = null;
    target.tv_sell_my = null;
    target.tv_fankui = null;
    target.ll_view = null;
    target.ll_parent_item = null;
  }
}
