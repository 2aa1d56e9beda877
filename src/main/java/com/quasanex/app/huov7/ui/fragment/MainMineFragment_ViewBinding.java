/*
 * Connects MainMineFragment's view fields to views found under a layout root and sends taps on
 * sixteen of them to the fragment's onClick. The constructor looks up each id and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field and installs a
 * DebouncingOnClickListener. unbind reverses this: it nulls the fragment's fields and then removes
 * each stored listener. A second unbind throws because target is already null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null value to detect bindings that
   * were already cleared.
   */
  private MainMineFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners after the fragment's own
   * fields have been nulled. There is one field per clickable view, sixteen in all.
   */
  private View rlAccountManageView;
  private View llMineCouponView;
  private View llMineGiftView;
  private View rlMineGameMoneyView;
  private View llScoreTaskView;
  private View llScoreShopView;
  private View llScoreRankView;
  private View llSettingView;
  private View llGotoDoTaskView;
  private View llGotoRecTaskView;
  private View llPlatformFeedbackView;
  private View ivGotoMsgView;
  private View btnPayView;
  private View rlMineSignView;
  private View llMineSignOptionView;
  private View llTgyTaskView;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws IllegalStateException when an id is
   * absent from source, and castView throws when the found view is not the requested class. The
   * quoted field and method text is what those exception messages name.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", ImageView.class);
    // A single local is reused for every clickable view. Each one is first stored in its own field
    // and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_account_manage, "field 'rlAccountManage' and method 'onClick'");
    // The cast class has to match the element used in the layout. Here rl_account_manage must be a
    // RelativeLayout, otherwise the constructor throws.
    target.rlAccountManage = Utils.castView(view, R.id.rl_account_manage, "field 'rlAccountManage'", RelativeLayout.class);
    rlAccountManageView = view;
    // The anonymous listener captures the final target parameter and passes the tapped view
    // through. The fragment's onClick therefore has to branch on v.getId(). ButterKnife's
    // DebouncingOnClickListener uses one enabled flag shared by all its instances. A click on any
    // bound view blocks further clicks until the runnable it posts to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_coupon, "field 'llMineCoupon' and method 'onClick'");
    target.llMineCoupon = Utils.castView(view, R.id.ll_mine_coupon, "field 'llMineCoupon'", LinearLayout.class);
    llMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lineMoney is bound as a plain View with no cast and no listener.
    target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
    view = Utils.findRequiredView(source, R.id.ll_mine_gift, "field 'llMineGift' and method 'onClick'");
    target.llMineGift = Utils.castView(view, R.id.ll_mine_gift, "field 'llMineGift'", LinearLayout.class);
    llMineGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_game_money, "field 'rlMineGameMoney' and method 'onClick'");
    target.rlMineGameMoney = Utils.castView(view, R.id.rl_mine_game_money, "field 'rlMineGameMoney'", RelativeLayout.class);
    rlMineGameMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_task, "field 'llScoreTask' and method 'onClick'");
    target.llScoreTask = Utils.castView(view, R.id.ll_score_task, "field 'llScoreTask'", LinearLayout.class);
    llScoreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_shop, "field 'llScoreShop' and method 'onClick'");
    target.llScoreShop = Utils.castView(view, R.id.ll_score_shop, "field 'llScoreShop'", LinearLayout.class);
    llScoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_rank, "field 'llScoreRank' and method 'onClick'");
    target.llScoreRank = Utils.castView(view, R.id.ll_score_rank, "field 'llScoreRank'", LinearLayout.class);
    llScoreRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyMineGame is bound for its content only and gets no click listener.
    target.recyMineGame = Utils.findRequiredViewAsType(source, R.id.recy_mine_game, "field 'recyMineGame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_goto_doTask, "field 'llGotoDoTask' and method 'onClick'");
    target.llGotoDoTask = Utils.castView(view, R.id.ll_goto_doTask, "field 'llGotoDoTask'", LinearLayout.class);
    llGotoDoTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gotoRecTask, "field 'llGotoRecTask' and method 'onClick'");
    target.llGotoRecTask = Utils.castView(view, R.id.ll_gotoRecTask, "field 'llGotoRecTask'", LinearLayout.class);
    llGotoRecTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_feedback, "field 'llPlatformFeedback' and method 'onClick'");
    target.llPlatformFeedback = Utils.castView(view, R.id.ll_platform_feedback, "field 'llPlatformFeedback'", LinearLayout.class);
    llPlatformFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    ivGotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener are display targets the fragment writes to, like the nickname
    // text here.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views show counts and ad lines and are bound without listeners.
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_sign, "field 'rlMineSign' and method 'onClick'");
    target.rlMineSign = Utils.castView(view, R.id.rl_mine_sign, "field 'rlMineSign'", RelativeLayout.class);
    rlMineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGameAd = Utils.findRequiredViewAsType(source, R.id.tv_gameAd, "field 'tvGameAd'", TextView.class);
    target.tvSignAd = Utils.findRequiredViewAsType(source, R.id.tv_signAd, "field 'tvSignAd'", TextView.class);
    target.tvTaskAd = Utils.findRequiredViewAsType(source, R.id.tv_taskAd, "field 'tvTaskAd'", TextView.class);
    target.tvEarnAd = Utils.findRequiredViewAsType(source, R.id.tv_earnAd, "field 'tvEarnAd'", TextView.class);
    target.tvShopAd = Utils.findRequiredViewAsType(source, R.id.tv_shopAd, "field 'tvShopAd'", TextView.class);
    target.tvRankAd = Utils.findRequiredViewAsType(source, R.id.tv_rankAd, "field 'tvRankAd'", TextView.class);
    // loadview is bound as the project's LoadStatusView, so the layout element must be that class.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    view = Utils.findRequiredView(source, R.id.ll_mineSignOption, "field 'llMineSignOption' and method 'onClick'");
    target.llMineSignOption = Utils.castView(view, R.id.ll_mineSignOption, "field 'llMineSignOption'", LinearLayout.class);
    llMineSignOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tgyTask, "field 'llTgyTask' and method 'onClick'");
    target.llTgyTask = Utils.castView(view, R.id.ll_tgyTask, "field 'llTgyTask'", LinearLayout.class);
    llTgyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding is a container with no listener. After this line every field that unbind
    // clears has been assigned.
    target.llMineGameList = Utils.findRequiredViewAsType(source, R.id.ll_mine_game_list, "field 'llMineGameList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind on the same binding throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a nested or repeated call hits the check above.
    this.target = null;

    // Nulling the fragment's fields lets its views be collected after the view hierarchy is
    // destroyed. Using one afterwards will throw a NullPointerException.
    target.ivMineHead = null;
    target.rlAccountManage = null;
    target.llMineCoupon = null;
    target.lineMoney = null;
    target.llMineGift = null;
    target.rlMineGameMoney = null;
    target.llScoreTask = null;
    target.llScoreShop = null;
    target.llScoreRank = null;
    target.llSetting = null;
    target.recyMineGame = null;
    target.llGotoDoTask = null;
    target.llGotoRecTask = null;
    target.llPlatformFeedback = null;
    target.ivGotoMsg = null;
    target.tvNickName = null;
    target.btnPay = null;
    target.tvMyScore = null;
    target.tvCouponCount = null;
    target.tvGiftCount = null;
    target.rlMineSign = null;
    target.tvGameAd = null;
    target.tvSignAd = null;
    target.tvTaskAd = null;
    target.tvEarnAd = null;
    target.tvShopAd = null;
    target.tvRankAd = null;
    target.loadview = null;
    target.llMineSignOption = null;
    target.llTgyTask = null;
    target.llMineGameList = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds a
    // reference to the fragment. A view that outlives the binding then no longer keeps the
    // fragment reachable.
    rlAccountManageView.setOnClickListener(null);
    rlAccountManageView = null;
    llMineCouponView.setOnClickListener(null);
    llMineCouponView = null;
    llMineGiftView.setOnClickListener(null);
    llMineGiftView = null;
    rlMineGameMoneyView.setOnClickListener(null);
    rlMineGameMoneyView = null;
    llScoreTaskView.setOnClickListener(null);
    llScoreTaskView = null;
    llScoreShopView.setOnClickListener(null);
    llScoreShopView = null;
    llScoreRankView.setOnClickListener(null);
    llScoreRankView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llGotoDoTaskView.setOnClickListener(null);
    llGotoDoTaskView = null;
    llGotoRecTaskView.setOnClickListener(null);
    llGotoRecTaskView = null;
    llPlatformFeedbackView.setOnClickListener(null);
    llPlatformFeedbackView = null;
    ivGotoMsgView.setOnClickListener(null);
    ivGotoMsgView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlMineSignView.setOnClickListener(null);
    rlMineSignView = null;
    llMineSignOptionView.setOnClickListener(null);
    llMineSignOptionView = null;
    llTgyTaskView.setOnClickListener(null);
    llTgyTaskView = null;
  }
}
