/*
 * Binds the fragment's layout views to its fields and sends clicks on the code button, country
 * label, login button and forgot-password link to target.onClick. The constructor looks up each
 * view by id and throws if one is missing or has the wrong type; it keeps the four clickable views
 * so that unbind can detach their listeners. unbind may run only once: it clears the target
 * reference, sets every bound field to null, then removes and releases the listeners.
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

/**
 * view2 to view5 hold the clickable views in this order: code button, country label, login button,
 * forgot-password link.
 */
public class LoginPhoneFragment_ViewBinding implements Unbinder {
  private LoginPhoneFragment target;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_switch_login = Utils.findRequiredViewAsType(source, R.id.tv_switch_login, "field 'tv_switch_login'", TextView.class);
    target.ll_yanzhengma = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengma, "field 'll_yanzhengma'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cn_phone, "field 'tv_cn_phone' and method 'onClick'");
    target.tv_cn_phone = Utils.castView(view, R.id.tv_cn_phone, "field 'tv_cn_phone'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_phone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tv_tip_phone'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_tip_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tip_pwd, "field 'tv_tip_pwd'", TextView.class);
    target.tv_tip_code = Utils.findRequiredViewAsType(source, R.id.tv_tip_code, "field 'tv_tip_code'", TextView.class);
    target.ll_fast_code = Utils.findRequiredViewAsType(source, R.id.ll_fast_code, "field 'll_fast_code'", LinearLayout.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    // The login button and forgot-password link have no field in the fragment; they are kept only
    // in view4 and view5 so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetAuthCode = null;
    target.et_account = null;
    target.et_password = null;
    target.et_code = null;
    target.tv_switch_login = null;
    target.ll_yanzhengma = null;
    target.tv_cn_phone = null;
    target.tv_tip_phone = null;
    target.ll_phone = null;
    target.tv_tip_pwd = null;
    target.tv_tip_code = null;
    target.ll_fast_code = null;
    target.ll_pwd = null;

    // Removing the listeners also drops the anonymous listener objects, which hold a reference to
    // the fragment through target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
