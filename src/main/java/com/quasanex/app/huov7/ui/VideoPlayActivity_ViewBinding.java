/*
 * Binds VideoPlayActivity's view fields: the constructor looks up each id under the given root
 * view and assigns it to the matching field, and unbind clears them. Utils.findRequiredViewAsType
 * fails when a view is absent or of another type, and the field name in the message says which
 * one.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity activity;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View view) {
        this.activity = activity;
        activity.iv_first_frame = Utils.findRequiredViewAsType(view, R.id.iv_first_frame, "field 'iv_first_frame'", ImageView.class);
        activity.tv_max_position = Utils.findRequiredViewAsType(view, R.id.tv_max_position, "field 'tv_max_position'", TextView.class);
        activity.tv_current_position = Utils.findRequiredViewAsType(view, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
        activity.myvideoview = Utils.findRequiredViewAsType(view, R.id.myvideoview, "field 'myvideoview'", VideoView.class);
        activity.iv_jingyin = Utils.findRequiredViewAsType(view, R.id.iv_jingyin, "field 'iv_jingyin'", ImageView.class);
        activity.game_progressbar = Utils.findRequiredViewAsType(view, R.id.game_progressbar, "field 'game_progressbar'", SeekBar.class);
        activity.iv_back_video = Utils.findRequiredViewAsType(view, R.id.iv_back_video, "field 'iv_back_video'", ImageView.class);
        activity.iv_video_start = Utils.findRequiredViewAsType(view, R.id.iv_video_start, "field 'iv_video_start'", ImageView.class);
        activity.ll_jindu_video = Utils.findRequiredViewAsType(view, R.id.ll_jindu_video, "field 'll_jindu_video'", LinearLayout.class);
        activity.rl_videoview = Utils.findRequiredViewAsType(view, R.id.rl_videoview, "field 'rl_videoview'", RelativeLayout.class);
        activity.iv_video_load = Utils.findRequiredViewAsType(view, R.id.iv_video_load, "field 'iv_video_load'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity activity = this.activity;
        // A null reference means unbind already ran, so a second call fails loudly instead of
        // passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views so that any later call sees null and throws.
        this.activity = null;
        // From here on, activity code that reads these fields gets null.
        activity.iv_first_frame = null;
        activity.tv_max_position = null;
        activity.tv_current_position = null;
        activity.myvideoview = null;
        activity.iv_jingyin = null;
        activity.game_progressbar = null;
        activity.iv_back_video = null;
        activity.iv_video_start = null;
        activity.ll_jindu_video = null;
        activity.rl_videoview = null;
        activity.iv_video_load = null;
    }
}
