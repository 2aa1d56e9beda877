/*
 * Connects LikeAcountQiugouFragment's recycler list, swipe-refresh container and parent layout to
 * its fields by id, and unbind() nulls them so the fragment stops holding those views.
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

public class LikeAcountQiugouFragment_ViewBinding implements Unbinder {
  private LikeAcountQiugouFragment target;

  @UiThread
  public LikeAcountQiugouFragment_ViewBinding(LikeAcountQiugouFragment target, View source) {
    this.target = target;

    // Throws at once if an id is absent from source or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAcountQiugouFragment target = this.target;
    // A second unbind() ends here with an exception, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.ll_parent = null;
  }
}
