/*
 * Connects a DownloadingListItem's view fields to the child views of one inflated layout, and
 * later releases them. The constructor looks up each view by its resource id under the given root
 * and stores it in the matching field of the target. It fails at once if a required id is absent
 * or the view has the wrong type. unbind reverses this by clearing the same fields, and may
 * succeed only once per binding.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class DownloadingListItem_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private DownloadingListItem target;

  @UiThread
  public DownloadingListItem_ViewBinding(DownloadingListItem target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view whose class differs from the stated type,
    // throws with the field name in the message. The layout must therefore contain all twelve
    // views; vLine is the only one taken as a plain View with no type check.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingListItem target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the item's references to these views so the item no longer holds
    // them after unbinding.
    target.tv_delete = null;
    target.vLine = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tv_discount = null;
    target.gameTagView = null;
    target.tvProgress = null;
    target.pbDown = null;
    target.tv_size = null;
    target.tvDownStatus = null;
    target.gameListItem = null;
    target.ivCheck = null;
  }
}
