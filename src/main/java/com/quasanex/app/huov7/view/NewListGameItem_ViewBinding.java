/*
 * Binds the child views of one game-list row into a NewListGameItem. The constructor resolves each
 * child by id with a type check and hooks two of them, the row container and the gift button, to
 * target.onClick. unbind then nulls every bound field and detaches those two listeners, and it may
 * run only once. Unlike the home-list binding, the download status text is bound without a
 * listener.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewListGameItem_ViewBinding implements Unbinder {
  private NewListGameItem target;

  /**
   * Only the two clickable children are kept, so that unbind can detach their listeners after it
   * has nulled the target's fields.
   */
  private View gameListItemView;

  private View btnGiftView;

  @UiThread
  public NewListGameItem_ViewBinding(final NewListGameItem target, View source) {
    this.target = target;

    View view;
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    // The row container must be a LinearLayout in this layout, or castView throws.
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    gameListItemView = view;
    // Both listeners call the same target.onClick, which must tell the two views apart by the id
    // of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'bottomTimeLine'");
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    // The download control is a custom view class from this package; the layout must declare that
    // class for this id.
    target.gamedownview = Utils.findRequiredViewAsType(source, R.id.gamedownview, "field 'gamedownview'", GameDetailDownViewLittle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListGameItem target = this.target;
    // A second unbind throws, because the target reference was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvHotRank = null;
    target.tvGameName = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.gameListItem = null;
    target.ivGameImg = null;
    target.tvOneword = null;
    target.btnGift = null;
    target.bottomTimeLine = null;
    target.llGameName = null;
    target.tvRate = null;
    target.ll_type = null;
    target.gamedownview = null;

    // Removing the listeners ends their captured reference to target.
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}
