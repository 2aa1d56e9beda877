/*
 * Binds the views of an entity detail screen into the fields of an EntityDetailActivity and routes
 * clicks to the activity's single onClick method. Three views send clicks there: the left title
 * icon, the right title text and the exchange button. The constructor finds every view under the
 * given root by id and casts it to the type of the field that receives it. It also keeps its own
 * references to the three clickable views. unbind reverses this by clearing the activity's fields
 * and detaching the three listeners, and it may run only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

public class EntityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private EntityDetailActivity target;

  /**
   * Clickable views are held here as plain View so unbind can still reach them to detach listeners
   * after the activity's typed fields are cleared.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewExchange;

  /**
   * Must be called on the main thread. source is the root searched for every id; a missing id or a
   * view of the wrong class makes ButterKnife's Utils throw, so a layout that drops one of these
   * views fails here rather than later.
   */
  @UiThread
  public EntityDetailActivity_ViewBinding(final EntityDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the lookup fails; it names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled on the main looper, so a fast double tap reaches onClick once; the activity
    // tells the three sources apart by the View it receives.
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
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExchangeScore = Utils.findRequiredViewAsType(source, R.id.tv_exchangeScore, "field 'tvExchangeScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'pbProgressBar'", ProgressBar.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'tvGoodsIntro'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // activityCouponDetail and webViewContent are only looked up and stored; nothing here loads
    // content or attaches listeners to them.
    target.activityCouponDetail = Utils.findRequiredViewAsType(source, R.id.activity_coupon_detail, "field 'activityCouponDetail'", LinearLayout.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
    target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields still be cleared after this.target is nulled. The
    // null check turns a second unbind into an IllegalStateException instead of a
    // NullPointerException further down.
    EntityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvExchangeScore = null;
    target.tvProgress = null;
    target.pbProgressBar = null;
    target.tvGoodsIntro = null;
    target.tvMyScore = null;
    target.btnExchange = null;
    target.activityCouponDetail = null;
    target.webViewContent = null;
    target.tvFailHint = null;

    // The anonymous listeners capture target, so detaching them stops the view tree from keeping
    // the activity reachable after unbind.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
