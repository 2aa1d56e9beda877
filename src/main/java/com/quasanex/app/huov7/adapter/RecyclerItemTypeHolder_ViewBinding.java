/*
 * Fills the twelve view fields of the shortcut-entry holder from its item view and clears them on
 * unbind. ButterKnife.bind in that holder's constructor ends up here, so the four clickable
 * entries and the eight badge views, a text and a container per badge, are all set before bindData
 * or updateRedDots touches them. Each lookup requires the id to be present and of the stated
 * class, otherwise it throws with the field named in the message.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RecyclerItemTypeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind sets it to null; the null check in unbind relies on this.
   */
  private RecyclerItemTypeHolder target;

  @UiThread
  public RecyclerItemTypeHolder_ViewBinding(RecyclerItemTypeHolder target, View source) {
    // Stored before the lookups so unbind can reach the same holder later.
    this.target = target;

    target.home_ll_share = Utils.findRequiredViewAsType(source, R.id.home_ll_share, "field 'home_ll_share'", LinearLayout.class);
    target.home_ll_lanjingka = Utils.findRequiredViewAsType(source, R.id.home_ll_lanjingka, "field 'home_ll_lanjingka'", LinearLayout.class);
    target.home_ll_jifen = Utils.findRequiredViewAsType(source, R.id.home_ll_jifen, "field 'home_ll_jifen'", LinearLayout.class);
    target.home_ll_kefuzhongxin = Utils.findRequiredViewAsType(source, R.id.home_ll_kefuzhongxin, "field 'home_ll_kefuzhongxin'", LinearLayout.class);
    target.tv_lanjingka_txt_red = Utils.findRequiredViewAsType(source, R.id.tv_lanjingka_txt_red, "field 'tv_lanjingka_txt_red'", TextView.class);
    target.rl_lanjingka_txt_red = Utils.findRequiredViewAsType(source, R.id.rl_lanjingka_txt_red, "field 'rl_lanjingka_txt_red'", RelativeLayout.class);
    target.tv_fenxaing_txt_red = Utils.findRequiredViewAsType(source, R.id.tv_fenxaing_txt_red, "field 'tv_fenxaing_txt_red'", TextView.class);
    target.rl_fenxaing_txt_red = Utils.findRequiredViewAsType(source, R.id.rl_fenxaing_txt_red, "field 'rl_fenxaing_txt_red'", RelativeLayout.class);
    target.tv_jifenshangcheng_txt_red = Utils.findRequiredViewAsType(source, R.id.tv_jifenshangcheng_txt_red, "field 'tv_jifenshangcheng_txt_red'", TextView.class);
    target.rl_jifenshangcheng_txt_red = Utils.findRequiredViewAsType(source, R.id.rl_jifenshangcheng_txt_red, "field 'rl_jifenshangcheng_txt_red'", RelativeLayout.class);
    target.tv_service_txt_red = Utils.findRequiredViewAsType(source, R.id.tv_service_txt_red, "field 'tv_service_txt_red'", TextView.class);
    target.rl_sevice_txt_red = Utils.findRequiredViewAsType(source, R.id.rl_sevice_txt_red, "field 'rl_sevice_txt_red'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version so the twelve fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecyclerItemTypeHolder target = this.target;
    // Unbinding twice throws here, which exposes a double release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its reference to the holder.
    this.target = null;

    target.home_ll_share = null;
    target.home_ll_lanjingka = null;
    target.home_ll_jifen = null;
    target.home_ll_kefuzhongxin = null;
    target.tv_lanjingka_txt_red = null;
    target.rl_lanjingka_txt_red = null;
    target.tv_fenxaing_txt_red = null;
    target.rl_fenxaing_txt_red = null;
    target.tv_jifenshangcheng_txt_red = null;
    target.rl_jifenshangcheng_txt_red = null;
    target.tv_service_txt_red = null;
    target.rl_sevice_txt_red = null;
  }
}
