/*
 * ButterKnife binding for the withdrawal screen, created by ButterKnife.bind in onCreate. The
 * constructor looks up each view by id and writes it into the activity's fields. It also attaches
 * click listeners that forward to the activity's onClick on the five clickable views, and keeps
 * references to those views. unbind clears the fields and detaches the listeners, and only one
 * unbind is allowed.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NutCoinChangeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NutCoinChangeMoneyActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewService;

  private View viewAccount;

  private View viewGetCash;

  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type.
   */
  @UiThread
  public NutCoinChangeMoneyActivity_ViewBinding(final NutCoinChangeMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewService = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
    // which limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.etGetNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etGetNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcash, "field 'btnGetcash' and method 'onClick'");
    target.btnGetcash = Utils.castView(view, R.id.btn_getcash, "field 'btnGetcash'", TextView.class);
    viewGetCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tvAccout'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", LinearLayout.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // The two title buttons and the account row get click handlers only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acount, "method 'onClick'");
    viewAccount = view;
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
    NutCoinChangeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.huo_sdk_rl_title = null;
    target.tv_service = null;
    target.tv_titleName = null;
    target.swrefresh = null;
    target.etGetNum = null;
    target.btnGetcash = null;
    target.tvFee = null;
    target.tvAccountType = null;
    target.tvAccountName = null;
    target.tvAccout = null;
    target.rlAccount = null;
    target.tvAccountBalance = null;
    target.tvCash = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewService.setOnClickListener(null);
    viewService = null;
    viewGetCash.setOnClickListener(null);
    viewGetCash = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
  }
}
