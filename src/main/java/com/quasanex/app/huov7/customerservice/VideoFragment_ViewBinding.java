/*
 * Fills the fragment's annotated view fields from an inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and assigns the result to the matching field,
 * failing if any view is absent or of the wrong type. unbind nulls the same fields, and it may be
 * called only once.
 */
package com.quasanex.app.huov7.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.iv_first_frame = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'iv_first_frame'", ImageView.class);
    target.rl_videoview = Utils.findRequiredViewAsType(source, R.id.rl_videoview, "field 'rl_videoview'", RelativeLayout.class);
    target.game_progressbar = Utils.findRequiredViewAsType(source, R.id.game_progressbar, "field 'game_progressbar'", SeekBar.class);
    target.tv_max_position = Utils.findRequiredViewAsType(source, R.id.tv_max_position, "field 'tv_max_position'", TextView.class);
    target.tv_current_position = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_jindu_video = Utils.findRequiredViewAsType(source, R.id.ll_jindu_video, "field 'll_jindu_video'", LinearLayout.class);
    target.iv_video_load = Utils.findRequiredViewAsType(source, R.id.iv_video_load, "field 'iv_video_load'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields gets null.
    target.iv_first_frame = null;
    target.rl_videoview = null;
    target.game_progressbar = null;
    target.tv_max_position = null;
    target.tv_current_position = null;
    target.iv_close = null;
    target.ll_jindu_video = null;
    target.iv_video_load = null;
  }
}
