/*
 * Fills the five view fields of StartServerInfoViewProvider.ViewHolder from the row by id, and
 * sets them back to null on unbind. The constructor must run before the holder's fields are used.
 * unbind may be called only once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class StartServerInfoViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private StartServerInfoViewProvider.ViewHolder target;

  @UiThread
  public StartServerInfoViewProvider$ViewHolder_ViewBinding(StartServerInfoViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // field name appears in that error message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvServername = Utils.findRequiredViewAsType(source, R.id.tv_servername, "field 'tvServername'", TextView.class);
    target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
    target.tv_huodong_content = Utils.findRequiredViewAsType(source, R.id.tv_huodong_content, "field 'tv_huodong_content'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerInfoViewProvider.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvServername = null;
    target.tv_biaoqian = null;
    target.tv_huodong_content = null;
    target.ll_parent = null;
  }
}
