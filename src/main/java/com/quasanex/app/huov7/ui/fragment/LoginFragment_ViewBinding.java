/*
 * Binds and releases the two views LoginFragment needs for its tabs. The constructor looks up each
 * one by id with a type check, and unbind, which may run once, nulls the fragment's fields.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.loginf_sliding = Utils.findRequiredViewAsType(source, R.id.loginf_sliding, "field 'loginf_sliding'", SlidingTabLayout.class);
    target.loginf_viewpager = Utils.findRequiredViewAsType(source, R.id.loginf_viewpager, "field 'loginf_viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginf_sliding = null;
    target.loginf_viewpager = null;
  }
}
