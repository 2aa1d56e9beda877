/*
 * Copies the views of a BlueCrystalActivity from a source view tree into the activity's fields and
 * attaches click handlers, and unbind later reverses both steps. The constructor looks up each
 * view by id. Some views are only stored in a field, some are only clickable, and some are both.
 * Every click handler forwards to the single target.onClick(View), so the activity tells the
 * sources apart by view id. Each clickable view is also kept in a private field, because that
 * field is the only handle unbind has on views that have no field on the activity. Unbind may run
 * once per instance.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.ShanView;
import com.quasanex.app.huov7.view.LoadStatusView;

public class BlueCrystalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects a second call.
   */
  private BlueCrystalActivity target;

  /**
   * This field and the eight below hold every view given a click handler, so unbind can detach
   * each one, including the five that are never written to an activity field.
   */
  private View viewTitleLeft;

  private View viewBuy;

  private View viewChakanyouhuiquan2;

  private View viewChakanyouhuiquan1;

  private View viewBlueCrystalWenhao;

  private View viewBukeyongchakan1;

  private View viewBukeyongchakan2;

  private View viewShare;

  private View viewService;

  /**
   * Must run on the UI thread with a source tree that already holds every listed id.
   * findRequiredView throws if an id is missing, and the description string goes into that error
   * message. castView throws if the view is not the expected class.
   */
  @UiThread
  public BlueCrystalActivity_ViewBinding(final BlueCrystalActivity target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this view is stored on the activity
    // and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    // ButterKnife's debouncing handler ignores any further click until the previous one has been
    // posted through. A rapid double tap on this or any other debounced view therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only to fields go through findRequiredViewAsType, which does the lookup and the
    // cast in one call; no private reference is kept because no handler needs removing.
    target.tv_daijinjuan_day = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuan_day, "field 'tv_daijinjuan_day'", WebView.class);
    target.tv_daijinjuan_xinyou = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuan_xinyou, "field 'tv_daijinjuan_xinyou'", WebView.class);
    target.webview_vip3 = Utils.findRequiredViewAsType(source, R.id.webview_vip3, "field 'webview_vip3'", WebView.class);
    target.tv_daijinjuan_xinyoutiyan = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuan_xinyoutiyan, "field 'tv_daijinjuan_xinyoutiyan'", WebView.class);
    target.record_recyclerview = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'record_recyclerview'", RecyclerView.class);
    target.tv_task_info_number = Utils.findRequiredViewAsType(source, R.id.tv_task_info_number, "field 'tv_task_info_number'", TextView.class);
    target.tv_task_info_number_gray = Utils.findRequiredViewAsType(source, R.id.tv_task_info_number_gray, "field 'tv_task_info_number_gray'", TextView.class);
    target.tv_wanchengqingkuang_xinyoutiyan = Utils.findRequiredViewAsType(source, R.id.tv_wanchengqingkuang_xinyoutiyan, "field 'tv_wanchengqingkuang_xinyoutiyan'", TextView.class);
    target.tv_xinyourenwu_lingqu = Utils.findRequiredViewAsType(source, R.id.tv_xinyourenwu_lingqu, "field 'tv_xinyourenwu_lingqu'", TextView.class);
    // The view with this id must be a ShanView in the layout, or the cast throws and binding
    // fails.
    target.blue_crystal_top = Utils.findRequiredViewAsType(source, R.id.blue_crystal_top, "field 'blue_crystal_top'", ShanView.class);
    target.tv_shengyuzhanghsu = Utils.findRequiredViewAsType(source, R.id.tv_shengyuzhanghsu, "field 'tv_shengyuzhanghsu'", TextView.class);
    target.tv_card_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_card_youxiaoqi, "field 'tv_card_youxiaoqi'", TextView.class);
    target.tv_is_lingqu_share = Utils.findRequiredViewAsType(source, R.id.tv_is_lingqu_share, "field 'tv_is_lingqu_share'", TextView.class);
    target.tv_is_wancheng_share = Utils.findRequiredViewAsType(source, R.id.tv_is_wancheng_share, "field 'tv_is_wancheng_share'", TextView.class);
    target.tv_yaoqinghaoyou = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinghaoyou, "field 'tv_yaoqinghaoyou'", TextView.class);
    target.tv_chongzhihaoyou = Utils.findRequiredViewAsType(source, R.id.tv_chongzhihaoyou, "field 'tv_chongzhihaoyou'", TextView.class);
    target.srl_blue = Utils.findRequiredViewAsType(source, R.id.srl_blue, "field 'srl_blue'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chakanyouhuiquan2, "field 'tv_chakanyouhuiquan2' and method 'onClick'");
    target.tv_chakanyouhuiquan2 = Utils.castView(view, R.id.tv_chakanyouhuiquan2, "field 'tv_chakanyouhuiquan2'", TextView.class);
    viewChakanyouhuiquan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanyouhuiquan1, "field 'tv_chakanyouhuiquan1' and method 'onClick'");
    target.tv_chakanyouhuiquan1 = Utils.castView(view, R.id.tv_chakanyouhuiquan1, "field 'tv_chakanyouhuiquan1'", TextView.class);
    viewChakanyouhuiquan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The loading view is bound between the click bindings; order does not matter here because
    // each lookup is independent.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadStatusView.class);
    // Views from here on are click-only: they set no activity field, so the description names only
    // the method, and the private field is their sole reference.
    view = Utils.findRequiredView(source, R.id.iv_blue_crystal_wenhao, "method 'onClick'");
    viewBlueCrystalWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bukeyongchakan1, "method 'onClick'");
    viewBukeyongchakan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bukeyongchakan2, "method 'onClick'");
    viewBukeyongchakan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every activity field this binding set and detaches every handler it attached, so the
   * activity no longer points at the released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlueCrystalActivity target = this.target;
    // A second call throws instead of failing later on the already nulled private references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a later exception in this method leaves the
    // binding marked as cleared.
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_buy = null;
    target.tv_daijinjuan_day = null;
    target.tv_daijinjuan_xinyou = null;
    target.webview_vip3 = null;
    target.tv_daijinjuan_xinyoutiyan = null;
    target.record_recyclerview = null;
    target.tv_task_info_number = null;
    target.tv_task_info_number_gray = null;
    target.tv_wanchengqingkuang_xinyoutiyan = null;
    target.tv_xinyourenwu_lingqu = null;
    target.blue_crystal_top = null;
    target.tv_shengyuzhanghsu = null;
    target.tv_card_youxiaoqi = null;
    target.tv_is_lingqu_share = null;
    target.tv_is_wancheng_share = null;
    target.tv_yaoqinghaoyou = null;
    target.tv_chongzhihaoyou = null;
    target.srl_blue = null;
    target.tv_chakanyouhuiquan2 = null;
    target.tv_chakanyouhuiquan1 = null;
    target.loading = null;

    // Handlers are removed through the private references because the click-only views were never
    // stored on the activity; each reference is then nulled.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewChakanyouhuiquan2.setOnClickListener(null);
    viewChakanyouhuiquan2 = null;
    viewChakanyouhuiquan1.setOnClickListener(null);
    viewChakanyouhuiquan1 = null;
    viewBlueCrystalWenhao.setOnClickListener(null);
    viewBlueCrystalWenhao = null;
    viewBukeyongchakan1.setOnClickListener(null);
    viewBukeyongchakan1 = null;
    viewBukeyongchakan2.setOnClickListener(null);
    viewBukeyongchakan2 = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
