/*
 * Connects ScoreShopActivityYY's annotated view fields to the matching views in the inflated
 * layout, and routes taps on six views to its single actionClick handler. The rules text view is
 * both a field and a click target, so it is found once, cast into the field, and given a listener.
 * Every clickable view is kept in its own field so unbind can remove each listener. unbind clears
 * the activity's fields and these views, and it throws if it is called twice.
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
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class ScoreShopActivityYY_ViewBinding implements Unbinder {
  private ScoreShopActivityYY target;

  private View shuomingView;

  private View titleLeftView;

  private View exchangeView;

  private View recordView;

  private View serviceView;

  private View noticeView;

  @UiThread
  public ScoreShopActivityYY_ViewBinding(final ScoreShopActivityYY target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of the wrong type; the
    // quoted text names the field in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    View view;
    // The lookup text names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming' and method 'actionClick'");
    // castView checks the type of the view that was already found, so the field and the click
    // listener share one view.
    target.tv_shuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    shuomingView = view;
    // Each listener passes the tapped view on, because actionClick switches on its id; repeat taps
    // in quick succession are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    // These four views are fields only and get no listener.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_type_one, "field 'tabLayout'", SlidingTabLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The remaining five views are click targets only; one local variable is reused for each, and
    // each view is stored before its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'actionClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recored, "method 'actionClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'actionClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'actionClick'");
    noticeView = view;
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
    ScoreShopActivityYY target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tv_shuoming = null;
    target.vp = null;
    target.tvScore = null;
    target.tabLayout = null;
    target.ll_top = null;

    // Every listener set in the constructor is removed and its view reference dropped, so the
    // bound views no longer reach the activity.
    shuomingView.setOnClickListener(null);
    shuomingView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
