/*
 * Binds the register screen's views to fields of a RegisterView and sends clicks to its onClick
 * method. The constructor looks up each view by id in a source view and stores it in the target's
 * fields. For six clickable views it also attaches a debouncing listener and keeps that view here.
 * unbind must run only once, after construction: it nulls the target's fields and removes every
 * listener it attached.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RegisterView_ViewBinding implements Unbinder {
  private RegisterView target;

  /**
   * These six references exist so unbind can detach each listener. viewBackLogin and viewClose are
   * kept only here, because the target has no field for them.
   */
  private View viewGetAuthCode;

  private View viewRegister;

  private View viewAgreement;

  private View viewSwitchRegister;

  private View viewBackLogin;

  private View viewClose;

  @UiThread
  public RegisterView_ViewBinding(final RegisterView target, View source) {
    this.target = target;

    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    viewGetAuthCode = view;
    // Every listener forwards to the same target.onClick, so that method must tell the six views
    // apart by the clicked view, for example by its id. The debouncing base class ignores further
    // clicks until the main thread has moved past the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    target.llAccountRegister = Utils.findRequiredViewAsType(source, R.id.ll_account_register, "field 'llAccountRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_register, "field 'tvSwitchRegister' and method 'onClick'");
    target.tvSwitchRegister = Utils.castView(view, R.id.tv_switch_register, "field 'tvSwitchRegister'", TextView.class);
    viewSwitchRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_backLogin and iv_close get only a click listener. No field of target is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_backLogin, "method 'onClick'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterView target = this.target;
    // A second call throws here, because the first call already set this.target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in RegisterView that reads these fields gets null.
    target.tvRegisterTitle = null;
    target.etPhone = null;
    target.etPhonePassword = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.llPhoneRegister = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.llAccountRegister = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.tvSwitchRegister = null;

    // Each anonymous listener captures target, so the views would keep the RegisterView reachable
    // unless these listeners are removed.
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSwitchRegister.setOnClickListener(null);
    viewSwitchRegister = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
