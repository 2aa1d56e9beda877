/*
 * Connects MyWalletListViewProvider.ViewHolder to its row layout. The constructor looks up the
 * nine views the wallet row uses, namely the rounded game image, the text views, the coin
 * container and the status image, and assigns each one to the holder. unbind releases all of them
 * and the holder, and a second call throws.
 */
package com.quasanex.app.huov7.provider;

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

public class MyWalletListViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyWalletListViewProvider.ViewHolder target;

  @UiThread
  public MyWalletListViewProvider$ViewHolder_ViewBinding(MyWalletListViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup requires its id to exist in source with the given type, and an exception is
    // raised otherwise, so the holder's fields are never left null after construction.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJianguobi = Utils.findRequiredViewAsType(source, R.id.tv_jianguobi, "field 'tvJianguobi'", TextView.class);
    target.llJianguobi = Utils.findRequiredViewAsType(source, R.id.ll_jianguobi, "field 'llJianguobi'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_use_limit, "field 'tvUseLimit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletListViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that repeated unbind calls fail at the check above.
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.ivGameImg = null;
    target.tvName = null;
    target.tvJianguobi = null;
    target.llJianguobi = null;
    target.tvNum = null;
    target.tvDesc = null;
    target.tvUseLimit = null;
    target.tvTime = null;
    target.ivStatus = null;
  }
}
