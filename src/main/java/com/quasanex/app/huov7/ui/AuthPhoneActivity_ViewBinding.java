/*
 * Binds AuthPhoneActivity's title bar, phone display, auth-code input, get-code button, submit
 * button and layout containers from the given root view. Four views, the title's left and right
 * items, the get-code text and the submit button, send clicks to the activity's single onClick
 * through debouncing listeners, so onClick must tell them apart by view id. Each clickable view is
 * also kept in its own field so unbind can detach its listener after nulling the activity's
 * fields. Calling unbind a second time throws IllegalStateException.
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

public class AuthPhoneActivity_ViewBinding implements Unbinder {
  private AuthPhoneActivity target;

  /**
   * The four saved views below exist only so unbind can remove their click listeners.
   */
  private View viewIvTitleLeft;

  private View viewTvTitleRight;

  private View viewTvGetAuthCode;

  private View viewBtnSubmit;

  @UiThread
  public AuthPhoneActivity_ViewBinding(final AuthPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once, cast for the field and then given the listener, so the field
    // and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are bound with a single typed lookup and get no saved
    // reference here.
    target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'tvShowPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    viewTvGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Every listener in this class calls the same onClick, which therefore receives clicks from
    // four different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityUpdatePhone = Utils.findRequiredViewAsType(source, R.id.activity_update_phone, "field 'activityUpdatePhone'", LinearLayout.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AuthPhoneActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvShowPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnSubmit = null;
    target.activityUpdatePhone = null;
    target.huo_sdk_rl_title = null;

    // All four listeners are removed and their references dropped, leaving no click path from the
    // views into the released activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewTvGetAuthCode.setOnClickListener(null);
    viewTvGetAuthCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
