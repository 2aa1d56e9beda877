/*
 * Binds the V3 download manager's title, edit controls, tab strip, pager and root layout into the
 * activity's fields. Taps on the back icon and on both edit controls are forwarded to the
 * activity's onClick(View). There, the back icon finishes the activity, and either edit control
 * selects page 0 and toggles edit mode. The three clickable views are kept so that unbind() can
 * remove their listeners; unbind() runs once, after the constructor.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DownloadManagerActivityV3_ViewBinding implements Unbinder {
  private DownloadManagerActivityV3 target;

  private View viewTitleLeft;

  /**
   * The icon and the text edit controls each keep their own reference, because each received its
   * own listener that unbind() must clear.
   */
  private View viewIvEdit;

  private View viewTvEdit;

  @UiThread
  public DownloadManagerActivityV3_ViewBinding(final DownloadManagerActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException naming the field, so every view here is
    // guaranteed non-null after the constructor.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    // The debounced listener lets a double tap toggle edit mode only once instead of switching it
    // on and straight back off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and pager are bound without listeners; the activity connects them after
    // binding.
    target.tabDownload = Utils.findRequiredViewAsType(source, R.id.tab_download, "field 'tabDownload'", SlidingTabLayout.class);
    target.vpDownload = Utils.findRequiredViewAsType(source, R.id.vp_download, "field 'vpDownload'", ViewPager.class);
    target.activityDownLoadManager = Utils.findRequiredViewAsType(source, R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivityV3 target = this.target;
    // target is nulled before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivEdit = null;
    target.tvEdit = null;
    target.tabDownload = null;
    target.vpDownload = null;
    target.activityDownLoadManager = null;

    // Clearing the listeners releases the activity captured by each anonymous listener.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
