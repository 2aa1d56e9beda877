/*
 * Binds a ServiceActivity to its layout when constructed. Each required view is found by id under
 * source and assigned to an activity field. Five of those views also get debounced click
 * listeners, and all of them forward to the activity's single onClick with the clicked view. The
 * binding holds its own reference to each clickable view, so unbind, which must run at most once,
 * can null the activity fields and then detach those listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * There is one field per click-bound view, five in all, and unbind uses each only to remove its
   * listener.
   */
  private View ivBackView;

  private View tvTelView;

  private View tvQqView;

  private View ivQqView;

  private View ivTelView;

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClick fires once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only bindings like this one use findRequiredViewAsType, which finds and casts in one
    // step.
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.lvServiceQq = Utils.findRequiredViewAsType(source, R.id.lv_service_qq, "field 'lvServiceQq'", ListView.class);
    target.lvQqGroup = Utils.findRequiredViewAsType(source, R.id.lv_qq_group, "field 'lvQqGroup'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stvServiceTime = Utils.findRequiredViewAsType(source, R.id.stv_service_time, "field 'stvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSetviceTop = Utils.findRequiredViewAsType(source, R.id.ll_setvice_top, "field 'llSetviceTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onClick'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    // This uses the same forwarding as the others, and onClick receives iv_tel's view, so it can
    // tell this click apart from iv_qq and the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is nulled; a second
    // call sees null and throws.
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llTel = null;
    target.lvServiceQq = null;
    target.lvQqGroup = null;
    target.tvTel = null;
    target.stvServiceTime = null;
    target.tvQq = null;
    target.llSetviceTop = null;
    target.ivQq = null;
    target.ivTel = null;

    // Removing each listener drops the anonymous listener's hold on the activity, which it
    // captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
  }
}
