/*
 * Binds the image view of a GameImageAdapter row holder and later clears it. The constructor finds
 * the view by id in the row and stores it in the holder. unbind drops that reference and may run
 * once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GameImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameImageAdapter.ViewHolder target;

  @UiThread
  public GameImageAdapter$ViewHolder_ViewBinding(GameImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the row has no view with this id or the view is not a
    // RoundedImageView, and the quoted field name appears in that error.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameImageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
  }
}
