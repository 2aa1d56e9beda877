/*
 * Connects GameDetailDownViewLittle to its layout. The constructor looks up the progress bar,
 * status label and share text by id, casts them into the view's fields, and routes clicks on the
 * bar and share text to its onClick through debouncing listeners. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameDetailDownViewLittle_ViewBinding implements Unbinder {
  private GameDetailDownViewLittle target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View pbDownView;

  private View tvShareView;

  @UiThread
  public GameDetailDownViewLittle_ViewBinding(GameDetailDownViewLittle target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pb_down, "field 'pbDown' and method 'onClick'");
    target.pbDown = Utils.castView(view, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    pbDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailDownViewLittle target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDown = null;
    target.tvDownStatus = null;
    target.tvShare = null;

    pbDownView.setOnClickListener(null);
    pbDownView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
