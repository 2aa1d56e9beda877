/*
 * Binds AgreementActivity's six view fields from the given root view and routes clicks on the
 * agree and refuse views to the activity's oncLick through debouncing listeners. The two clickable
 * views are also kept here, so unbind can null the activity's fields and then detach both
 * listeners. Once unbind has cleared the target, a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTvAgree;

  private View viewTvRefuse;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    // The view is looked up once, then cast for the field and also given the click listener, so
    // field and click source are the same object.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'oncLick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'oncLick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncLick(v);
      }
    });
    target.activity_guid = Utils.findRequiredViewAsType(source, R.id.activity_guid, "field 'activity_guid'", LinearLayout.class);
    target.ll_tongyi = Utils.findRequiredViewAsType(source, R.id.ll_tongyi, "field 'll_tongyi'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ll_point = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.activity_guid = null;
    target.ll_tongyi = null;

    // Listeners are detached after the fields are nulled; the saved view references make this
    // possible even though the activity's fields are already gone.
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
  }
}
