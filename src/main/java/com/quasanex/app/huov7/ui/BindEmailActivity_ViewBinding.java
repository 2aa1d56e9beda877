/*
 * Binds the views of a bind-email screen into a BindEmailActivity and later releases them. The
 * constructor finds each view by id under the source view, casts it, and stores it in the
 * activity's fields. Four of those views also get a click listener that forwards to the activity's
 * onClick. The binding keeps those four views itself so that unbind, which may run only once, can
 * detach their listeners after clearing the activity's fields.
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

public class BindEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BindEmailActivity target;

  /**
   * Clickable views are kept here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnBindView;

  private View tvGetAuthCodeView;

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the failure; a missing id or a view of the wrong type
    // throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Each listener captures the constructor's final target parameter rather than the field, and
    // all four call the same onClick, which has to tell the views apart by the v it receives.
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
    // The email field is read from the view whose id is et_phone.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etEmail'", EditText.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etEmail = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnBind = null;
    target.activityBindPhone = null;

    // Clearing each listener drops the view's path back to the activity through the captured
    // target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
