/*
 * Binds views from source into UpdateAddressActivity's fields and sends clicks from four of them
 * to the activity's single onClick method. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. For each clickable view it also keeps a private
 * View reference and attaches a debouncing listener. unbind undoes this: it nulls the activity
 * fields, then detaches the listeners through the kept references, and it may succeed only once
 * per binding.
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

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UpdateAddressActivity activity;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can still reach them
   * to remove listeners after it has already nulled those fields.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnSubmitView;

  private View tvShowAddressView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if source has
    // no view with the id, so a layout missing any bound id fails at binding time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a type mismatch between layout and
    // field is also caught here.
    activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops a click that follows another too soon. All four clickable
    // views forward to the same activity.onClick, which must tell them apart by the view passed
    // in.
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
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Views with no click handler use the one-step findRequiredViewAsType and need no kept
    // reference.
    activity.activityUpdateAddress = Utils.findRequiredViewAsType(source, R.id.activity_update_address, "field 'activityUpdateAddress'", LinearLayout.class);
    activity.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    activity.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_show_address, "field 'tvShowAddress' and method 'onClick'");
    activity.tvShowAddress = Utils.castView(view, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
    tvShowAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_addressDetail, "field 'etAddressDetail'", EditText.class);
    activity.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddressActivity activity = this.activity;
    // A second call finds activity already null and throws, so each binding is cleared at most
    // once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.tvTitleRight = null;
    activity.btnSubmit = null;
    activity.activityUpdateAddress = null;
    activity.etConsignee = null;
    activity.etMobile = null;
    activity.tvShowAddress = null;
    activity.etAddressDetail = null;
    activity.etZipcode = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity, which would otherwise keep it reachable through the view tree.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvShowAddressView.setOnClickListener(null);
    tvShowAddressView = null;
  }
}
