/*
 * Binds a gift list screen of FuliGiftActivity. A search field, a GameGiftSearchView, a
 * refreshable RecyclerView and the root layout are looked up by id and stored in the activity's
 * fields. Only the left title view gets a click listener, which forwards to onClick. unbind nulls
 * all seven fields, removes that one listener and throws if run a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameGiftSearchView;

public class FuliGiftActivity_ViewBinding implements Unbinder {
  private FuliGiftActivity target;

  private View viewTitleLeft;

  @UiThread
  public FuliGiftActivity_ViewBinding(final FuliGiftActivity target, View source) {
    this.target = target;

    View view;
    // ivGotoMsg is bound as a field only, with no click handler here, unlike on the game detail
    // screen.
    target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // Here the left title view is cast to RelativeLayout, not ImageView as on the other screens.
    // The layout element with id iv_titleLeft must therefore be a RelativeLayout, or the cast
    // check throws.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", RelativeLayout.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etGameGiftSearch = Utils.findRequiredViewAsType(source, R.id.et_game_gift_search, "field 'etGameGiftSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.activityFuliGift = Utils.findRequiredViewAsType(source, R.id.activity_fuli_gift, "field 'activityFuliGift'", LinearLayout.class);
    // gameGiftSearchView is a custom view class; the layout must declare that exact class (or a
    // subclass) under this id for the cast to pass.
    target.gameGiftSearchView = Utils.findRequiredViewAsType(source, R.id.gameGiftSearchView, "field 'gameGiftSearchView'", GameGiftSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGotoMsg = null;
    target.ivTitleLeft = null;
    target.etGameGiftSearch = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.activityFuliGift = null;
    target.gameGiftSearchView = null;

    // Only one listener was attached in the constructor, so only one is removed.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
