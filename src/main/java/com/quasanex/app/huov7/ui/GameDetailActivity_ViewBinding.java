/*
 * Looks up the game detail screen's views in a given root view, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's onClick. The constructor must run on
 * the UI thread once the layout is in place, because each lookup is required and throws if an id
 * is absent. unbind is the matching teardown and may run only once. The five clicked views are
 * also kept in this object's own fields so unbind can detach their listeners, including the two
 * title views the activity never stores.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Holds the activity only between construction and unbind, so a null target means the bindings are
 * already cleared.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * Kept apart from target.ivPay so unbind can reach the view to remove its listener without
   * relying on the activity's field.
   */
  private View viewIvPay;

  private View viewLlDetailDescTab;

  private View viewLlDetailFuliTab;

  private View viewIvTitleLeft;

  private View viewTvTitleRight;

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view has another type, naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onClick'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    viewIvPay = view;
    // Every clickable view shares one handler, so onClick must tell them apart by the id of the
    // view it receives; the debouncing listener drops a further click that arrives before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGameStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tvGameStatus'", TextView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_desc_tab, "field 'llDetailDescTab' and method 'onClick'");
    target.llDetailDescTab = Utils.castView(view, R.id.ll_detail_desc_tab, "field 'llDetailDescTab'", LinearLayout.class);
    viewLlDetailDescTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_fuli_tab, "field 'llDetailFuliTab' and method 'onClick'");
    target.llDetailFuliTab = Utils.castView(view, R.id.ll_detail_fuli_tab, "field 'llDetailFuliTab'", LinearLayout.class);
    viewLlDetailFuliTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flDetailFrame = Utils.findRequiredViewAsType(source, R.id.fl_detail_frame, "field 'flDetailFrame'", FrameLayout.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.activityGameDetail = Utils.findRequiredViewAsType(source, R.id.activity_game_detail, "field 'activityGameDetail'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Only a listener is bound here, because the activity has no field for this view, so this
    // object's field is the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call finds target already null and throws rather than clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPay = null;
    target.tvGameStatus = null;
    target.llSizeType = null;
    target.tvGameName = null;
    target.ivGameImg = null;
    target.llDetailDescTab = null;
    target.llDetailFuliTab = null;
    target.flDetailFrame = null;
    target.pbDownload = null;
    target.activityGameDetail = null;
    target.tvTitleName = null;

    // Listeners are removed because each anonymous listener captures the activity, so a view
    // outliving the binding would otherwise keep the activity reachable.
    viewIvPay.setOnClickListener(null);
    viewIvPay = null;
    viewLlDetailDescTab.setOnClickListener(null);
    viewLlDetailDescTab = null;
    viewLlDetailFuliTab.setOnClickListener(null);
    viewLlDetailFuliTab = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
