/*
 * Connects RebateFragment's annotated fields to its views. The constructor looks up each required
 * id in the source view, casts it to the field's type and assigns it. The title-right view also
 * gets a debouncing click listener that calls the fragment's onClick. unbind clears every field
 * and that listener, and it may run only once per binding.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;

public class RebateFragment_ViewBinding implements Unbinder {
  private RebateFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View titleRightView;

  @UiThread
  public RebateFragment_ViewBinding(final RebateFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.vpRebate = Utils.findRequiredViewAsType(source, R.id.vp_rebate, "field 'vpRebate'", SViewPager.class);
    fragment.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    fragment.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // This view serves both a field and a click method, so it is looked up once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    fragment.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
    fragment.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
    fragment.llTextAd = Utils.findRequiredViewAsType(source, R.id.ll_text_ad, "field 'llTextAd'", LinearLayout.class);
    fragment.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    fragment.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRebate = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.adTextview = null;
    target.llTextAd = null;
    target.tvApply = null;
    target.tvIntroduction = null;

    // The listener holds the fragment, so it is detached as well.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
