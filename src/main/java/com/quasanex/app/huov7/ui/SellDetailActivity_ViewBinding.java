/*
 * Connects an inflated detail screen to its SellDetailActivity by looking up each widget by
 * resource id, storing it in the matching activity field and routing taps on fourteen widgets to
 * the activity's single onClick(View). The constructor performs every lookup and listener
 * registration in one pass. Unbind reverses it, clearing the activity fields and removing the
 * listeners. The activity reference and the fourteen clickable-view fields are state shared
 * between the two, so unbind works only once, after the constructor has finished.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SellDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private SellDetailActivity activity;

  /**
   * Each of these fourteen fields keeps a clickable view only so unbind can remove its listener;
   * the two views bound by method alone (game title and share) have no activity field, so these
   * fields are their only reference here.
   */
  private View copyView;

  private View yijiaView;

  private View chakanyijiaView;

  private View titleLeftView;

  private View favorView;

  private View buyView;

  private View serviceView;

  private View titleDownView;

  private View cancelShellView;

  private View editInfoView;

  private View jiaoyiIdView;

  private View cancelFailedView;

  private View gameTitleView;

  private View shareView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Every lookup is
   * required, so a missing id or a widget of the wrong class stops construction with an exception
   * whose message includes the quoted description string; none of the bindings after the failing
   * one are made.
   */
  @UiThread
  public SellDetailActivity_ViewBinding(SellDetailActivity activity, View source) {
    this.activity = activity;
    // Widgets that are only displayed are found and cast in a single call and need no field in
    // this class.
    activity.rl_yijia = Utils.findRequiredViewAsType(source, R.id.rl_yijia, "field 'rl_yijia'", RelativeLayout.class);
    View view;
    // A clickable widget is looked up once as a plain View, so the same instance can be cast into
    // the activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    // Casting here fails if the layout declares a different widget class, so changing the layout
    // element type means changing the activity field type too.
    activity.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // Without this saved reference unbind could not detach the listener.
    copyView = view;
    // The debouncing listener ignores a click that arrives before its previously posted re-enable
    // has run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners forward to the same method, so the activity must tell the widgets
        // apart by the id of clickedView.
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yijia, "field 'tv_yijia' and method 'onClick'");
    activity.tv_yijia = Utils.castView(view, R.id.tv_yijia, "field 'tv_yijia'", TextView.class);
    yijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanyijia, "field 'tv_chakanyijia' and method 'onClick'");
    activity.tv_chakanyijia = Utils.castView(view, R.id.tv_chakanyijia, "field 'tv_chakanyijia'", TextView.class);
    chakanyijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Title texts are display-only and bound without listeners.
    activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    activity.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    activity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    activity.rcyScreenshot = Utils.findRequiredViewAsType(source, R.id.rcy_screenshot, "field 'rcyScreenshot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_favor, "field 'tvFavor' and method 'onClick'");
    // Cast to ImageView even though the field name suggests text, so the activity field must hold
    // an ImageView.
    activity.tvFavor = Utils.castView(view, R.id.tv_favor, "field 'tvFavor'", ImageView.class);
    favorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    activity.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'tvService' and method 'onClick'");
    // Like the favorite widget, this one is bound as an ImageView.
    activity.tvService = Utils.castView(view, R.id.iv_service, "field 'tvService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'onClick'");
    activity.ivTitleDown = Utils.castView(view, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    titleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    activity.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    activity.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    activity.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    activity.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    activity.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_shell, "field 'tv_cancel_shell' and method 'onClick'");
    activity.tv_cancel_shell = Utils.castView(view, R.id.tv_cancel_shell, "field 'tv_cancel_shell'", TextView.class);
    cancelShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tv_edit_info' and method 'onClick'");
    activity.tv_edit_info = Utils.castView(view, R.id.tv_edit_info, "field 'tv_edit_info'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // The layout element with id tv_xiazai is expected to be a GameDetailDownView; any other class
    // makes this cast fail.
    activity.gameDetailDownViewYellow = Utils.findRequiredViewAsType(source, R.id.tv_xiazai, "field 'gameDetailDownViewYellow'", GameDetailDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaoyi_id, "field 'tv_jiaoyi_id' and method 'onClick'");
    activity.tv_jiaoyi_id = Utils.castView(view, R.id.tv_jiaoyi_id, "field 'tv_jiaoyi_id'", TextView.class);
    jiaoyiIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tv_xiaoxi'", TextView.class);
    activity.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    activity.ll_detail_top = Utils.findRequiredViewAsType(source, R.id.ll_detail_top, "field 'll_detail_top'", LinearLayout.class);
    activity.ll_detial_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detial_bottom, "field 'll_detial_bottom'", LinearLayout.class);
    activity.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_failed, "field 'tv_cancel_failed' and method 'onClick'");
    activity.tv_cancel_failed = Utils.castView(view, R.id.tv_cancel_failed, "field 'tv_cancel_failed'", TextView.class);
    cancelFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_game_title, "method 'onClick'");
    gameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    // Another click-only binding; unbind reaches it solely through shareView.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners set
   * here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellDetailActivity activity = this.activity;
    // A second call, or a call after a previous one, finds activity already null and fails instead
    // of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the bindings as released even if a later step throws.
    this.activity = null;
    // All 33 activity fields set by the constructor are nulled, so the activity stops holding
    // views after release; code still reading them afterwards gets null.
    activity.rl_yijia = null;
    activity.tv_copy = null;
    activity.tv_yijia = null;
    activity.tv_chakanyijia = null;
    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.tvTitleRight = null;
    activity.tvCreateTime = null;
    activity.tvMoney = null;
    activity.rcyScreenshot = null;
    activity.tvFavor = null;
    activity.tvBuy = null;
    activity.tvService = null;
    activity.tvState = null;
    activity.ivTitleDown = null;
    activity.loadview = null;
    activity.tvDesc = null;
    activity.tvServer = null;
    activity.tvGoodsTitle = null;
    activity.ivGameIcon = null;
    activity.tvGameName = null;
    activity.tv_cancel_shell = null;
    activity.tvSumAmount = null;
    activity.tv_edit_info = null;
    activity.gameDetailDownViewYellow = null;
    activity.tv_jiaoyi_id = null;
    activity.tv_xiaoxi = null;
    activity.huo_sdk_rl_title = null;
    activity.ll_detail_top = null;
    activity.ll_detial_bottom = null;
    activity.tv_size = null;
    activity.tv_cancel_failed = null;
    activity.swp = null;

    // Removing each listener drops the inner listener object that captures the activity, then the
    // saved view reference is cleared; the order within each pair does not matter, but every one
    // of the fourteen must be non-null, which holds only if the constructor completed.
    copyView.setOnClickListener(null);
    copyView = null;
    yijiaView.setOnClickListener(null);
    yijiaView = null;
    chakanyijiaView.setOnClickListener(null);
    chakanyijiaView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    favorView.setOnClickListener(null);
    favorView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    titleDownView.setOnClickListener(null);
    titleDownView = null;
    cancelShellView.setOnClickListener(null);
    cancelShellView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    jiaoyiIdView.setOnClickListener(null);
    jiaoyiIdView = null;
    cancelFailedView.setOnClickListener(null);
    cancelFailedView = null;
    // The two click-only views are released the same way although no activity field ever pointed
    // at them.
    gameTitleView.setOnClickListener(null);
    gameTitleView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
