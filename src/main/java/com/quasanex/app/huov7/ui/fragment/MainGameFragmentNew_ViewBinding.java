/*
 * Binds three MainGameFragmentNew fields (a ViewPager, an AileTabView and a RecyclerView) to views
 * in an inflated layout and nulls them again on unbind. No click listeners are attached. The
 * constructor throws if an id is missing or a view has the wrong class. Unbind throws if it is
 * called a second time.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.AileTabView;

public class MainGameFragmentNew_ViewBinding implements Unbinder {
  private MainGameFragmentNew boundFragment;

  @UiThread
  public MainGameFragmentNew_ViewBinding(MainGameFragmentNew target, View source) {
    boundFragment = target;
    // findRequiredViewAsType both requires the view and casts it, so a view of another class under
    // this id fails here and the error names the field.
    target.vpMainGame = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vpMainGame'", ViewPager.class);
    target.paihang_tab = Utils.findRequiredViewAsType(source, R.id.paihang_tab, "field 'paihang_tab'", AileTabView.class);
    target.type_recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'type_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameFragmentNew target = boundFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind hits the guard instead of clearing them
    // twice.
    boundFragment = null;
    target.vpMainGame = null;
    target.paihang_tab = null;
    target.type_recyclerView = null;
  }
}
