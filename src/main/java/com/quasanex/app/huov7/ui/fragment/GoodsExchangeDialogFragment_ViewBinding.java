/*
 * Binds a GoodsExchangeDialogFragment's status image, title, description and confirm button from
 * its inflated view, and sends clicks on the confirm and close buttons to the fragment's
 * actionClick. The two clickable views are kept in their own fields so that unbind can detach
 * their listeners as well as null the fragment's fields. unbind works only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GoodsExchangeDialogFragment_ViewBinding implements Unbinder {
  private GoodsExchangeDialogFragment target;

  private View viewBtnConfirm;

  private View viewIbClose;

  @UiThread
  public GoodsExchangeDialogFragment_ViewBinding(final GoodsExchangeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The confirm button is fetched as a plain View first so the same reference can be cast into
    // the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'actionClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid taps reach actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    // The close button has no field on the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'actionClick'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsExchangeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnConfirm = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // fragment.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
