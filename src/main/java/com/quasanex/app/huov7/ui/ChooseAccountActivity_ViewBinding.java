/*
 * Looks up the choose-account screen's views by id in a source view and stores them in the
 * activity's fields, and sends clicks on the title's left icon to the activity's onClick. The
 * constructor does all of this binding in one pass. unbind reverses it by nulling those fields and
 * detaching the listener, and it may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ChooseAccountActivity_ViewBinding implements Unbinder {
  private ChooseAccountActivity target;

  /**
   * Kept only so that unbind can detach its listener. The other views have nothing attached to
   * them, so they need no handle here.
   */
  private View ivTitleLeftView;

  @UiThread
  public ChooseAccountActivity_ViewBinding(ChooseAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception Butter Knife throws when the id is missing
    // from the layout, so such a layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseAccountActivity target = this.target;
    // A second unbind reaches this throw because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.huo_sdk_rl_title = null;

    // The anonymous listener captured the activity through the constructor's parameter, not
    // through this.target. It must be removed here, or the view would still reach the activity
    // after its fields are cleared.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
