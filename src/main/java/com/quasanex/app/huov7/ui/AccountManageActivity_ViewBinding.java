/*
 * Binds the views of an account-management screen to fields of the target activity and routes
 * clicks on eleven of them to the activity's single onClick method. The constructor looks up each
 * id under the source view and casts it to the field's type. For each clickable view it attaches a
 * debouncing listener and keeps the view in a private field so unbind can detach it later. unbind
 * may run once after construction: it clears the activity's fields and every listener, and a
 * second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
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

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AccountManageActivity target;

  /**
   * Each of these view fields keeps a view that was given a click listener, only so unbind can
   * remove that listener.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewLogout;

  private View viewBindPhone;

  private View viewUpdatePwd;

  private View viewUpdateHeadImg;

  private View viewUpdateName;

  private View viewUpdateAddress;

  private View viewName;

  private View viewPhone;

  private View viewPassword;

  /**
   * Must run on the UI thread. source must contain every id looked up below, or construction fails
   * at the first missing one.
   */
  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView throws with the field name in the message if the found view is not an ImageView, so
    // a layout change to the widget type fails here rather than at first use.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The Butterknife debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same onClick, so the activity must tell the views apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // here because unbind has no listener to remove.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root layout is typed as LinearLayout, so a different root type in the layout throws
    // during binding.
    target.activityAccountManage = Utils.findRequiredViewAsType(source, R.id.activity_account_manage, "field 'activityAccountManage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updatePwd, "field 'llUpdatePwd' and method 'onClick'");
    target.llUpdatePwd = Utils.castView(view, R.id.ll_updatePwd, "field 'llUpdatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg' and method 'onClick'");
    target.rlUpdateHeadImg = Utils.castView(view, R.id.rl_updateHeadImg, "field 'rlUpdateHeadImg'", RelativeLayout.class);
    viewUpdateHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updateName, "field 'llUpdateName' and method 'onClick'");
    target.llUpdateName = Utils.castView(view, R.id.ll_updateName, "field 'llUpdateName'", LinearLayout.class);
    viewUpdateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updateAddress, "field 'llUpdateAddress' and method 'onClick'");
    target.llUpdateAddress = Utils.castView(view, R.id.ll_updateAddress, "field 'llUpdateAddress'", LinearLayout.class);
    viewUpdateAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClick'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_phone has no field in the activity, so viewPhone is the only reference to it and nothing
    // is cast.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_password is bound for its click only, the same way as ll_phone above.
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the activity's fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so it can still be used after the field is cleared below.
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so any later call fails the check above.
    this.target = null;

    // After this point the activity's view fields are null, so code in the activity that touches
    // them after unbind gets a NullPointerException.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityAccountManage = null;
    target.btnLogout = null;
    target.tvNickName = null;
    target.tvBindMobile = null;
    target.llBindPhone = null;
    target.llUpdatePwd = null;
    target.ivMineHead = null;
    target.rlUpdateHeadImg = null;
    target.llUpdateName = null;
    target.llUpdateAddress = null;
    target.tvPhoneStatus = null;
    target.huo_sdk_rl_title = null;
    target.tv_password = null;
    target.ll_name = null;

    // Each anonymous listener captures target, so listeners left on the views would keep the
    // activity reachable through them.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewUpdateHeadImg.setOnClickListener(null);
    viewUpdateHeadImg = null;
    viewUpdateName.setOnClickListener(null);
    viewUpdateName = null;
    viewUpdateAddress.setOnClickListener(null);
    viewUpdateAddress = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
  }
}
