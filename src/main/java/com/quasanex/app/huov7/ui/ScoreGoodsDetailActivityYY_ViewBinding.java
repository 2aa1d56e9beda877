/*
 * Binds a ScoreGoodsDetailActivityYY to its layout by looking up eighteen views by id and storing
 * each in the matching activity field. Two of them, the title back icon and the service text, also
 * forward taps to actionClick. Every lookup is required and typed, so a layout that lacks one of
 * these ids, or has the wrong view class at one, stops construction with an exception. unbind must
 * run once after construction; it nulls all eighteen fields and detaches both click listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ScoreGoodsDetailActivityYY_ViewBinding implements Unbinder {
  private ScoreGoodsDetailActivityYY target;

  /**
   * Kept apart from the activity fields because unbind nulls those fields first and still needs
   * these two views afterwards to remove their listeners.
   */
  private View viewTitleLeft;

  private View viewService;

  @UiThread
  public ScoreGoodsDetailActivityYY_ViewBinding(final ScoreGoodsDetailActivityYY target,
      View source) {
    this.target = target;

    View view;
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // Typed as RoundedImageView, so the view at iv_icon must be that class or a subclass, or
    // castView rejects it.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ll_chongzhi_kahao = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi_kahao, "field 'll_chongzhi_kahao'", LinearLayout.class);
    target.tv_acount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tv_acount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'actionClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // next main-thread pass, so a fast double tap reaches actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'actionClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tv_need_scores = Utils.findRequiredViewAsType(source, R.id.tv_need_scores, "field 'tv_need_scores'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.guige_recyclerview = Utils.findRequiredViewAsType(source, R.id.guige_recyclerview, "field 'guige_recyclerview'", RecyclerView.class);
    target.et_chongzhi_kahao = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_kahao, "field 'et_chongzhi_kahao'", EditText.class);
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", NestedScrollView.class);
    // Despite the tv_ prefix this id is bound as a WebView, so the layout must declare a WebView
    // at tv_duihuanshuoming.
    target.tv_duihuanshuoming = Utils.findRequiredViewAsType(source, R.id.tv_duihuanshuoming, "field 'tv_duihuanshuoming'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreGoodsDetailActivityYY target = this.target;
    // Clearing target before nulling anything means a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_market_price = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivIcon = null;
    target.tvCount = null;
    target.wvContent = null;
    target.ll_chongzhi_kahao = null;
    target.tv_acount = null;
    target.ivTitleLeft = null;
    target.tv_service = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tv_need_scores = null;
    target.tv_pay_money = null;
    target.guige_recyclerview = null;
    target.et_chongzhi_kahao = null;
    target.myscrollview = null;
    target.tv_duihuanshuoming = null;

    // Removing the listeners drops the anonymous listener objects, each of which captured the
    // former target, so the views no longer keep the activity reachable.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
