/*
 * Connects SettingActivity to its inflated layout: the constructor looks up each required view by
 * id, stores it in the matching target field, and for the ten clickable ones attaches a debouncing
 * listener that forwards to target.onClick. The raw views that received listeners are also kept in
 * this object's own fields, so unbind can detach those listeners without looking them up again.
 * The constructor must run first; unbind then clears the target's fields and the listeners, and it
 * may be called once only.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where setting it to null marks the bindings as cleared
   * and makes a second unbind call throw.
   */
  private SettingActivity target;

  /**
   * Each view field below keeps one clickable view so unbind can remove its listener;
   * non-clickable views get no such field.
   */
  private View viewIvTitleLeft;

  private View viewLlPlatformAgreement;

  private View viewTvTitleRight;

  private View viewRlAcceptDownMsg;

  private View viewLlAboutUs;

  private View viewLlClearCache;

  private View viewRlInstallDel;

  private View viewRlSwitchJpush;

  private View viewRlOpen4gDown;

  private View viewLlUpdateApk;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found as plain Views first, then cast, so
    // that the same View can also be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // Every listener in this constructor calls the same target.onClick, so that method must tell
    // the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step, and no View is kept for them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_aboutUs, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_aboutUs, "field 'llAboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_del, "field 'rlInstallDel' and method 'onClick'");
    target.rlInstallDel = Utils.castView(view, R.id.rl_install_del, "field 'rlInstallDel'", RelativeLayout.class);
    viewRlInstallDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accept_downMsg, "field 'rlAcceptDownMsg' and method 'onClick'");
    target.rlAcceptDownMsg = Utils.castView(view, R.id.rl_accept_downMsg, "field 'rlAcceptDownMsg'", RelativeLayout.class);
    viewRlAcceptDownMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_agreement, "field 'llPlatformAgreement' and method 'onClick'");
    target.llPlatformAgreement = Utils.castView(view, R.id.ll_platform_agreement, "field 'llPlatformAgreement'", LinearLayout.class);
    viewLlPlatformAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open4gDown, "field 'rlOpen4gDown' and method 'onClick'");
    target.rlOpen4gDown = Utils.castView(view, R.id.rl_open4gDown, "field 'rlOpen4gDown'", RelativeLayout.class);
    viewRlOpen4gDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two switch buttons are bound only as fields; clicks are taken by their rows,
    // rlInstallDel and rlOpen4gDown, bound above.
    target.sbtnInstallDel = Utils.findRequiredViewAsType(source, R.id.sbtn_installDel, "field 'sbtnInstallDel'", SwitchButton.class);
    target.sbtn4gDown = Utils.findRequiredViewAsType(source, R.id.sbtn_4gDown, "field 'sbtn4gDown'", SwitchButton.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_switch_jpush, "field 'rlSwitchJpush' and method 'onClick'");
    target.rlSwitchJpush = Utils.castView(view, R.id.rl_switch_jpush, "field 'rlSwitchJpush'", RelativeLayout.class);
    viewRlSwitchJpush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two target fields use underscore names, and the bindings refer to them exactly as
    // declared in the activity.
    target.tv_currentVersion = Utils.findRequiredViewAsType(source, R.id.tv_currentVersion, "field 'tv_currentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_apk, "field 'll_update_apk' and method 'onClick'");
    target.ll_update_apk = Utils.castView(view, R.id.ll_update_apk, "field 'll_update_apk'", LinearLayout.class);
    viewLlUpdateApk = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown makes the null check above reject any later
    // call.
    this.target = null;

    // After this the activity no longer refers to any bound view, so code in the activity that
    // runs after unbind sees nulls.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activitySetting = null;
    target.llAboutUs = null;
    target.rlInstallDel = null;
    target.rlAcceptDownMsg = null;
    target.tvCacheSize = null;
    target.llClearCache = null;
    target.llPlatformAgreement = null;
    target.rlOpen4gDown = null;
    target.sbtnInstallDel = null;
    target.sbtn4gDown = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.rlSwitchJpush = null;
    target.tv_currentVersion = null;
    target.ll_update_apk = null;

    // Each listener captured the target, so removing them stops clicks from reaching an activity
    // whose view fields are now null.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewRlInstallDel.setOnClickListener(null);
    viewRlInstallDel = null;
    viewRlAcceptDownMsg.setOnClickListener(null);
    viewRlAcceptDownMsg = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewLlPlatformAgreement.setOnClickListener(null);
    viewLlPlatformAgreement = null;
    viewRlOpen4gDown.setOnClickListener(null);
    viewRlOpen4gDown = null;
    viewRlSwitchJpush.setOnClickListener(null);
    viewRlSwitchJpush = null;
    viewLlUpdateApk.setOnClickListener(null);
    viewLlUpdateApk = null;
  }
}
