/*
 * Binds the register screen's views to RegisterActivity's fields and routes clicks on six of them
 * to that activity's single onClick method. The constructor looks up each view by id in the given
 * root view, casts it, and stores it on the target; each clickable view is also kept in a field
 * here. unbind reverses this once: it clears the target's view fields, then removes each click
 * listener through the stored views. Calling unbind a second time throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to tell that bindings were already cleared.
   */
  private RegisterActivity activity;

  /**
   * The six clickable views are held here as well as on the target so unbind can still reach them
   * to detach listeners after it has nulled the target's fields.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View tvGetAuthCodeView;

  private View btnRegisterView;

  private View tvAgreementView;

  private View tvSwitchRegisterView;

  /**
   * Every id must exist under source with the expected type, or Butter Knife's lookup or cast
   * throws; views looked up before the failure stay assigned on the target.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Each anonymous listener captures target, so the views keep the activity reachable until
    // unbind removes them. DebouncingOnClickListener drops a click that arrives before the
    // previous one has been handled, so a fast double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onClick, so the activity must branch on the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not stored here.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    // The register button goes through the same lookup-cast-listener steps as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_register, "field 'tvSwitchRegister' and method 'onClick'");
    target.tvSwitchRegister = Utils.castView(view, R.id.tv_switch_register, "field 'tvSwitchRegister'", TextView.class);
    tvSwitchRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two layouts and the title text are stored as fields only; no listener is attached here.
    target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
    target.llAccountRegister = Utils.findRequiredViewAsType(source, R.id.ll_account_register, "field 'llAccountRegister'", LinearLayout.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.activity;
    // activity is set to null before any other clearing, so a repeated call fails at this check
    // and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling every bound field lets the activity stop holding the view hierarchy.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etPhone = null;
    target.etPhonePassword = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.tvSwitchRegister = null;
    target.llPhoneRegister = null;
    target.llAccountRegister = null;
    target.tvRegisterTitle = null;

    // Listeners are removed through this class's stored views because the target's fields were
    // nulled above; removing them drops the listeners' captured reference to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSwitchRegisterView.setOnClickListener(null);
    tvSwitchRegisterView = null;
  }
}
