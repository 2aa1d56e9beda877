/*
 * Sets the list topic holder's title, list and section container fields from its item view and
 * nulls them on unbind, which may run only once. Each lookup fails with the field's name if the id
 * is missing or the view is of another class.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RecyclerItemZhuantiShuHolder_ViewBinding implements Unbinder {
  private RecyclerItemZhuantiShuHolder target;

  @UiThread
  public RecyclerItemZhuantiShuHolder_ViewBinding(RecyclerItemZhuantiShuHolder target,
      View source) {
    this.target = target;

    target.ll_zhuanti = Utils.findRequiredViewAsType(source, R.id.ll_zhuanti, "field 'll_zhuanti'", LinearLayout.class);
    target.title_zhuanti = Utils.findRequiredViewAsType(source, R.id.title_zhuanti, "field 'title_zhuanti'", TextView.class);
    target.zhuanti_recyclerview = Utils.findRequiredViewAsType(source, R.id.zhuanti_recyclerview, "field 'zhuanti_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerItemZhuantiShuHolder target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding drops its reference to the holder.
    this.target = null;

    target.ll_zhuanti = null;
    target.title_zhuanti = null;
    target.zhuanti_recyclerview = null;
  }
}
