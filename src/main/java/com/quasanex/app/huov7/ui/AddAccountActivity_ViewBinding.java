/*
 * Connects an AddAccountActivity's view fields to views found by ID under the given root, and
 * sends clicks on four of them (title-left icon, account-type field, OK button, arrow frame) to
 * the activity's one onClick(View). The constructor does every lookup and attaches the listeners.
 * unbind undoes this once: it nulls the activity's fields, detaches the listeners from the four
 * kept click views and clears its own references. After that, target is null, so a second unbind
 * throws instead of running again.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.quasanex.app.huov7.util.SwitchButton;

public class AddAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null in unbind and acts as the marker that
   * bindings are already cleared.
   */
  private AddAccountActivity target;

  /**
   * The four click views are kept here because unbind nulls the activity's fields and still needs
   * these references to detach each listener.
   */
  private View ivTitleLeftView;

  private View etAccountTypeView;

  private View btnOkView;

  private View flArrayView;

  /**
   * Each findRequiredView and castView call fails at once if the ID is missing from the layout or
   * the view has another class. The description string names the field, and the method too for
   * click views, so the failure message shows which binding broke.
   */
  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener turns a burst of rapid taps into a single doClick, so onClick does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // their ID.
        target.onClick(p0);
      }
    });
    // Views that get no listener are looked up and cast in one step, and no extra reference to
    // them is kept.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_account_type, "field 'etAccountType' and method 'onClick'");
    target.etAccountType = Utils.castView(view, R.id.et_account_type, "field 'etAccountType'", EditText.class);
    etAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArray = Utils.findRequiredViewAsType(source, R.id.iv_array, "field 'ivArray'", ImageView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.trBank = Utils.findRequiredViewAsType(source, R.id.tr_bank, "field 'trBank'", LinearLayout.class);
    target.etBankBlanch = Utils.findRequiredViewAsType(source, R.id.et_bank_blanch, "field 'etBankBlanch'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.trBankCode = Utils.findRequiredViewAsType(source, R.id.tr_bank_code, "field 'trBankCode'", LinearLayout.class);
    target.etAccountId = Utils.findRequiredViewAsType(source, R.id.et_account_id, "field 'etAccountId'", EditText.class);
    target.trAccountId = Utils.findRequiredViewAsType(source, R.id.tr_account_id, "field 'trAccountId'", LinearLayout.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.trAccountName = Utils.findRequiredViewAsType(source, R.id.tr_account_name, "field 'trAccountName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with this ID must really be a SwitchButton in the layout, or the cast check fails
    // here rather than later in the activity.
    target.cbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cbSetDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.fl_array, "field 'flArray' and method 'onClick'");
    target.flArray = Utils.castView(view, R.id.fl_array, "field 'flArray'", FrameLayout.class);
    flArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // target is cleared before any other work. A repeated unbind then stops at this check instead
    // of calling methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.etAccountType = null;
    target.ivArray = null;
    target.etBank = null;
    target.trBank = null;
    target.etBankBlanch = null;
    target.etBankCode = null;
    target.trBankCode = null;
    target.etAccountId = null;
    target.trAccountId = null;
    target.etAccountName = null;
    target.trAccountName = null;
    target.btnOk = null;
    target.cbSetDefault = null;
    target.flArray = null;
    target.huo_sdk_rl_title = null;
    target.ll_switch = null;

    // Detaching each listener drops the anonymous listener's hold on the activity, so the views
    // can no longer call into it after unbind.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    etAccountTypeView.setOnClickListener(null);
    etAccountTypeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    flArrayView.setOnClickListener(null);
    flArrayView = null;
  }
}
