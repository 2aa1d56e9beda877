/*
 * Binds the sign-in screen's views to fields of a SignInActivity and routes clicks on the left
 * title icon, the right title text and the submit button to its onClick method. The constructor
 * looks up each view by id under the given source view and casts it to the field's widget type, so
 * a missing or mistyped view fails at construction. unbind reverses this exactly once: it clears
 * the fields and the three click listeners, and a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled the activity's references.
   */
  private View titleLeftView;

  private View titleRightView;

  private View submitView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSignTop = Utils.findRequiredViewAsType(source, R.id.iv_signTop, "field 'ivSignTop'", ImageView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // All three clickable views feed the same onClick, so the activity has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activitySignIn = Utils.findRequiredViewAsType(source, R.id.activity_sign_in, "field 'activitySignIn'", LinearLayout.class);
    target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'tvSignDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the listener fields below from
    // being dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivSignTop = null;
    target.tvSignCount = null;
    target.recyclerview = null;
    target.btnSubmit = null;
    target.activitySignIn = null;
    target.tvSignDesc = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
