/*
 * Wires a SellFragment to its inflated layout. The constructor looks up each view by id, stores
 * typed references in the fragment's fields, and sends clicks from five views to the fragment's
 * single onClick method. It keeps its own references to those clickable views so that unbind can
 * remove their listeners later. Call unbind at most once after construction, because a second call
 * throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.ZzImageBox;

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  /**
   * Holds the clickable views only so unbind can remove their listeners, since two of them have no
   * field on the fragment.
   */
  private View viewTvGameName;

  private View viewTvLittleAccount;

  private View viewTvCommit;

  private View viewLlTopGameName;

  private View viewLlTopLittleAccount;

  @UiThread
  public SellFragment_ViewBinding(final SellFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text in its message when the id is not in
    // source, so a missing layout view is reported here rather than later as a null.
    view = Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName' and method 'onClick'");
    target.tvGameName = Utils.castView(view, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    viewTvGameName = view;
    // The debouncing listener suppresses extra clicks that arrive in quick succession, so a double
    // tap, for example on the commit view, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_little_account, "field 'tvLittleAccount' and method 'onClick'");
    target.tvLittleAccount = Utils.castView(view, R.id.tv_little_account, "field 'tvLittleAccount'", TextView.class);
    viewTvLittleAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    // This container is bound only for clicks, so the fragment gets no field for it and
    // viewLlTopGameName is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_top_game_name, "method 'onClick'");
    viewLlTopGameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_little_account, "method 'onClick'");
    viewLlTopLittleAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvLittleAccount = null;
    target.etServer = null;
    target.etPrice = null;
    target.etTitle = null;
    target.etDesc = null;
    target.tvCommit = null;
    target.imagebox = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold on to the fragment after unbinding.
    viewTvGameName.setOnClickListener(null);
    viewTvGameName = null;
    viewTvLittleAccount.setOnClickListener(null);
    viewTvLittleAccount = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlTopGameName.setOnClickListener(null);
    viewLlTopGameName = null;
    viewLlTopLittleAccount.setOnClickListener(null);
    viewLlTopLittleAccount = null;
  }
}
