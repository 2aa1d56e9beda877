/*
 * Binds the views of a SellGameItem from a source view into its fields and forwards clicks on the
 * download-status text to the target's onClick. Only that one view gets a listener, so unbind
 * clears it after nulling the six fields.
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
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SellGameItem_ViewBinding implements Unbinder {
  private SellGameItem target;

  /**
   * Stored so unbind can remove the listener from the view that received it.
   */
  private View tvDownStatusView;

  @UiThread
  public SellGameItem_ViewBinding(final SellGameItem target, View source) {
    this.target = target;

    View view;
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    // Looked up as a plain View first because the same view is both a field and a click source;
    // the cast to TextView follows, failing if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    tvDownStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent of the others, so the icon can be bound after the listener setup.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellGameItem target = this.target;
    // Clearing happens once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvServer = null;
    target.tvDesc = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.ivGameIcon = null;

    tvDownStatusView.setOnClickListener(null);
    tvDownStatusView = null;
  }
}
