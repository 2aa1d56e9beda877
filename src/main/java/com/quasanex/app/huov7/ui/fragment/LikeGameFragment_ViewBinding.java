/*
 * Finds the recycler, refresh layout and status text of a LikeGameFragment by id under a given
 * root view and assigns them to its fields; unbind clears them again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class LikeGameFragment_ViewBinding implements Unbinder {
  private LikeGameFragment target;

  @UiThread
  public LikeGameFragment_ViewBinding(LikeGameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.show_load = Utils.findRequiredViewAsType(source, R.id.show_load, "field 'show_load'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeGameFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.show_load = null;
  }
}
