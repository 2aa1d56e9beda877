/*
 * Binds a LoginView's fields to views found under a source view and sends clicks from seven of
 * them to the target's onClick through debouncing listeners. The constructor looks up each view by
 * id and stores it on the target. It throws if a view is missing or has the wrong type. It also
 * keeps its own reference to each clickable view. unbind nulls the target's fields and detaches
 * those listeners; calling it a second time throws.
 */
package com.quasanex.app.huov7.view;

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

public class LoginView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks these bindings as cleared.
   */
  private LoginView target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View viewBtnLogin;

  private View viewTvForgetPwd;

  private View viewTvRegister;

  private View viewIvQq;

  private View viewIvWeixin;

  private View viewIvWeibo;

  /**
   * The close icon is bound only for clicks and has no field on the target, so this is the only
   * reference to it.
   */
  private View viewIvClose;

  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // Filters out repeated clicks in quick succession before passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // Every handler calls the same onClick, so the target has to tell the views apart by
        // clickView's id.
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onClick'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    viewIvWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // No listener is attached here, so no reference is kept and unbind only nulls this field.
    target.llThirdLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThirdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared so its fields can still be nulled below.
    LoginView target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.ivQq = null;
    target.ivWeixin = null;
    target.ivWeibo = null;
    target.llThirdLogin = null;

    // The listeners capture the target, so detaching them stops the views from keeping it alive.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvWeibo.setOnClickListener(null);
    viewIvWeibo = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
