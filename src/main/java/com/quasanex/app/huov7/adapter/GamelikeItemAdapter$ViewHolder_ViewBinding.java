/*
 * Binds the four views of a GamelikeItemAdapter row holder by id in the constructor, storing each
 * in its holder field. unbind sets all four fields back to null and throws if it is called a
 * second time.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GamelikeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GamelikeItemAdapter.ViewHolder target;

  @UiThread
  public GamelikeItemAdapter$ViewHolder_ViewBinding(GamelikeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // has another type.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.ivIconFlow = Utils.findRequiredViewAsType(source, R.id.iv_icon_flow, "field 'ivIconFlow'", RoundedImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamelikeItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.ivGameIcon = null;
    target.ivIconFlow = null;
    target.tvDiscount = null;
    target.tvName = null;
  }
}
