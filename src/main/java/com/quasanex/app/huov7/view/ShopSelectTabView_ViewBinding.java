/*
 * Wires a ShopSelectTabView's child views to its fields by resource id and sends clicks from four
 * containers, ll_buy, rl_my_qiugou, rl_my_deal and ll_shell, to the target's single onClick.
 * Because one handler serves all four, it receives the clicked view and has to tell them apart by
 * it. Each clickable view is also kept in a private field so unbind can remove its listener after
 * nulling the target's fields.
 */
package com.quasanex.app.huov7.view;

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

public class ShopSelectTabView_ViewBinding implements Unbinder {
  private ShopSelectTabView target;

  /**
   * One of four saved click sources; each is paired with a setOnClickListener(null) in unbind.
   */
  private View llBuyView;

  private View rlMyQiugouView;

  private View llShellView;

  private View rlMyDealView;

  @UiThread
  public ShopSelectTabView_ViewBinding(final ShopSelectTabView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_buy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
    target.iv_shell = Utils.findRequiredViewAsType(source, R.id.iv_shell, "field 'iv_shell'", ImageView.class);
    target.iv_wode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'iv_wode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_qiugou, "field 'rl_my_qiugou' and method 'onClick'");
    target.rl_my_qiugou = Utils.castView(view, R.id.rl_my_qiugou, "field 'rl_my_qiugou'", RelativeLayout.class);
    rlMyQiugouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_qiugou = Utils.findRequiredViewAsType(source, R.id.iv_qiugou, "field 'iv_qiugou'", ImageView.class);
    target.tv_my_qiugou = Utils.findRequiredViewAsType(source, R.id.tv_my_qiugou, "field 'tv_my_qiugou'", TextView.class);
    // Field and id names differ here: rlActivityList and tvActivityList come from rl_buy and
    // tv_buy, and tvLaunchActivity comes from tv_shell.
    target.rlActivityList = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlActivityList'", RelativeLayout.class);
    target.tvActivityList = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvActivityList'", TextView.class);
    target.tvLaunchActivity = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvLaunchActivity'", TextView.class);
    target.tvMyActivity = Utils.findRequiredViewAsType(source, R.id.tv_my_activity, "field 'tvMyActivity'", TextView.class);
    target.ivBuyArrow = Utils.findRequiredViewAsType(source, R.id.iv_buy_arrow, "field 'ivBuyArrow'", ImageView.class);
    // The rl_my_deal view is stored in the field rlMyActivity, while the saved click source is
    // rlMyDealView.
    view = Utils.findRequiredView(source, R.id.rl_my_deal, "field 'rlMyActivity' and method 'onClick'");
    target.rlMyActivity = Utils.castView(view, R.id.rl_my_deal, "field 'rlMyActivity'", RelativeLayout.class);
    rlMyDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_shell is bound for its click only; the target gets no field for it, so after this the
    // view is reachable only through llShellView.
    view = Utils.findRequiredView(source, R.id.ll_shell, "method 'onClick'");
    llShellView = view;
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
    ShopSelectTabView target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_buy = null;
    target.iv_buy = null;
    target.iv_shell = null;
    target.iv_wode = null;
    target.rl_my_qiugou = null;
    target.iv_qiugou = null;
    target.tv_my_qiugou = null;
    target.rlActivityList = null;
    target.tvActivityList = null;
    target.tvLaunchActivity = null;
    target.tvMyActivity = null;
    target.ivBuyArrow = null;
    target.rlMyActivity = null;

    // All four listeners are removed so none of the views keeps a reference to the target after
    // unbinding.
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    rlMyQiugouView.setOnClickListener(null);
    rlMyQiugouView = null;
    rlMyDealView.setOnClickListener(null);
    rlMyDealView = null;
    llShellView.setOnClickListener(null);
    llShellView = null;
  }
}
