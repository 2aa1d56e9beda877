/*
 * Connects the thirteen view fields of AdviceAddContinueDetailActivity to views found under the
 * given root, and sends clicks on four views to its onClick(View). Those four are the same IDs
 * listed in the activity's @OnClick annotation. Two of them, the title-left icon and the submit
 * view, get only a listener and are never stored in the activity. unbind nulls the fields,
 * detaches the four listeners and clears target, so a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AdviceAddContinueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdviceAddContinueDetailActivity target;

  /**
   * Each click view is kept so unbind can remove its listener, including the two that have no
   * matching field in the activity.
   */
  private View tvServiceView;

  private View ivSettingOneLineView;

  private View ivTitleLeftView;

  private View tvUpAdviceView;

  /**
   * Every lookup fails at once if its ID is missing from the layout or the view has the wrong
   * class. Binding therefore either finishes fully or throws.
   */
  @UiThread
  public AdviceAddContinueDetailActivity_ViewBinding(AdviceAddContinueDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that has a field and a click handler is found once, cast into the field and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    // The debouncing listener turns rapid repeated taps into one onClick call. This also keeps a
    // double tap on submit from posting twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_one_line, "field 'iv_setting_one_line' and method 'onClick'");
    target.iv_setting_one_line = Utils.castView(view, R.id.iv_setting_one_line, "field 'iv_setting_one_line'", ImageView.class);
    ivSettingOneLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_advice_title = Utils.findRequiredViewAsType(source, R.id.tv_advice_title, "field 'tv_advice_title'", TextView.class);
    target.et_tucao_continue = Utils.findRequiredViewAsType(source, R.id.et_tucao_continue, "field 'et_tucao_continue'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.one_line = Utils.findRequiredViewAsType(source, R.id.one_line, "field 'one_line'", LinearLayout.class);
    target.tv_tucao_last = Utils.findRequiredViewAsType(source, R.id.tv_tucao_last, "field 'tv_tucao_last'", TextView.class);
    target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
    target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tv_last_content'", TextView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    // These views have no activity field, so only the raw View is looked up and nothing is cast.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_advice, "method 'onClick'");
    tvUpAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceAddContinueDetailActivity target = this.target;
    // Clearing target before any other work stops a repeated unbind here, before it calls methods
    // on already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service = null;
    target.huo_sdk_rl_title = null;
    target.tv_titleName = null;
    target.iv_setting_one_line = null;
    target.recyclerview = null;
    target.tv_advice_title = null;
    target.et_tucao_continue = null;
    target.tv_phone = null;
    target.one_line = null;
    target.tv_tucao_last = null;
    target.ll_last = null;
    target.tv_last_content = null;
    target.tv_first = null;

    // Removing each listener drops its reference back to the activity, so the views stop calling
    // into it once unbound.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivSettingOneLineView.setOnClickListener(null);
    ivSettingOneLineView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvUpAdviceView.setOnClickListener(null);
    tvUpAdviceView = null;
  }
}
