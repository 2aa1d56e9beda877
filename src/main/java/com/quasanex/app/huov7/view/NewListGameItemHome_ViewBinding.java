/*
 * Binds the child views of one home-list game row into the fields of a NewListGameItemHome, using
 * the ButterKnife runtime helpers. The constructor looks up each child of the source view by id
 * and writes it into the target, with type checks. For four clickable children it also attaches
 * click listeners that all call target.onClick. The View fields keep those four views so that
 * unbind can remove their listeners after it has nulled the target's fields. unbind must be called
 * at most once.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewListGameItemHome_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private NewListGameItemHome target;

  /**
   * Raw references to the clickable children, kept apart from the target's fields because unbind
   * nulls those fields before it removes the listeners.
   */
  private View tvDownStatusView;

  private View gameListItemView;

  private View tvSizeView;

  private View btnGiftView;

  @UiThread
  public NewListGameItemHome_ViewBinding(final NewListGameItemHome target, View source) {
    this.target = target;

    View view;
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    // Looked up as a plain View first so that one reference serves the typed field, the listener
    // and the stored field; the description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    tvDownStatusView = view;
    // All four clickable children forward to the same target.onClick, so that method has to branch
    // on the id of v; the debouncing listener drops a repeat click that arrives before the first
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    gameListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    // The size label is clickable here, so a tap on it reaches the same onClick as the download
    // status and the row.
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClick'");
    target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
    tvSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.leftTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'leftTimeLine'", LinearLayout.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.bottomTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'bottomTimeLine'");
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.iv_video_shengyu_anim = Utils.findRequiredViewAsType(source, R.id.iv_video_shengyu_anim, "field 'iv_video_shengyu_anim'", ImageView.class);
    target.myvideoview = Utils.findRequiredViewAsType(source, R.id.myvideoview, "field 'myvideoview'", VideoView.class);
    target.iv_first_frame = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'iv_first_frame'", ImageView.class);
    target.tv_shengyushijian = Utils.findRequiredViewAsType(source, R.id.tv_shengyushijian, "field 'tv_shengyushijian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second call
    // throws instead of clearing twice.
    NewListGameItemHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's hold on the row's views once the binding ends.
    target.vLine = null;
    target.tvHotRank = null;
    target.tvGameName = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.gameListItem = null;
    target.ivGameImg = null;
    target.tvOneword = null;
    target.tvSize = null;
    target.tvTypes = null;
    target.ll_type = null;
    target.btnGift = null;
    target.leftTimeLine = null;
    target.bottomTimeLine = null;
    target.llGameName = null;
    target.tvRate = null;
    target.tvGift = null;
    target.tvSource = null;
    target.iv_video_shengyu_anim = null;
    target.myvideoview = null;
    target.iv_first_frame = null;
    target.tv_shengyushijian = null;

    // Each anonymous listener captures target, so removing it keeps the view from holding the
    // target after unbind.
    tvDownStatusView.setOnClickListener(null);
    tvDownStatusView = null;
    gameListItemView.setOnClickListener(null);
    gameListItemView = null;
    tvSizeView.setOnClickListener(null);
    tvSizeView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}
