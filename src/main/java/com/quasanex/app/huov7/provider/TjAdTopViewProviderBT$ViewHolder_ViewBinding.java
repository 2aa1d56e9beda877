/*
 * Binds the eight views of a TjAdTopViewProviderBT.ViewHolder to views found by id in the inflated
 * row, and clears them on unbind. Each lookup fails at once with an error naming the field if its
 * id is missing or its view has another type. unbind nulls target first, so a second call throws,
 * then nulls every field so the holder no longer references the views.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.convenientbanner.ConvenientBanner;

public class TjAdTopViewProviderBT$ViewHolder_ViewBinding implements Unbinder {
  private TjAdTopViewProviderBT.ViewHolder target;

  @UiThread
  public TjAdTopViewProviderBT$ViewHolder_ViewBinding(TjAdTopViewProviderBT.ViewHolder target,
      View source) {
    this.target = target;

    target.rlGotoMsg = Utils.findRequiredViewAsType(source, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ivTjDownManager = Utils.findRequiredViewAsType(source, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
    target.mainTjSearch = Utils.findRequiredViewAsType(source, R.id.main_tjSearch, "field 'mainTjSearch'", TextView.class);
    target.ll_rebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'll_rebate'", LinearLayout.class);
    target.ll_invite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
    target.ll_gongyi = Utils.findRequiredViewAsType(source, R.id.ll_gongyi, "field 'll_gongyi'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjAdTopViewProviderBT.ViewHolder target = this.target;
    // target is copied to a local before the field is nulled, so the view fields can still be
    // cleared after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGotoMsg = null;
    target.convenientBanner = null;
    target.ivTjDownManager = null;
    target.mainTjSearch = null;
    target.ll_rebate = null;
    target.ll_invite = null;
    target.ll_gongyi = null;
    target.rlBanner = null;
  }
}
