/*
 * Looks up each child view of a SearchGameGiftItemView by resource id inside a source view, stores
 * it in the matching target field, and routes clicks on the item's root layout to the target's
 * onClick. The constructor must finish before the target uses any of these fields. unbind reverses
 * it by nulling the same fields and removing the click listener, and may run only once per
 * binding.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SearchGameGiftItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that a second call can tell the bindings were already cleared; it is null
   * afterwards.
   */
  private SearchGameGiftItemView target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View gameListItemView;

  @UiThread
  public SearchGameGiftItemView_ViewBinding(final SearchGameGiftItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'llTimeLine'", LinearLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", Button.class);
    target.vTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'vTimeLine'");
    // The id serves both a field and a click method, so the quoted description names both in a
    // lookup failure; castView then checks that the found view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    gameListItemView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameGiftItemView target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvHotRank = null;
    target.llTimeLine = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvRate = null;
    target.tvGift = null;
    target.tvSource = null;
    target.llGameName = null;
    target.gameTagView = null;
    target.tvOneword = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.tvSize = null;
    target.btnGift = null;
    target.vTimeLine = null;
    target.gameListItem = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the item.
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;
  }
}
