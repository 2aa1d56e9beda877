/*
 * Binds the second game detail screen by writing nineteen views found in the given root into the
 * activity's fields. Four of them (the pay, back arrow, download manager and message icons) send
 * clicks to the activity's single onClick. Every lookup is required, so a missing id or mismatched
 * view type ends construction with an exception. The constructor must therefore run on the UI
 * thread once the layout holding all these ids is set. unbind clears the same fields and listeners
 * in one pass, and only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class GameDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on this to reject a second call.
   */
  private GameDetailV2Activity target;

  private View viewIvPay;

  private View viewIvTitleLeft;

  private View viewIvDownManager;

  private View viewIvGotoMsg;

  @UiThread
  public GameDetailV2Activity_ViewBinding(final GameDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are fetched and cast in one step, and the class argument is
    // the type the field must accept.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    // The status field is filled from the expand_text_view id as an ExpandableTextView, not from a
    // tv_game_status id, so the layout and the field's declared type must both fit that view.
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvGameStatus'", ExpandableTextView.class);
    // For clickable views the lookup and the cast are split, so the uncast view can also be kept
    // in viewIvPay for listener removal later.
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    viewIvPay = view;
    // Clicks reach target.onClick through the final constructor parameter rather than the field,
    // so the listener keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    // The download manager and message icons follow the same pattern: each is stored on the
    // activity, kept here, and wired to the shared onClick, which must switch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    viewIvDownManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    viewIvGotoMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the field is nulled before the clearing work, a second call fails at the check above
    // even if a later step threw.
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.llSizeType = null;
    target.tvGameStatus = null;
    target.ivPay = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.loadview = null;
    target.gameDetailDownView = null;
    target.ivDownManager = null;
    target.ivGotoMsg = null;
    target.appBarLayout = null;
    target.tvRate = null;

    // Each stored view has its listener detached and its reference dropped, so the views no longer
    // hold listeners that reference the activity.
    viewIvPay.setOnClickListener(null);
    viewIvPay = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewIvDownManager.setOnClickListener(null);
    viewIvDownManager = null;
    viewIvGotoMsg.setOnClickListener(null);
    viewIvGotoMsg = null;
  }
}
