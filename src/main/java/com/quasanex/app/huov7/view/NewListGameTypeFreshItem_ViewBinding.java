/*
 * Connects NewListGameTypeFreshItem's annotated fields to views found by id in the source view.
 * Clicks on the row, the size text and the gift button go to its onClick through debouncing
 * listeners. Those three clickable views are kept in fields so unbind can clear their listeners.
 * unbind nulls every bound field and can run only once.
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

public class NewListGameTypeFreshItem_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private NewListGameTypeFreshItem target;

  private View gameListItemView;

  private View tvSizeView;

  private View btnGiftView;

  @UiThread
  public NewListGameTypeFreshItem_ViewBinding(final NewListGameTypeFreshItem target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the inflated layout, naming the field in
    // the message, so the layout and the fields must stay in step.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
    gameListItemView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs, so quick
    // repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClick'");
    target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
    tvSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.gamedownview = Utils.findRequiredViewAsType(source, R.id.gamedownview, "field 'gamedownview'", GameDetailDownGengxinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListGameTypeFreshItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvGameName = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.gameListItem = null;
    target.ivGameImg = null;
    target.tvSize = null;
    target.btnGift = null;
    target.llGameName = null;
    target.tvRate = null;
    target.ll_type = null;
    target.gamedownview = null;

    // Clearing the listeners stops these views from holding the target through their click
    // handlers after unbinding.
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}
