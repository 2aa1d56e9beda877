/*
 * Binds the title bar, game pager, root layout, tag flow layout and classify list of a
 * ClassifyGameListActivity to its fields. Clicks on the left and right title views go to
 * target.onClick(View), which tells them apart by id. unbind clears every field and both handlers,
 * and may be called only once.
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
import com.liang530.views.viewpager.SViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClassifyGameListActivity_ViewBinding implements Unbinder {
  private ClassifyGameListActivity target;

  /**
   * This field and viewTitleRight keep the two clickable views so unbind can remove their
   * handlers.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * Must run on the UI thread against a source tree containing all seven ids; a missing id or
   * wrong class throws.
   */
  @UiThread
  public ClassifyGameListActivity_ViewBinding(final ClassifyGameListActivity target, View source) {
    this.target = target;

    View view;
    // The left title view is both stored on the activity and clickable, so one lookup feeds the
    // field, the private reference and the handler.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The right title view is handled the same way, and shares the same onClick target.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager must be the library's SViewPager, and the tag layout below must be a
    // TagFlowLayout, or the cast throws.
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", SViewPager.class);
    target.activityClassifyGameList = Utils.findRequiredViewAsType(source, R.id.activity_classify_game_list, "field 'activityClassifyGameList'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // The RecyclerView for the classify tabs is bound only as a field, with no handler.
    target.tabClassifyRecy = Utils.findRequiredViewAsType(source, R.id.tab_classify_recy, "field 'tabClassifyRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGameListActivity target = this.target;
    // The null check guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are nulled before the handlers are detached.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.vpGame = null;
    target.activityClassifyGameList = null;
    target.flowlayout = null;
    target.tabClassifyRecy = null;

    // Handlers are detached through the private references, and the references are then nulled.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
