/*
 * Binds the four views of the home fragment's layout into fields of a MainHomeFragment and
 * releases them again. The constructor looks each view up by id in the given root view and casts
 * it, and fails if a view is absent or of another type. unbind must then be called exactly once,
 * after which those fields are null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  @UiThread
  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    target.home_load_view = Utils.findRequiredViewAsType(source, R.id.home_load_view, "field 'home_load_view'", LoadStatusView.class);
    target.recy_main_tj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recy_main_tj'", RecyclerView.class);
    target.srf_main_tj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srf_main_tj'", SwipeRefreshLayout.class);
    target.ll_bk_home = Utils.findRequiredViewAsType(source, R.id.ll_bk_home, "field 'll_bk_home'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_load_view = null;
    target.recy_main_tj = null;
    target.srf_main_tj = null;
    target.ll_bk_home = null;
  }
}
