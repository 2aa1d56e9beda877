/*
 * Binds views from source into UpdatePwdActivity's fields and sends clicks from three of them to
 * the activity's onClick method. The constructor finds, casts and assigns each view in turn. For
 * the clickable views it also keeps a View reference and attaches a debouncing listener. unbind
 * nulls the activity fields and then removes the listeners through those references, and may
 * succeed only once.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the binding as already released.
   */
  private UpdatePwdActivity activity;

  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnSubmitView;

  /**
   * Each lookup is required, so the first missing or wrongly typed id throws and leaves the fields
   * assigned before it in place on the activity.
   */
  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Clicks on the title-left, title-right and submit views all reach one onClick, which must
    // distinguish them by the view argument; rapid repeat clicks are dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    activity.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", EditText.class);
    activity.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    activity.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These last three views have no listener, so no View reference is kept for them and unbind
    // only nulls their fields.
    activity.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    activity.tv_cuowu = Utils.findRequiredViewAsType(source, R.id.tv_cuowu, "field 'tv_cuowu'", TextView.class);
    activity.ll_mima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity activity = this.activity;
    // Calling unbind twice throws rather than silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.tvTitleRight = null;
    activity.etOldPassword = null;
    activity.etPhonePassword = null;
    activity.etConfirmPwd = null;
    activity.btnSubmit = null;
    activity.huo_sdk_rl_title = null;
    activity.tv_cuowu = null;
    activity.ll_mima = null;

    // The listeners capture the activity, so they are removed through the kept references, which
    // stay valid even though the activity fields were nulled above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
