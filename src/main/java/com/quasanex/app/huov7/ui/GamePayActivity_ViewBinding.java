/*
 * Wires the game payment screen's views into fields of a GamePayActivity and sends clicks on four
 * of them to its single onClick method. The constructor looks up each view in the given source by
 * id and fails if a required view is missing or has the wrong type. It also keeps the four
 * clickable views in its own fields so that unbind can remove their listeners. unbind detaches
 * everything once; a second call throws because target is cleared first.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class GamePayActivity_ViewBinding implements Unbinder {
  private GamePayActivity target;

  /**
   * Kept alongside target.btnSubmit so unbind can still reach the view to drop its listener after
   * the target's fields are nulled.
   */
  private View btnSubmitView;

  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View tvCouponUseDescView;

  @UiThread
  public GamePayActivity_ViewBinding(GamePayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped so the same instance can be cast
    // into the target field, saved for unbind and given a listener.
    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_gameName, "field 'tvGameName'", TextView.class);
    target.recyclerMoney = Utils.findRequiredViewAsType(source, R.id.recycler_money, "field 'recyclerMoney'", RecyclerView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_inputMoney, "field 'etInputMoney'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvAilebi = Utils.findRequiredViewAsType(source, R.id.tv_ailebi, "field 'tvAilebi'", TextView.class);
    target.tvUseCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_useCouponHint, "field 'tvUseCouponHint'", TextView.class);
    target.recyclerviewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick with the clicked view, so that method
        // must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tvRewardScoreHint = Utils.findRequiredViewAsType(source, R.id.tv_rewardScoreHint, "field 'tvRewardScoreHint'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_payDesc, "field 'tvPayDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityGamePay = Utils.findRequiredViewAsType(source, R.id.activity_game_pay, "field 'activityGamePay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_couponUseDesc, "field 'tvCouponUseDesc' and method 'onClick'");
    target.tvCouponUseDesc = Utils.castView(view, R.id.tv_couponUseDesc, "field 'tvCouponUseDesc'", TextView.class);
    tvCouponUseDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled before clearing, so a repeated unbind
    // sees null and throws instead of clearing twice.
    GamePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout; any use of these
    // fields after unbind hits null.
    target.tvUserName = null;
    target.tvGameName = null;
    target.recyclerMoney = null;
    target.etInputMoney = null;
    target.textView2 = null;
    target.tvAilebi = null;
    target.tvUseCouponHint = null;
    target.recyclerviewCoupon = null;
    target.tvPayMoney = null;
    target.btnSubmit = null;
    target.tvRewardScoreHint = null;
    target.tvPayDesc = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityGamePay = null;
    target.tvCouponUseDesc = null;
    target.loadview = null;

    // Listeners are removed through the saved views rather than the target fields, which are
    // already null at this point.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvCouponUseDescView.setOnClickListener(null);
    tvCouponUseDescView = null;
  }
}
