/*
 * Connects ScoreRecordActivityYY's annotated view fields to the matching views in the inflated
 * layout, and routes taps on the back button to clickLeft. The constructor does all lookups at
 * once. unbind clears those fields and the stored click listener, and it may run only once per
 * binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class ScoreRecordActivityYY_ViewBinding implements Unbinder {
  private ScoreRecordActivityYY target;

  private View titleLeftView;

  @UiThread
  public ScoreRecordActivityYY_ViewBinding(final ScoreRecordActivityYY target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    View view;
    // The view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'clickLeft'");
    titleLeftView = view;
    // Rapid repeat taps are filtered, so clickLeft, and with it finish, is not called twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordActivityYY target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are cleared, so a later call detects the earlier unbind.
    this.target = null;

    target.tvTitleName = null;
    target.tab = null;
    target.vp = null;
    target.huo_sdk_rl_title = null;
    target.tv_service = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
