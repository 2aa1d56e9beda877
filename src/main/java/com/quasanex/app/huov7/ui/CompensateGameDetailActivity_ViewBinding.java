/*
 * Wires the compensation game detail screen to its layout. Eleven views are found by id and cast
 * into the activity's fields, and four title-bar icons get click listeners that all forward to the
 * same onClick on the activity. That method receives the clicked view and so can tell the icons
 * apart. Three of the icons (gotoMsg, downManager, share) have no field on the activity; their
 * views are kept only here so that unbind can detach their listeners. unbind nulls the eleven
 * fields, removes the four listeners and throws on a second call.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameTagView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class CompensateGameDetailActivity_ViewBinding implements Unbinder {
  private CompensateGameDetailActivity target;

  private View ivTitleLeftView;

  /**
   * Set only by the constructor. Its lookup description names just the method, since the activity
   * has no field for this view.
   */
  private View ivGotoMsgView;

  private View ivDownManagerView;

  private View ivShareView;

  @UiThread
  public CompensateGameDetailActivity_ViewBinding(CompensateGameDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound lookup. Each view is saved into its own field right after the
    // lookup, before the next lookup overwrites this variable.
    View view;
    // If any id is missing from the layout or belongs to a view of another class than the one
    // passed, the constructor throws at that line. Fields set on earlier lines stay set and later
    // ones stay unset.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "method 'onClick'");
    ivGotoMsgView = view;
    // Like the other three listeners, this one passes the clicked view on, so the shared onClick
    // can distinguish the icons by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downManager, "method 'onClick'");
    ivDownManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CompensateGameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the cleanup makes a repeated unbind throw at the check above.
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvRate = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llSizeType = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.rl_title = null;

    // Each anonymous listener captured the activity as the constructor's target argument. Removing
    // all four is what stops these views from referencing it after unbind.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivGotoMsgView.setOnClickListener(null);
    ivGotoMsgView = null;
    ivDownManagerView.setOnClickListener(null);
    ivDownManagerView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
