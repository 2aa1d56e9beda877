/*
 * Binds AccountGoodsListFragment's RecyclerView, SwipeRefreshLayout and the ImageView with id iv
 * to the fragment's fields by looking up the source view. unbind clears the stored target and then
 * nulls those three fields, and it throws IllegalStateException if the binding was already
 * cleared.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AccountGoodsListFragment_ViewBinding implements Unbinder {
  private AccountGoodsListFragment target;

  @UiThread
  public AccountGoodsListFragment_ViewBinding(AccountGoodsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The layout id iv is stored in the field imageView; the field name and the id differ, but the
    // lookup uses the id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.imageView = null;
  }
}
