/*
 * Wires CountQiugouFabuActivity to its layout: the constructor looks up each required view, casts
 * it into the target's field and, for clickable views, attaches a debouncing listener that
 * forwards to target.OnClick. The views carrying listeners are kept in their own fields so unbind
 * can detach them later. unbind then nulls the target's fields and clears the listeners, and a
 * second call throws because the target reference is cleared first.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CountQiugouFabuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CountQiugouFabuActivity target;

  /**
   * Each view with a click listener is kept here so unbind can remove the listener, even for
   * iv_kefu, which has no target field.
   */
  private View viewTvGameName;

  private View viewIvBack;

  private View viewLlTxtGameName;

  private View viewLlGameName;

  private View viewTvCommit;

  private View viewIvKefu;

  @UiThread
  public CountQiugouFabuActivity_ViewBinding(final CountQiugouFabuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName' and method 'OnClick'");
    target.tvGameName = Utils.castView(view, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    viewTvGameName = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's single OnClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and get no listener.
    target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txt_game_name, "field 'll_txt_game_name' and method 'OnClick'");
    target.ll_txt_game_name = Utils.castView(view, R.id.ll_txt_game_name, "field 'll_txt_game_name'", LinearLayout.class);
    viewLlTxtGameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_name, "field 'll_game_name' and method 'OnClick'");
    target.ll_game_name = Utils.castView(view, R.id.ll_game_name, "field 'll_game_name'", LinearLayout.class);
    viewLlGameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_fabuqiu_top_bk = Utils.findRequiredViewAsType(source, R.id.ll_fabuqiu_top_bk, "field 'll_fabuqiu_top_bk'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'OnClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sc_bk = Utils.findRequiredViewAsType(source, R.id.sc_bk, "field 'sc_bk'", ScrollView.class);
    // Only a click handler is bound for iv_kefu; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'OnClick'");
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountQiugouFabuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after unbinding.
    target.tvGameName = null;
    target.etServer = null;
    target.etPrice = null;
    target.etDesc = null;
    target.llDesc = null;
    target.iv_back = null;
    target.ll_txt_game_name = null;
    target.ll_game_name = null;
    target.ll_fabuqiu_top_bk = null;
    target.ll_service = null;
    target.ll_price = null;
    target.tv_commit = null;
    target.sc_bk = null;

    // Removing each listener drops the anonymous class that references target, so the views no
    // longer keep the activity reachable.
    viewTvGameName.setOnClickListener(null);
    viewTvGameName = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlTxtGameName.setOnClickListener(null);
    viewLlTxtGameName = null;
    viewLlGameName.setOnClickListener(null);
    viewLlGameName = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
