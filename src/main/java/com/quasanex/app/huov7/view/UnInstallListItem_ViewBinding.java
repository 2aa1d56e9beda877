/*
 * Fills the eight @BindView fields of an UnInstallListItem from its inflated layout, a step that
 * ButterKnife.bind(this) triggers with the item itself as the source. No click handlers are bound
 * here, since the item sets its own listener in setModel, so unbind only nulls the fields.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class UnInstallListItem_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call throw.
   */
  private UnInstallListItem target;

  @UiThread
  public UnInstallListItem_ViewBinding(UnInstallListItem target, View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or holds a view of another type, so a
    // layout mismatch fails during construction instead of leaving a null field.
    target.tv_uninstall = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'tv_uninstall'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnInstallListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_uninstall = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.gameTagView = null;
    target.gameListItem = null;
    target.tv_progress = null;
    target.tv_size = null;
    target.tv_rate = null;
  }
}
