/*
 * Binds the views of NewGameDetailActivity's layout into its fields and routes clicks on the pay
 * text and the top close control to the activity's onClick. The constructor looks up each view by
 * id under the given source view, casts it to the field's type and assigns it to target. A missing
 * id or a wrong type fails at that point with an error naming the field. unbind reverses this: it
 * drops the target reference, sets every bound field to null and removes the two click listeners,
 * so it can run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.DrawCanvas;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.PullHeaderLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class NewGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; afterwards it is null, which is how a second unbind call
   * is detected.
   */
  private NewGameDetailActivity target;

  /**
   * Kept only so unbind can remove the listener installed on the pay view; topCloseView serves the
   * same purpose for the close control.
   */
  private View payView;

  private View topCloseView;

  @UiThread
  public NewGameDetailActivity_ViewBinding(final NewGameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'ivZoom'", DrawCanvas.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tvGameStatus'", TextView.class);
    // tv_pay is both a field and a click target, so it is fetched once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.pullHeaderLayout = Utils.findRequiredViewAsType(source, R.id.pullHeaderLayout, "field 'pullHeaderLayout'", PullHeaderLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.activityNewGame = Utils.findRequiredViewAsType(source, R.id.activity_new_game, "field 'activityNewGame'", RelativeLayout.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    // tv_topClose has no field on the activity, only the click binding, so the view is held solely
    // in topCloseView.
    view = Utils.findRequiredView(source, R.id.tv_topClose, "method 'onClick'");
    topCloseView = view;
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
    NewGameDetailActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw here instead of
    // writing to the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoom = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llSizeType = null;
    target.tvGameStatus = null;
    target.tvPay = null;
    target.tablayout = null;
    target.llHeadView = null;
    target.viewpager = null;
    target.pullHeaderLayout = null;
    target.loadview = null;
    target.activityNewGame = null;
    target.gameDetailDownView = null;

    // The listeners are removed through the locally held View references, which stay valid even
    // though the activity's fields were just set to null.
    payView.setOnClickListener(null);
    payView = null;
    topCloseView.setOnClickListener(null);
    topCloseView = null;
  }
}
