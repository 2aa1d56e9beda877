/*
 * Binds the view fields of a DetailDescFragment by id and attaches click handlers to the
 * like-refresh and go-to-feedback views. Both handlers forward to the fragment's single onClick.
 * The clickable views are also kept in this binding, so that unbind can detach their listeners
 * after it nulls the fragment's fields. unbind throws if it is called a second time.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailNewsView;

public class DetailDescFragment_ViewBinding implements Unbinder {
  private DetailDescFragment target;

  /**
   * Held only so unbind can remove the click listeners; the fragment's own fields are already null
   * by then.
   */
  private View tvLikeRefreshView;
  private View tvGotoFeedbackView;

  @UiThread
  public DetailDescFragment_ViewBinding(final DetailDescFragment target, View source) {
    this.target = target;

    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.rlGameIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_game_introduce, "field 'rlGameIntroduce'", LinearLayout.class);
    // The error text names both the field and the onClick method, since both depend on this view
    // existing.
    View view = Utils.findRequiredView(source, R.id.tv_like_refresh, "field 'tvLikeRefresh' and method 'onClick'");
    // castView checks the view already found against TextView rather than looking it up again.
    target.tvLikeRefresh = Utils.castView(view, R.id.tv_like_refresh, "field 'tvLikeRefresh'", TextView.class);
    tvLikeRefreshView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onClick, so the fragment must tell them apart by the
        // view it receives.
        target.onClick(v);
      }
    });
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    // The local view variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.tv_goto_feedback, "field 'tvGotoFeedback' and method 'onClick'");
    target.tvGotoFeedback = Utils.castView(view, R.id.tv_goto_feedback, "field 'tvGotoFeedback'", TextView.class);
    tvGotoFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
    target.gameDetailNewsView = Utils.findRequiredViewAsType(source, R.id.gameDetailNewsView, "field 'gameDetailNewsView'", GameDetailNewsView.class);
    // Bound as a plain View with no type check.
    target.vLineLike = Utils.findRequiredView(source, R.id.v_line_like, "field 'vLineLike'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyGameImgs = null;
    target.expandableText = null;
    target.rlGameIntroduce = null;
    target.tvLikeRefresh = null;
    target.recyclerLike = null;
    target.tvGotoFeedback = null;
    target.rlLikeGame = null;
    target.gameDetailNewsView = null;
    target.vLineLike = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the fragment.
    tvLikeRefreshView.setOnClickListener(null);
    tvLikeRefreshView = null;
    tvGotoFeedbackView.setOnClickListener(null);
    tvGotoFeedbackView = null;
  }
}
