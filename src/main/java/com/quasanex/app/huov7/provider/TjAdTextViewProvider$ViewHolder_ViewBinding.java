/*
 * Binds the two views of a TjAdTextViewProvider.ViewHolder from an inflated row and clears them
 * again. The constructor fills each field by id, and unbind sets the fields back to null, once per
 * binding.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;

public class TjAdTextViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TjAdTextViewProvider.ViewHolder target;

  @UiThread
  public TjAdTextViewProvider$ViewHolder_ViewBinding(TjAdTextViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjAdTextViewProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adTextview = null;
    target.tvMore = null;
  }
}
