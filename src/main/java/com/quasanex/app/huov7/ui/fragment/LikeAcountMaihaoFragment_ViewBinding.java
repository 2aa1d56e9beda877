/*
 * Connects LikeAcountMaihaoFragment's recycler list, swipe-refresh container, parent layout and
 * load-message text to its fields by id, and unbind() releases them. The fragment's setupViews
 * uses all four, so they must be bound before it runs.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class LikeAcountMaihaoFragment_ViewBinding implements Unbinder {
  private LikeAcountMaihaoFragment target;

  @UiThread
  public LikeAcountMaihaoFragment_ViewBinding(LikeAcountMaihaoFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw rather than leave a null
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.show_load = Utils.findRequiredViewAsType(source, R.id.show_load, "field 'show_load'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAcountMaihaoFragment target = this.target;
    // A repeated unbind throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.ll_parent = null;
    target.show_load = null;
  }
}
