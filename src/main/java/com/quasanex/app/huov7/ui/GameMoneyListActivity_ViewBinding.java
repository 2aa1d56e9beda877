/*
 * Binds the game money list screen and wires its back arrow and right title view to the activity's
 * onClick. It stores those two views, plus the title name, root LinearLayout, RecyclerView and
 * swipe-refresh container, in the activity's fields. unbind nulls those six fields, removes both
 * listeners and refuses a second call by checking whether target is already null.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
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

public class GameMoneyListActivity_ViewBinding implements Unbinder {
  private GameMoneyListActivity target;

  private View viewIvTitleLeft;

  private View viewTvTitleRight;

  @UiThread
  public GameMoneyListActivity_ViewBinding(final GameMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is found once and reused: the same View is cast into the activity field and
    // also kept uncast here for listener removal, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityGameMoneyList = Utils.findRequiredViewAsType(source, R.id.activity_game_money_list, "field 'activityGameMoneyList'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list and the swipe-refresh container are only stored here, so any refresh or scroll
    // listeners must be set by the activity itself.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind end in the IllegalStateException above instead
    // of a null dereference on the activity.
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityGameMoneyList = null;
    target.recyclerView = null;
    target.swrefresh = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
