/*
 * Connects AccountSaveActivity to its layout by finding views under a root, assigning them to the
 * activity's fields, and wiring four of them to the activity's single onClick. The back image and
 * the phone, mail and password rows all share that handler, so onClick must tell them apart by the
 * view it receives. unbind undoes the wiring: it nulls every assigned field, removes each listener
 * and drops the stored views, and it works only once after construction.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AccountSaveActivity_ViewBinding implements Unbinder {
  private AccountSaveActivity activity;

  /**
   * This field and the next three hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View titleLeftView;

  private View phoneView;

  private View mailView;

  private View passwordView;

  @UiThread
  public AccountSaveActivity_ViewBinding(final AccountSaveActivity activity, View view) {
    this.activity = activity;

    // The description names both a field and a method, so a missing id reports both in the
    // exception.
    View view1 = Utils.findRequiredView(view, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    activity.ivTitleLeft = Utils.castView(view1, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The right-hand title text is bound but gets no click listener, so it has no saved view and
    // nothing to detach in unbind.
    activity.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    activity.llPhone = Utils.castView(view2, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneView = view2;
    // Each row gets its own debouncing listener, but all of them forward to the same activity
    // method.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.ll_mail, "field 'llMail' and method 'onClick'");
    activity.llMail = Utils.castView(view3, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    mailView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    activity.llPassword = Utils.castView(view4, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    passwordView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSaveActivity activity = this.activity;
    // Clearing the activity reference first makes any repeat call fail here instead of nulling
    // fields twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the activity's fields lets the views be collected once the layout is gone.
    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.tvTitleRight = null;
    activity.llPhone = null;
    activity.llMail = null;
    activity.llPassword = null;

    // Listeners are removed before the saved references are dropped, since afterwards there is no
    // way to reach those views.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
