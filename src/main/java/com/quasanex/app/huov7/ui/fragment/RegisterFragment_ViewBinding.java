/*
 * Looks up the register screen's views inside a source view, stores them in the given
 * RegisterFragment's fields, and sends clicks on seven of those views to the fragment's single
 * onClick method; unbind later reverses all of it. The constructor runs on the UI thread and every
 * lookup is required, so a missing id or a view of the wrong class fails with an error whose
 * message carries the quoted field or method description. The seven view fields are the state the
 * two methods share: the constructor fills them as it attaches listeners, and unbind reads them to
 * detach those listeners. unbind may run only once per instance.
 */
package com.quasanex.app.huov7.ui.fragment;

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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private RegisterFragment target;

  /**
   * This and the six view fields below keep each view that received a click listener, so unbind
   * can detach it; for the agreement-yinsi, back-login and close views these fields are the only
   * reference, since the fragment has no field for them.
   */
  private View viewGetAuthCode;

  private View viewRegister;

  private View viewAgreement;

  private View viewSwitchRegister;

  private View viewAgreementYinsi;

  private View viewBackLogin;

  private View viewClose;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    target.ll_phonePassword = Utils.findRequiredViewAsType(source, R.id.ll_phonePassword, "field 'll_phonePassword'", LinearLayout.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    // Views that need both a fragment field and a click listener are found once as a plain View,
    // then cast for the field, while the uncast reference goes to the listener and to the unbind
    // field.
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    viewGetAuthCode = view;
    // Butter Knife's debouncing listener drops taps that arrive before its posted re-enable runs,
    // so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the fragment has to tell
        // the views apart by the View passed in, such as its id.
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_register, "field 'tvSwitchRegister' and method 'onClick'");
    target.tvSwitchRegister = Utils.castView(view, R.id.tv_switch_register, "field 'tvSwitchRegister'", TextView.class);
    viewSwitchRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_register_phone = Utils.findRequiredViewAsType(source, R.id.ll_register_phone, "field 'll_register_phone'", LinearLayout.class);
    target.ll_register_code = Utils.findRequiredViewAsType(source, R.id.ll_register_code, "field 'll_register_code'", LinearLayout.class);
    target.tv_phone_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
    target.tv_tip_phone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tv_tip_phone'", TextView.class);
    target.tv_tip_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tip_pwd, "field 'tv_tip_pwd'", TextView.class);
    target.tv_tip_yzm = Utils.findRequiredViewAsType(source, R.id.tv_tip_yzm, "field 'tv_tip_yzm'", TextView.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.tv_tip_idcard = Utils.findRequiredViewAsType(source, R.id.tv_tip_idcard, "field 'tv_tip_idcard'", TextView.class);
    target.ll_id_card = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'll_id_card'", LinearLayout.class);
    target.ll_shiming = Utils.findRequiredViewAsType(source, R.id.ll_shiming, "field 'll_shiming'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // This view is bound only for its click method, so it is looked up without a cast and no
    // fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_agreement_yinsi, "method 'onClick'");
    viewAgreementYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backLogin, "method 'onClick'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    RegisterFragment target = this.target;
    // A second call, or any call after the target was cleared, fails here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets means any later unbind call throws even if this
    // one stops partway.
    this.target = null;

    // Resetting the fragment's view fields drops its references, so the fragment no longer refers
    // to these views after unbinding.
    target.tvRegisterTitle = null;
    target.etPhone = null;
    target.etPhonePassword = null;
    target.ll_phonePassword = null;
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
    target.ll_register_phone = null;
    target.ll_register_code = null;
    target.tv_phone_code = null;
    target.tv_tip_phone = null;
    target.tv_tip_pwd = null;
    target.tv_tip_yzm = null;
    target.et_id_card = null;
    target.tv_tip_idcard = null;
    target.ll_id_card = null;
    target.ll_shiming = null;
    target.et_name = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from keeping
    // the fragment reachable; nulling the field then drops this object's own reference.
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSwitchRegister.setOnClickListener(null);
    viewSwitchRegister = null;
    viewAgreementYinsi.setOnClickListener(null);
    viewAgreementYinsi = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
