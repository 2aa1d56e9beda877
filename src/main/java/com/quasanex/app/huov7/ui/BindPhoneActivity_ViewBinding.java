/*
 * Binds the views of a bind-phone screen into a BindPhoneActivity and later releases them. The
 * constructor finds each view by id under the source view, casts it to the expected widget type,
 * and assigns it to the activity's fields. Five views get a debounced click listener that calls
 * the activity's onClick. These are the back arrow, the right title text, the get-code text, the
 * bind button and the country-code text. The binding holds those five views so unbind can clear
 * their listeners once the target's fields are nulled. Unbind must run once and only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneActivity target;

  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnBindView;

  private View tvGetAuthCodeView;

  /**
   * Added alongside the other four clickable views so the country-code picker's listener can also
   * be removed in unbind.
   */
  private View tvCountryCodeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is absent from the layout, so no field is
    // left null after the constructor returns.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops rapid repeat taps, and every clickable view routes to the one
    // target.onClick, which must branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone field is read from the view whose id is et_phone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityBindPhone = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone, "field 'activityBindPhone'", LinearLayout.class);
    // This field and the country-code text are the two bindings that differ from the email
    // screen's binding.
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tv_country_code' and method 'onClick'");
    target.tv_country_code = Utils.castView(view, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    tvCountryCodeView = view;
    // The inner class holds the constructor's final target parameter, so it keeps the activity
    // reachable until the listener is cleared.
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
    BindPhoneActivity target = this.target;
    // Reading the target into a local and nulling the field first means a second call fails here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnBind = null;
    target.activityBindPhone = null;
    // Nulling these fields releases the activity's references to the inflated views.
    target.huo_sdk_rl_title = null;
    target.tv_country_code = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    // Clearing the last listener removes the final view-to-activity link created by the
    // constructor.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
  }
}
