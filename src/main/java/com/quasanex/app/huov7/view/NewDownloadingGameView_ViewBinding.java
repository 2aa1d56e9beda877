/*
 * Wires a NewDownloadingGameView to its views. The constructor looks up each required view in
 * source and assigns it to the target's fields. It also attaches click handlers to the delete icon
 * and the download-option row, and both forward to target.onClick. unbind reverses this by
 * clearing every field and detaching both listeners, and it may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewDownloadingGameView_ViewBinding implements Unbinder {
  private NewDownloadingGameView target;

  /**
   * Kept so unbind can still remove the listener attached here after the target's field has been
   * cleared.
   */
  private View ivDeleteView;

  private View llDownOptionView;

  @UiThread
  public NewDownloadingGameView_ViewBinding(NewDownloadingGameView target, View source) {
    this.target = target;

    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_speed, "field 'tvDownSpeed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // A missing or wrongly typed view fails with an exception whose message names the field, so a
    // layout lacking any of these ids cannot be bound.
    View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener drops clicks that come too close together before passing one on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_down_status, "field 'ivDownStatus'", ImageView.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_option, "field 'llDownOption' and method 'onClick'");
    target.llDownOption = Utils.castView(view, R.id.ll_down_option, "field 'llDownOption'", LinearLayout.class);
    llDownOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDownloadingGameView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvGameName = null;
    target.tvDownSize = null;
    target.tvDownSpeed = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.ivDownStatus = null;
    target.tvDownStatus = null;
    target.llDownOption = null;
    target.ivGameImg = null;

    // Listener removal goes through the saved views, because the target's fields are already null
    // at this point.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llDownOptionView.setOnClickListener(null);
    llDownOptionView = null;
  }
}
