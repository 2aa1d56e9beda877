/*
 * Binds list rows that are either a playable video or a still image, chosen per item by its video
 * flag. For a video row, convert stores the row's views in shared fields, starts muted playback
 * and wires the tap, play/pause, fullscreen, completion and seek listeners. A background thread
 * posts message 1 to progressHandler every second; the handler uses those fields to hide the
 * controls after a few ticks, refresh the time texts and seek bar, and show a spinner when
 * playback has not moved. Because every video bind overwrites the fields, the handler, resumeAt
 * and the fullscreen listener act on the most recently bound video row only. Image rows load
 * through Glide, reset the player views and pass start-button taps to the PauseClickListener.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.util.GlideUtils;
import com.quasanex.app.huov7.ui.VideoPlayActivity;

import java.util.ArrayList;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {
    /**
     * These view fields are replaced on each video-row bind, so they always point at the last
     * bound video row, not at a fixed position.
     */
    private FrameLayout videoContainer;
    VideoView videoView;
    ImageView firstFrameView;
    private ImageView remainingAnimView;
    private AnimationDrawable shengyuDrawable;
    private ImageView startButton;
    private TextView currentPositionText;
    private TextView remainingTimeText;
    private TextView maxPositionText;
    private ImageView muteButton;
    private ImageView fullscreenButton;
    private ImageView loadingView;
    private LinearLayout progressLayout;
    private LinearLayout progressContainer;
    private SeekBar progressBar;
    MediaPlayer mediaPlayer;
    /**
     * The handler skips progress updates while this is 2.
     */
    int playState = 1;//播放状态 1表示可播放，2表示暂停
    /**
     * Set when a video row with a URL is bound and cleared by setPlayingPosition(-1); while false
     * the handler keeps the first frame visible and updates no progress.
     */
    private Boolean videoStarted = false;//视频是否已经播放
    private int playingPosition = -1;//正在播放的视频position
    /**
     * Set by the completion listener; while true the start button replays instead of toggling, and
     * the handler updates no progress.
     */
    private Boolean completed = false;//是否播放完毕
    private Animation loadAnimation;//加载动画
    private PauseClickListener pauseClickListener;//视频暂停播放回调
    /**
     * Counts one-second ticks while the controls are visible; the third tick hides them.
     */
    private int hideCounter = 0;//隐藏控制器相关控件计数器
    private Boolean controlsShowing = false;//控制器是否展示
    /**
     * Position from the previous tick; if the new position equals it, playback is treated as
     * stalled and the spinner is shown.
     */
    private int lastPosition;//视频上一进度
    public VideoListAdapter(Context context, ArrayList<VideoListBean> videoList) {
        super(R.layout.layout_video_list, videoList);
        // The timer starts once per adapter and keeps posting until the list's screen is destroyed.
        startProgressTimer(context);
    }

    /**
     * The loop sleeps one second and then sends message 1, so ticks arrive about once a second; an
     * exception during sleep is swallowed and the loop continues. The loop ends only when the
     * context is an Activity that has been destroyed, so a non-Activity context keeps it running.
     */
    private void startProgressTimer(final Context context) {
        new Thread() {
            @Override
            public void run() {
                while (!(context instanceof Activity && ((Activity) context).isDestroyed())) {
                    try {
                        Thread.sleep(1000);
                        progressHandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    /**
     * Pads 0 to 9 with a leading zero, for example 7 gives "07"; values from 10 upward keep all
     * their digits, so 12 gives "12".
     */
    public String formatTwoDigits(int value) {
        if (value > 9) {
            return "" + value;
        }
        return "0" + value;
    }

    /**
     * 将毫秒时间格式化为时分秒时间
     */
    public String formatDuration(int millisecond) {
        // Milliseconds are cut down to whole seconds, so 999 ms counts as 0 and gives "00:00", as
        // does any negative input.
        int seconds = millisecond / 1000;
        String formatText = null;
        int h = seconds / 60 / 60; //小时
        int m = (seconds / 60) % 60; //分钟
        // With at least one hour the result is h:m:s; for example 3,725,000 ms is 3725 s, giving
        // h=1, m=2, s=5, so "01:02:05".
        if (h > 0) {
            formatText = formatTwoDigits(h)
                    + ":" + formatTwoDigits(m)
                    + ":" + formatTwoDigits(seconds % 60);
            return formatText;
        }

        // With no hours, the minutes are recomputed as total minutes; 125,000 ms gives "02:05",
        // and 7,000 ms falls through to "00:07".
        m = seconds / 60;
        if (m > 0) {
            formatText = formatTwoDigits(m)
                    + ":" + formatTwoDigits(seconds % 60);
            return formatText;
        }

        if (seconds > 0) {
            formatText = "00:" + formatTwoDigits(seconds % 60);
            return formatText;
        }

        return "00:00";
    }

    /**
     * Passing -1 also clears videoStarted, so the next tick shows the first frame again and stops
     * progress updates.
     */
    public void setPlayingPosition(int position) {
        playingPosition = position;
        if (position == -1) {
            videoStarted = false;
        }
    }

    /** Goes on playing the bound video row from ms (0: from the start). */
    public void resumeAt(int ms) {
        // Acts on the videoView field, so a video row must have been bound before this is called.
        videoView.seekTo(ms);
        videoView.start();
        startButton.setImageResource(R.mipmap.video_stop);
    }

    /**
     * Rebuilt on each video bind; it is the rotation that the handler attaches to loadingView when
     * playback stalls.
     */
    public void initLoadAnimation() {
        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.load_circle);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadAnimation.setInterpolator(linearInterpolator);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        // The flag is a Boolean that is unboxed here, so an item whose flag was never set throws.
        if (item.getVideo()){
            // From here the shared fields point at this row's views, replacing any earlier video
            // row.
            videoContainer = helper.getView(R.id.fl_videoview);
            videoView = helper.getView(R.id.myvideoview);
            videoView.setVisibility(View.VISIBLE);
            firstFrameView = helper.getView(R.id.iv_first_frame);
            remainingAnimView = helper.getView(R.id.iv_video_shengyu_anim);
            startButton = helper.getView(R.id.iv_video_start);
            currentPositionText = helper.getView(R.id.tv_current_position);
            progressBar = helper.getView(R.id.game_progressbar);
            progressLayout = helper.getView(R.id.ll_anim_video_progress_last);
            remainingTimeText = helper.getView(R.id.tv_shengyushijian);
            maxPositionText = helper.getView(R.id.tv_max_position);
            ImageView backButton = helper.getView(R.id.iv_back_video);//返回按钮
            muteButton = helper.getView(R.id.iv_jingyin);
            fullscreenButton = helper.getView(R.id.iv_quanping);
            progressContainer = helper.getView(R.id.ll_jindu_video);
            loadingView = helper.getView(R.id.iv_video_load);
            progressContainer.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.video_stop);
            // The drawable is cast to AnimationDrawable, so the layout's image must hold an
            // animation list.
            shengyuDrawable = (AnimationDrawable) remainingAnimView.getDrawable();
            initLoadAnimation();
            // Playback starts only for a non-empty URL; otherwise the listeners are still wired
            // but nothing plays and videoStarted stays as it was.
            if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                // The same URL is loaded as the first-frame image, which covers the video until
                // the handler sees the position pass 1 ms.
                GlideUtils.loadImage(mContext,item.getUrl(), firstFrameView);
                videoView.setVideoPath(item.getUrl());
                videoView.setFocusable(true);
                videoView.start();
                shengyuDrawable.start();
                startButton.setVisibility(View.GONE);
                videoStarted = true;
                completed = false;
                // Marking the controls visible with a zero counter restarts the auto-hide, so they
                // disappear on the third tick after binding.
                controlsShowing = true;
                hideCounter = 0;
            }
            // A tap brings the controls back and hides the thin bottom progress; the handler's
            // tick count hides them again.
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressContainer.setVisibility(View.VISIBLE);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    muteButton.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    progressContainer.setVisibility(View.VISIBLE);
                    controlsShowing = true;
                }
            });
            // Capturing this row's views lets play/pause keep acting on this row even after a
            // later bind moves the shared fields to another row.
            final VideoView rowVideoView = videoView;
            final ImageView rowStartButton = startButton;
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completion has already rewound the video to 0, so this start replays it from
                    // the beginning.
                    if (completed) {
                        completed = false;
                        rowVideoView.start();
                        rowStartButton.setImageResource(R.mipmap.video_stop);
                    } else {
                        if (rowVideoView.isPlaying()) {
                            rowVideoView.pause();
                            rowStartButton.setImageResource(R.mipmap.video_start);
                        } else {
                            rowVideoView.start();
                            rowStartButton.setImageResource(R.mipmap.video_stop);
                        }
                    }
                }
            });
            // Fullscreen: the landscape player goes on from here; the list resumes where it hands back (resumeAt).
            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pause and the position use the shared videoView; the position in ms goes
                    // along as "videoPosition" with request code 1, and mContext must be an
                    // Activity for the cast.
                    videoView.pause();
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, VideoPlayActivity.class)
                            .putExtra("videoUrl", item.getUrl()).putExtra("videoPosition", videoView.getCurrentPosition()), 1);
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Keeps the prepared player and sets both channels to zero volume, so every
                    // video starts muted.
                    VideoListAdapter.this.mediaPlayer = mediaPlayer;
                    mediaPlayer.setVolume(0f, 0f);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Message 3 makes the handler show the first frame and stop the animation;
                    // setting completed then halts the progress path of later ticks.
                    progressHandler.sendEmptyMessage(3);
                    completed = true;
                    // Rewinding and zeroing the seek bar leave the row ready to replay from the
                    // start.
                    videoView.seekTo(0);
                    progressBar.setProgress(0);
                    startButton.setImageResource(R.mipmap.video_start);
                    firstFrameView.setVisibility(View.VISIBLE);
                }
            });
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress is in milliseconds because the handler sets the bar's max to the
                    // duration, and seeking happens only when the touch is released.
                    int currentProgress = seekBar.getProgress();

                    videoView.seekTo(currentProgress);
                }
            });
        }else {
            ImageView iv = helper.getView(R.id.iv_first_frame);
            // fitCenter scaling, a placeholder while loading and an error image if the load fails.
            RequestOptions options = new RequestOptions().fitCenter().placeholder(R.mipmap.title_bk_blue)
                    .error(R.mipmap.default_img_failed);
            RequestBuilder<Drawable> requestBuilder1 = Glide.with(mContext)
                    .load(item.getUrl());
            requestBuilder1.apply(options);
            requestBuilder1.into(iv);
            iv.setVisibility(View.VISIBLE);
            LinearLayout progressLayout = helper.getView(R.id.ll_anim_video_progress_last);
            LinearLayout progressContainer = helper.getView(R.id.ll_jindu_video);
            progressContainer.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            // A recycled row may still hold a video, so its player is hidden, rewound and paused,
            // its seek bar zeroed and its start icon reset.
            final VideoView video = helper.getView(R.id.myvideoview);
            video.setVisibility(View.GONE);
            SeekBar progressBar = helper.getView(R.id.game_progressbar);
            ImageView startButton = helper.getView(R.id.iv_video_start);
            startButton.setImageResource(R.mipmap.video_start);
            ImageView remainingAnimView = helper.getView(R.id.iv_video_shengyu_anim);
            startButton.setVisibility(View.VISIBLE);
            video.seekTo(0);
            progressBar.setProgress(0);
            video.pause();
            AnimationDrawable shengyuDrawable = (AnimationDrawable) remainingAnimView.getDrawable();
            // Stops the animation on this row's own drawable, not on the shared field.
            shengyuDrawable.stop();
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's layout position; setPauseClickListener must have been called
                    // before the first tap.
                    pauseClickListener.onPauseClick(helper.getLayoutPosition());
                }
            });
            // Drops every queued handler message, including pending ticks and completion messages;
            // the timer thread posts a new tick within about a second.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The no-argument Handler runs handleMessage on the thread that builds the adapter, which is
     * where the views are touched.
     */
    final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1://更新进度
                    if (controlsShowing) {
                        hideCounter++;
                        // The third tick with controls visible hides them and shows only the
                        // bottom progress strip.
                        if (hideCounter > 2) {
                            // 隐藏控制器相关控件，只显示底部进度
                            controlsShowing = false;
                            hideCounter = 0;
                            loadingView.setVisibility(View.GONE);
                            fullscreenButton.setVisibility(View.GONE);
                            muteButton.setVisibility(View.GONE);
                            startButton.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.VISIBLE);
                            progressContainer.setVisibility(View.GONE);
                        }
                    }
                    // Until a video has started, the first frame stays on screen.
                    if (firstFrameView != null && !videoStarted) {
                        firstFrameView.setVisibility(View.VISIBLE);
                    }
                    if (playState == 2 || completed) return;
                    if (videoView != null && videoView.isPlaying()) {
                        if (!videoStarted) return;
                        // Positions and duration are in ms; remaining time is total minus
                        // position, and both are passed through formatDuration.
                        int position = videoView.getCurrentPosition();
                        int total = videoView.getDuration();
                        String currentPositionText = formatDuration(position);
                        String totalText = formatDuration(total);
                        String remainingTime = formatDuration(total - position);
                        // Once playback has moved past 1 ms, the first frame gives way to the
                        // video.
                        if (position > 1 && firstFrameView.getVisibility() == View.VISIBLE)
                            firstFrameView.setVisibility(View.GONE);
                        // Ticks are a second apart, so an unchanged position means playback is
                        // stalled and the spinner is shown; on the first tick lastPosition starts
                        // at 0, so a video still at 0 shows it too.
                        if (lastPosition == position) {
                            if (loadingView.getVisibility() != View.VISIBLE) {
                                loadingView.setAnimation(loadAnimation);
                                loadingView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.clearAnimation();
                                loadingView.invalidate();
                                loadingView.setVisibility(View.GONE);
                            }
                        }
                        remainingTimeText.setText(remainingTime);
                        // The max is set to the duration so progress is in ms, matching the seekTo
                        // in onStopTrackingTouch.
                        progressBar.setMax(total);
                        progressBar.setProgress(position);
                        VideoListAdapter.this.currentPositionText.setText(currentPositionText);
                        maxPositionText.setText(totalText);
                        lastPosition = position;
                    }
                    break;
                case 3://播放完毕
                    // Sent by the completion listener: the first frame covers the finished video
                    // and the animation stops.
                    firstFrameView.setVisibility(View.VISIBLE);
                    shengyuDrawable.stop();
                    break;
            }
        }
    };

    public void setPauseClickListener(PauseClickListener pauseClickListener) {
        this.pauseClickListener = pauseClickListener;
    }

    /**
     * Receives the layout position of an image row whose start button was tapped.
     */
    public interface PauseClickListener{
        void onPauseClick(int position);
    }
}
