/*
 * Connects a MainNewsFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. It wires three of them (the search text, the
 * download-manager image and the message container) to the fragment's single onClick through
 * debounced listeners. It keeps references to those three views so that unbind can detach their
 * listeners later. unbind clears every field and listener, and it can run only once, because a
 * second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  /**
   * These three fields exist only so unbind can remove the click listeners. Without them, the
   * views would keep anonymous listeners that still reference the fragment.
   */
  private View gameSearchView;
  private View downManagerView;
  private View gotoMsgView;

  @UiThread
  public MainNewsFragment_ViewBinding(final MainNewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.main_gameSearch, "field 'mainGameSearch' and method 'onClick'");
    target.mainGameSearch = Utils.castView(view, R.id.main_gameSearch, "field 'mainGameSearch'", TextView.class);
    gameSearchView = view;
    // The debouncing listener lets one click through at a time, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "field 'ivTjDownManager' and method 'onClick'");
    target.ivTjDownManager = Utils.castView(view, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound without a listener, so taps on the message icon reach onClick through its
    // rl_goto_msg container.
    target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_goto_msg, "field 'rlGotoMsg' and method 'onClick'");
    target.rlGotoMsg = Utils.castView(view, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
    gotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMainGame = Utils.findRequiredViewAsType(source, R.id.tab_main_game, "field 'tabMainGame'", SlidingTabLayout.class);
    target.vpMainNews = Utils.findRequiredViewAsType(source, R.id.vp_main_news, "field 'vpMainNews'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsFragment target = this.target;
    // A null target means unbind already ran. Clearing it before the field resets makes any
    // repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainGameSearch = null;
    target.ivTjDownManager = null;
    target.ivGotoMsg = null;
    target.rlGotoMsg = null;
    target.tabMainGame = null;
    target.vpMainNews = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes after unbinding.
    gameSearchView.setOnClickListener(null);
    gameSearchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    gotoMsgView.setOnClickListener(null);
    gotoMsgView = null;
  }
}
