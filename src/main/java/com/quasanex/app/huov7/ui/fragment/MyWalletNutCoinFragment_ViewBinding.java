/*
 * Binds the wallet coin fragment's views. The constructor looks up each required view in the
 * source tree by id, casts it to the field's type and stores it on the target. It then gives
 * tv_recharge and tv_change_money debouncing click listeners that pass the clicked view to the
 * target's OnClick. The two clickable views are kept so unbind can detach their listeners. unbind
 * nulls the target's view fields and the listeners, and calling it a second time throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MyWalletNutCoinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MyWalletNutCoinFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rechargeView;

  private View changeMoneyView;

  @UiThread
  public MyWalletNutCoinFragment_ViewBinding(final MyWalletNutCoinFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout without one of these ids stops the binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toprecyclerView = Utils.findRequiredViewAsType(source, R.id.toprecyclerView, "field 'toprecyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.iv_pingtaibiyue_wenhao = Utils.findRequiredViewAsType(source, R.id.iv_pingtaibiyue_wenhao, "field 'iv_pingtaibiyue_wenhao'", ImageView.class);
    target.iv_pingtaibi_tixian = Utils.findRequiredViewAsType(source, R.id.iv_pingtaibi_tixian, "field 'iv_pingtaibi_tixian'", ImageView.class);
    target.ll_pintaibi = Utils.findRequiredViewAsType(source, R.id.ll_pintaibi, "field 'll_pintaibi'", LinearLayout.class);
    target.tv_my_coin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tv_my_coin'", TextView.class);
    target.tv_ketixian = Utils.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tv_ketixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'OnClick'");
    rechargeView = view;
    // Both listeners call the same OnClick with the clicked view, which is how one method can
    // serve both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_money, "method 'OnClick'");
    changeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletNutCoinFragment target = this.target;
    // Reading the field into a local before clearing it lets a repeated unbind fail at once
    // instead of touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toprecyclerView = null;
    target.swrefresh = null;
    target.iv_pingtaibiyue_wenhao = null;
    target.iv_pingtaibi_tixian = null;
    target.ll_pintaibi = null;
    target.tv_my_coin = null;
    target.tv_ketixian = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // referencing it.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    changeMoneyView.setOnClickListener(null);
    changeMoneyView = null;
  }
}
