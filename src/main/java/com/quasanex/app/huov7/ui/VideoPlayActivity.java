/*
 * Plays the video named by the "videoUrl" extra in landscape. Playback starts muted, and once the
 * player is prepared it seeks to the "videoPosition" extra. A one-second ticker thread and
 * short-lived auto-hide threads post numbered messages to the handler, which applies the periodic
 * UI changes: message 1 refreshes the seek bar, time labels and buffering spinner; message 2 hides
 * the controls; message 3 shows or hides the cached first frame. Click listeners share
 * controlsVisible and idleSeconds with the auto-hide thread, and they reset idleSeconds to restart
 * its three-second countdown. Leaving by back, by the back icon or by completion returns result
 * code 2 with a "videoPosition" extra.
 */
package com.quasanex.app.huov7.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class VideoPlayActivity extends ImmerseActivity {
    @BindView(R.id.iv_first_frame)
    ImageView iv_first_frame;
    @BindView(R.id.tv_max_position)
    TextView tv_max_position;
    @BindView(R.id.tv_current_position)
    TextView tv_current_position;
    @BindView(R.id.myvideoview)
    VideoView myvideoview;
    @BindView(R.id.iv_jingyin)
    ImageView iv_jingyin;
    @BindView(R.id.game_progressbar)
    SeekBar game_progressbar;
    @BindView(R.id.iv_back_video)
    ImageView iv_back_video;
    @BindView(R.id.iv_video_start)
    ImageView iv_video_start;
    @BindView(R.id.iv_video_load)
    ImageView iv_video_load;
    @BindView(R.id.ll_jindu_video)
    LinearLayout ll_jindu_video;
    @BindView(R.id.rl_videoview)
    RelativeLayout rl_videoview;
    /**
     * Start offset in milliseconds, read from the "videoPosition" extra. Zero or less means play
     * from the beginning, because onPrepared only seeks when it is positive.
     */
    private int startPosition;
    private String videoUrl;
    /**
     * Captured in onPrepared and null until then, so the volume toggle does nothing before the
     * player is ready.
     */
    MediaPlayer mediaPlayer;
    // Playback starts silent (onPrepared), so the first tap on mute turns the sound on.
    Boolean muted = true;
    Bitmap firstFrame;
    /**
     * Seconds since the controls were last touched. The auto-hide thread increments it and hides
     * the controls at 3; each interaction resets it to 0.
     */
    int idleSeconds = 0;
    /**
     * The auto-hide loop uses this as its keep-running condition, so setting it false ends that
     * thread at its next check.
     */
    Boolean controlsVisible = false;
    /**
     * 1 while playing and 2 while paused; message 1 skips all its updates in state 2.
     */
    int playState = 1;
    /**
     * Playback position in milliseconds seen at the previous tick, compared with the current one
     * to detect a stalled player.
     */
    private double lastPosition;
    /**
     * Set true only by the play button's resume branches, and set false on pause, error and
     * completion. The buffering spinner appears only while this is true.
     */
    private boolean playing;
    private Animation loadAnimation;
    /**
     * True while the user drags the seek bar, so the ticker does not overwrite the dragged
     * progress.
     */
    private boolean tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ButterKnife.bind(this);
        videoUrl = getIntent().getStringExtra("videoUrl");
        // The result extra uses the same key, so a position handed back to the caller can be
        // passed in again to resume.
        startPosition = getIntent().getIntExtra("videoPosition", 0);
        initPlayer();
        initLoadAnimation();
    }

    public void initLoadAnimation() {
        //动画加载
        loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.load_circle);
        LinearInterpolator lin = new LinearInterpolator();
        loadAnimation.setInterpolator(lin);
    }

    /**
     * Starts playback at once and wires every listener. Glide loads a placeholder image from the
     * video URL, which stays until the ticker sees the position pass 1 ms or play is resumed.
     */
    private void initPlayer() {
        Glide.with(this).load(videoUrl).into(iv_first_frame);
        myvideoview.setVideoPath(videoUrl);
        myvideoview.requestFocus();
        myvideoview.start();
        scheduleAutoHide();
        iv_video_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause branch: the icon switches and state 2 freezes the ticker's updates until
                // playback is resumed.
                if (playState == 1) {
                    controlsVisible = false;
                    idleSeconds = 0;
                    scheduleAutoHide();
                    iv_video_start.setImageResource(R.mipmap.video_start);
                    playState = 2;
                    myvideoview.pause();
                    playing = false;
                } else if (playState == 2) {
                    // Message 2 hides the controls at once instead of waiting for the countdown.
                    handler.sendEmptyMessage(2);
                    iv_video_start.setImageResource(R.mipmap.video_stop);
                    playState = 1;
                    controlsVisible = false;
                    idleSeconds = 0;
                    myvideoview.start();
                    playing = true;
                    iv_first_frame.setVisibility(View.GONE);
                } else {
                    handler.sendEmptyMessage(2);
                    playState = 1;
                    iv_video_start.setImageResource(R.mipmap.video_start);
                    controlsVisible = false;
                    idleSeconds = 0;
                    myvideoview.start();
                    playing = true;
                    iv_first_frame.setVisibility(View.GONE);
                }
            }
        });
        game_progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                controlsVisible = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // After a drag the controls stay visible and the hide countdown restarts from
                // zero.
                controlsVisible = true;
                idleSeconds = 0;
                // The ticker sets the bar's max to the duration, so progress is already in
                // milliseconds and goes straight to seekTo. For example, dragging to the middle of
                // a 120000 ms video seeks to 60000.
                myvideoview.seekTo(seekBar.getProgress());
                scheduleAutoHide();
            }
        });

        myvideoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击时是否显示控制面版
                if (controlsVisible) {
                    // If the controls are shown, a tap hides them now; otherwise it shows all four
                    // and starts a countdown that hides them after about three idle seconds.
                    handler.sendEmptyMessage(2);
                    controlsVisible = false;
                    idleSeconds = 0;
                } else {
                    controlsVisible = true;
                    iv_back_video.setVisibility(View.VISIBLE);
                    ll_jindu_video.setVisibility(View.VISIBLE);
                    iv_jingyin.setVisibility(View.VISIBLE);
                    iv_video_start.setVisibility(View.VISIBLE);
                    scheduleAutoHide();
                }
            }
        });

        // The surrounding layout repeats the same toggle, so taps outside the video surface behave
        // the same way.
        rl_videoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击时是否显示控制面版
                if (controlsVisible) {
                    handler.sendEmptyMessage(2);
                    controlsVisible = false;
                    idleSeconds = 0;
                } else {
                    controlsVisible = true;
                    iv_back_video.setVisibility(View.VISIBLE);
                    ll_jindu_video.setVisibility(View.VISIBLE);
                    iv_jingyin.setVisibility(View.VISIBLE);
                    iv_video_start.setVisibility(View.VISIBLE);
                    scheduleAutoHide();
                }
            }
        });

        myvideoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The MediaPlayer is kept because VideoView offers no volume control; the volume
                // button calls setVolume on it.
                VideoPlayActivity.this.mediaPlayer = mediaPlayer;
                mediaPlayer.setVolume(0, 0);
                if (startPosition > 0) {
                    myvideoview.seekTo(startPosition);
                    // Setting the progress too makes the bar match the seek before the first tick.
                    game_progressbar.setProgress(startPosition);
                }
            }
        });
        myvideoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                AileApplication.showToast(mContext, "播放出错，请退出重试！");
                playing = false;
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not call the completion listener.
                return true;
            }
        });
        myvideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playing = false;
                // Position 0 on completion means the caller restarts from the beginning next time.
                setResult(2, new Intent().putExtra("videoPosition", 0));
                finish();
            }
        });
        iv_back_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current position in milliseconds goes back to the caller, which can pass it
                // in again as "videoPosition".
                setResult(2, new Intent().putExtra("videoPosition", myvideoview.getCurrentPosition()));
                finish();
            }
        });
        iv_jingyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches need a prepared player, so before onPrepared a tap changes nothing
                // and muted stays true.
                if (muted && mediaPlayer != null) {
                    muted = false;
                    mediaPlayer.setVolume(1, 1);
                    iv_jingyin.setImageResource(R.mipmap.voice_yes);
                } else if (mediaPlayer != null) {
                    muted = true;
                    mediaPlayer.setVolume(0, 0);
                    iv_jingyin.setImageResource(R.mipmap.voice_no);
                }
            }
        });


        // Ticker thread: it posts message 1 every second until the activity is destroyed. All
        // exceptions, including interrupts, are swallowed, so the loop keeps going until then.
        new Thread() {
            public void run() {
                while (!isDestroyed()) {
                    try {
                        Thread.sleep(1000);

                        handler.sendEmptyMessage(1);
                    } catch (Exception e) {
                    }
                }
            }

            ;
        }.start();

    }

    /**
     * 自动隐藏进度条
     */
    private void scheduleAutoHide() {
        // Each call starts its own thread. It counts only while controlsVisible is true and ends
        // once it is false, whether the countdown or a click cleared it.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (controlsVisible) {
                        Thread.sleep(1000);
                        idleSeconds++;
                        // The controls hide at the third tick of about one second each. For
                        // example, if they are shown at t=0, the ticks fall at 1, 2 and 3 s and
                        // hiding happens at 3 s.
                        if (idleSeconds >= 3) {
                            //控制面板不显示
                            controlsVisible = false;
                            //让持续时间从0开始重新计算
                            idleSeconds = 0;
                            //发送隐藏控制面版指令
                            handler.sendEmptyMessage(2);
                        }
                    }
                } catch (Exception e) {
                }
            }

            ;
        }.start();
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // 记录播放位置
                case 1:
                    if (playState == 2) {
                        break;
                    }
                    int currTime = myvideoview.getCurrentPosition();
                    int totalTime = myvideoview.getDuration();
                    String currTimeText = formatTime(currTime);
                    String totalTimeText = formatTime(totalTime);
                    String remaining = formatTime(totalTime - currTime);
                    // If the position has not moved since the previous second while marked
                    // playing, the player is taken as buffering and the rotating spinner is shown.
                    // Once the position moves, the spinner is cleared and hidden.
                    if (lastPosition == (double) currTime && playing) {
                        if (iv_video_load.getVisibility() != View.VISIBLE) {
                            iv_video_load.setAnimation(loadAnimation);
                            iv_video_load.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (iv_video_load.getVisibility() == View.VISIBLE) {
                            iv_video_load.clearAnimation();
                            iv_video_load.invalidate();
                            iv_video_load.setVisibility(View.GONE);
                        }
                    }
                    // A position past 1 ms means frames are rendering, so the placeholder image is
                    // removed.
                    if (currTime > 1) {
                        iv_first_frame.setVisibility(View.GONE);
                    }
                    lastPosition = (double) currTime;
                    // The max is reset on every tick because VideoView reports no valid duration
                    // until playback is ready.
                    game_progressbar.setMax(totalTime);
                    if (!tracking) {
                        game_progressbar.setProgress(currTime);
                    }
                    tv_current_position.setText(currTimeText);
                    tv_max_position.setText(totalTimeText);
                    break;

                // 隐藏进度条
                case 2:
                    iv_back_video.setVisibility(View.GONE);
                    iv_jingyin.setVisibility(View.GONE);
                    ll_jindu_video.setVisibility(View.GONE);
                    iv_video_start.setVisibility(View.GONE);
                    break;

                // 第一帧图片
                case 3:
                    // Shows the cached firstFrame bitmap if one exists; otherwise the placeholder
                    // view is hidden.
                    if (firstFrame != null) {
                        iv_first_frame.setVisibility(View.VISIBLE);
                        iv_first_frame.setImageBitmap(firstFrame);
                    } else {
                        iv_first_frame.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up. For example, 3725000 gives
     * second 3725, minute 62 and hour 1, so "01:02:05"; 65000 gives "01:05"; anything under one
     * second, or negative, gives "00:00".
     */
    public String formatTime(int millisec) {
        int second = millisec / 1000;
        int minute = second / 60;
        int hour = minute / 60;
        if (hour > 0) {
            return padTwoDigits(hour) + ":"
                    + padTwoDigits(minute % 60) + ":"
                    + padTwoDigits(second % 60);
        } else if (minute > 0) {
            return padTwoDigits(minute) + ":"
                    + padTwoDigits(second % 60);
        } else if (second > 0) {
            return "00:" + padTwoDigits(second % 60);
        } else {
            return "00:00";
        }

    }

    /**
     * Left-pads one-digit values with "0": 7 gives "07" and 12 gives "12". Values of three or more
     * digits pass through unchanged.
     */
    public String padTwoDigits(int d) {
        if (d > 9) {
            return d + "";
        } else {
            return "0" + d;
        }
    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing, otherwise it is not delivered
        setResult(2, new Intent().putExtra("videoPosition", myvideoview.getCurrentPosition()));
        super.onBackPressed();
    }
}
