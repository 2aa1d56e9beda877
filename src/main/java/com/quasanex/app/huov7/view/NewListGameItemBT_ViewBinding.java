/*
 * Attaches the child views of a NewListGameItemBT to its fields by looking up each required child
 * of the source view by resource id and casting it to the field's type. Four of those views also
 * get a debouncing click listener that forwards to target.onClick: the download status text, the
 * whole item row, the size text and the gift button. Those four views are also kept in this
 * object's own fields, so unbind can still reach them after it has nulled the target's fields.
 * unbind may be called only once; a second call throws.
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

public class NewListGameItemBT_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private NewListGameItemBT target;

  /**
   * Held here as well as in target.tvDownStatus because unbind nulls the target's field before it
   * removes this view's listener.
   */
  private View tvDownStatusClickTarget;

  private View gameListItemClickTarget;

  private View tvSizeClickTarget;

  private View btnGiftClickTarget;

  @UiThread
  public NewListGameItemBT_ViewBinding(NewListGameItemBT target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when no child with this id exists, so every id bound here must
    // be present in the inflated layout. The quoted text only names the field in that error
    // message.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    // The view is fetched once and then cast, because the same instance must become both the field
    // and the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    tvDownStatusClickTarget = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once; the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    gameListItemClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClick'");
    target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
    tvSizeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // GameTagView is referenced without an import, so it resolves to a class in this same package.
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    btnGiftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'leftTimeLine'", LinearLayout.class);
    target.bottomTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'bottomTimeLine'");
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  /**
   * Must run on the thread that owns the views, after which the target's bound fields are null and
   * must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewListGameItemBT target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a second unbind fails fast instead of clearing twice.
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
    target.tvSize = null;
    target.gameTagView = null;
    target.btnGift = null;
    target.leftTimeLine = null;
    target.bottomTimeLine = null;
    target.llGameName = null;
    target.tvRate = null;
    target.tvGift = null;
    target.tvSource = null;

    // Listeners are removed through the saved click targets; without this the views would keep
    // references to the target through the anonymous listeners.
    tvDownStatusClickTarget.setOnClickListener(null);
    tvDownStatusClickTarget = null;
    gameListItemClickTarget.setOnClickListener(null);
    gameListItemClickTarget = null;
    tvSizeClickTarget.setOnClickListener(null);
    tvSizeClickTarget = null;
    btnGiftClickTarget.setOnClickListener(null);
    btnGiftClickTarget = null;
  }
}
