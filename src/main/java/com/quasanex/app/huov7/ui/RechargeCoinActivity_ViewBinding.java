/*
 * Connects each @BindView field of RechargeCoinActivity to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up all thirteen ids in source. unbind
 * nulls the same thirteen fields and the stored target, so it can run only once per binding.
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
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.SwitchButton;

public class RechargeCoinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private RechargeCoinActivity target;

  @UiThread
  public RechargeCoinActivity_ViewBinding(RechargeCoinActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be of the given class;
    // otherwise the quoted field name is used in the error that is thrown.
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.money_recyclerview = Utils.findRequiredViewAsType(source, R.id.money_recyclerview, "field 'money_recyclerview'", RecyclerView.class);
    target.ll_wxpay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'll_wxpay'", LinearLayout.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.sb_zfb = Utils.findRequiredViewAsType(source, R.id.sb_zfb, "field 'sb_zfb'", SwitchButton.class);
    target.sb_wx = Utils.findRequiredViewAsType(source, R.id.sb_wx, "field 'sb_wx'", SwitchButton.class);
    target.et_jine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'et_jine'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCoinActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which marks this binding as used before the fields are released.
    this.target = null;

    // Releases every view reference so the activity no longer holds on to the layout.
    target.huo_sdk_rl_title = null;
    target.tv_service = null;
    target.tv_titleName = null;
    target.money_recyclerview = null;
    target.ll_wxpay = null;
    target.ll_alipay = null;
    target.sb_zfb = null;
    target.sb_wx = null;
    target.et_jine = null;
    target.tv_submit = null;
    target.iv_titleLeft = null;
    target.tv_coin_num = null;
    target.ll_view = null;
  }
}
