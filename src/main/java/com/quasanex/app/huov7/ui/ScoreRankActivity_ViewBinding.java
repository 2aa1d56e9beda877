/*
 * Binds a ScoreRankActivity to its layout. Nine views, among them a RecyclerView, a
 * SwipeRefreshLayout and the score and rank labels, are stored in activity fields. The back icon,
 * the right-hand title text and the exchange button all forward taps to the activity's onClick.
 * Each lookup is required and typed, so the layout must supply every id with a view of the
 * matching class. unbind, called once after construction, nulls the nine fields and detaches the
 * three listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ScoreRankActivity_ViewBinding implements Unbinder {
  private ScoreRankActivity target;

  /**
   * These three hold the clickable views apart from the activity fields, because unbind nulls the
   * fields first and still has to remove the listeners afterwards.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewExchange;

  @UiThread
  public ScoreRankActivity_ViewBinding(final ScoreRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // Each listener is a debouncing wrapper: a second tap that arrives before it re-enables on the
    // next main-thread pass is dropped, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    // btn_exchange must be a Button here; castView throws if the layout puts a different view
    // class at that id.
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed helper combines the required lookup and the class check in one call, for views
    // that need no click listener.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.activityScoreRank = Utils.findRequiredViewAsType(source, R.id.activity_score_rank, "field 'activityScoreRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity target = this.target;
    // The null check makes unbind single-use, and target is cleared before anything else so that
    // any later call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.btnExchange = null;
    target.swrefresh = null;
    target.tvMyScore = null;
    target.tvMyRank = null;
    target.activityScoreRank = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    // After this the binding holds no views and no activity, so it keeps nothing reachable.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
