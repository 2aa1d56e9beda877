/*
 * Binds the download manager screen's title bar, section header, three lists, the uninstalled
 * count text and the pause-all and install-all controls into the activity's fields. Five views
 * send their taps to the activity's single onClick(View): the left and right title views, the
 * "more" text, pause-all and install-all. That method must branch on the view id. Each of these
 * five views is kept here so that unbind() can detach its listener, and unbind() may be called
 * only once after the constructor.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * This and the four other View fields exist only to let unbind() reach the views that received
   * listeners.
   */
  private View viewMore;

  private View viewAllPause;

  private View viewAllInstall;

  @UiThread
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field name if the id is absent, so the layout must contain
    // every id bound below.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // A debounced listener ignores further taps until its posted re-enable runs, so a double tap
    // on a bulk control such as pause-all produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lists and plain text views get fields only; unbind() just nulls them.
    target.curHotRcyGame = Utils.findRequiredViewAsType(source, R.id.cur_hot_rcy_Game, "field 'curHotRcyGame'", RecyclerView.class);
    target.activityDownLoadManager = Utils.findRequiredViewAsType(source, R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
    target.recyDowning = Utils.findRequiredViewAsType(source, R.id.recy_downing, "field 'recyDowning'", RecyclerView.class);
    target.recyUnInstall = Utils.findRequiredViewAsType(source, R.id.recy_unInstall, "field 'recyUnInstall'", RecyclerView.class);
    target.tvUninstallCount = Utils.findRequiredViewAsType(source, R.id.tv_uninstall_count, "field 'tvUninstallCount'", TextView.class);
    // The bulk controls are bound like the title views: cast as TextView, stored, and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_all_pause, "field 'tvAllPause' and method 'onClick'");
    target.tvAllPause = Utils.castView(view, R.id.tv_all_pause, "field 'tvAllPause'", TextView.class);
    viewAllPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_install, "field 'tvAllInstall' and method 'onClick'");
    target.tvAllInstall = Utils.castView(view, R.id.tv_all_install, "field 'tvAllInstall'", TextView.class);
    viewAllInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLikeGame = Utils.findRequiredViewAsType(source, R.id.ll_like_game, "field 'llLikeGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // After the first call target is null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvTypeName = null;
    target.tvMore = null;
    target.curHotRcyGame = null;
    target.activityDownLoadManager = null;
    target.recyDowning = null;
    target.recyUnInstall = null;
    target.tvUninstallCount = null;
    target.tvAllPause = null;
    target.tvAllInstall = null;
    target.llLikeGame = null;

    // Each listener holds the activity, so removing all five ends those references even if the
    // views outlive the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewAllPause.setOnClickListener(null);
    viewAllPause = null;
    viewAllInstall.setOnClickListener(null);
    viewAllInstall = null;
  }
}
