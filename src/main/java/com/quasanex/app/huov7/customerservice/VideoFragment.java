/*
 * Plays one video, whose URL and autoplay flag come from the fragment arguments, with a seek bar,
 * elapsed and total time labels, a play/pause button, a first-frame image and a loading spinner.
 * Three kinds of background thread never touch views themselves: a once-a-second progress ticker,
 * a three-second hide countdown and a one-shot metadata reader. Each of them posts a message code
 * to the handler instead, and the handler updates the views only while visible is true.
 * onCreateViewLazy must run first: it sets the layout, starts the ticker and then lets initView
 * look up views and attach listeners. The pause and hidden callbacks clear visible and
 * progressStarted, so the ticker ends and startPlayback launches a new one.
 */
package com.quasanex.app.huov7.customerservice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

import java.util.HashMap;

public class VideoFragment extends AutoLazyFragment {

    private String videoUrl;

    @BindView(R.id.iv_first_frame)
    ImageView iv_first_frame;

    @BindView(R.id.rl_videoview)
    RelativeLayout rl_videoview;

    @BindView(R.id.game_progressbar)
    SeekBar game_progressbar;

    @BindView(R.id.tv_max_position)
    TextView tv_max_position;

    @BindView(R.id.tv_current_position)
    TextView tv_current_position;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.ll_jindu_video)
    LinearLayout ll_jindu_video;

    @BindView(R.id.iv_video_load)
    ImageView iv_video_load;

    /**
     * Read from the "isPlayAuto" argument in initView; when true, playback starts without a tap on
     * the start button.
     */
    private Boolean autoPlay = false;
    private ImageView startButton;
    /**
     * Seconds counted by the hide thread; every restart of the countdown resets it to 0.
     */
    int hideCounter = 0;
    /**
     * Loop condition of the hide thread; setting it to false stops the countdown after the current
     * one-second sleep.
     */
    Boolean controlsTimerActive = false;

    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSED = 2;
    private static final int PLAY_STATE_COMPLETED = 3;
    /**
     * Message code 1 doubles as the ticker period in seconds: sleep(1*1000) gives one progress
     * tick per second.
     */
    private static final int UPDATE_PROGRESS_INTERVAL = 1;
    private static final int HIDE_CONTROLS = 2;
    /**
     * This message code copies durationText into the total-time label.
     */
    private static final int HIDE_TIMEOUT = 4;
    private static final int SHOW_FIRST_FRAME = 3;
    /**
     * Number of one-second hide ticks, so the controls disappear about 3 s after the countdown
     * starts.
     */
    private static final int CONTROLS_HIDE_TIMEOUT = 3;
    // 播放状态
    int playState = PLAY_STATE_PAUSED;
    /**
     * Shared with the background threads: false ends the ticker loop and makes the handler drop
     * every message.
     */
    private Boolean visible=true;
    /**
     * Position from the previous tick; -1 makes the first tick always count as movement.
     */
    private int lastPosition=-1;
    /**
     * Read only by SHOW_FIRST_FRAME; when null, the handler hides the first-frame view instead of
     * showing it.
     */
    Bitmap firstFrame;
    /**
     * Starts true because onCreateViewLazy launches the progress thread itself. The pause and hide
     * callbacks clear it so that startPlayback launches a new one.
     */
    private Boolean progressStarted=true;
    /**
     * Total-length label text, filled by the metadata thread or by progress ticks once the player
     * reports a duration.
     */
    private String durationText="00:00";
    private VideoView videoView;
    /**
     * Assigned in onPrepared, so it stays null until the video is prepared; the completion
     * listener checks for that.
     */
    MediaPlayer mediaPlayer;
    private Animation loadAnimation;
    final Handler handler = new Handler()
    {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch(msg.what)
            {
                case 1//更新滚动条进度
                        : if(!visible){
                    return;//未显示时不进行此后续操作
                }
                    if(playState==PLAY_STATE_PAUSED){return;}
                    // Ticks come about once a second, so two equal readings (for example 4000 and
                    // 4000) mean playback has stalled and the spinner is shown; a different
                    // reading hides it again.
                    int currentTime = videoView.getCurrentPosition();
                    //播放位置未变化时视为缓冲中，显示加载动画
                    if(lastPosition!=currentTime){
                        // The visibility checks keep the animation from being restarted on every
                        // tick.
                        if (iv_video_load.getVisibility()!=View.GONE){
                            iv_video_load.clearAnimation();
                            iv_video_load.invalidate();
                            iv_video_load.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        if (iv_video_load.getVisibility()!=View.VISIBLE){
                            iv_video_load.setAnimation(loadAnimation);
                            iv_video_load.setVisibility(View.VISIBLE);
                        }
                    }
                    lastPosition=currentTime;
                    if(currentTime>1)//毫秒  防止进度缓慢出现播放时屏幕闪现
                    {
                        iv_first_frame.setVisibility(View.GONE);
                    }
                    // The seek bar max is reset on every tick because the duration is only known
                    // once the player is prepared.
                    int totalDuration = videoView.getDuration();
                    String currentTimeFormat = formatTime(currentTime);
                    String totalDurationFormat = formatTime(totalDuration);
                    game_progressbar.setMax(totalDuration);
                    game_progressbar.setProgress(currentTime);
                    tv_current_position.setText(currentTimeFormat);
                    if(totalDurationFormat!="00:00"){
                        durationText = totalDurationFormat;
                        // Queues the label update instead of setting the text here.
                        handler.sendEmptyMessage(HIDE_TIMEOUT);
                    }
                    break;
                case HIDE_CONTROLS ://播放状态下，超时隐藏进度条控制显示
                    if(!visible){return;}
                    ll_jindu_video.setVisibility(View.GONE);
                    startButton.setVisibility(View.GONE);
                    break;
                case HIDE_TIMEOUT:
                    if(!visible){return;}
                    tv_max_position.setText(durationText);
                    break;
                case SHOW_FIRST_FRAME:
                    if(!visible){return;}
                    if(firstFrame!=null){
                        iv_first_frame.setVisibility(View.VISIBLE);
                        iv_first_frame.setImageBitmap(firstFrame);
                    }
                    else{
                        iv_first_frame.setVisibility(View.GONE);
                    }
                    break;
            }
        };

    };



    /**
     * Must run after setContentView, because it looks up views and then uses the bound fields.
     */
    private void initView() {
        // Arguments come from newInstance; without them videoUrl stays null and the metadata
        // thread skips setDataSource.
        Bundle url = getArguments();
        if (url!=null){
            videoUrl = url.getString("url");
            autoPlay = url.getBoolean("isPlayAuto");
        }
        loadVideoDuration(videoUrl);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        RequestOptions options =
                new RequestOptions()
                        .error(R.mipmap.default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter();

        // Glide loads the video URL into the first-frame view as a still image, with
        // default_img_failed shown on error.
        RequestBuilder<Drawable> builder = Glide.with(getActivity()).load(videoUrl);
        builder.apply(options);
        builder.into(iv_first_frame);

        startButton = (ImageView) findViewById(R.id.iv_video_start);

        videoView = (VideoView) findViewById(R.id.myvideoview);

        videoView.setVideoPath(videoUrl);


        videoView.requestFocus();
        // Sends one progress tick at once instead of waiting a second for the ticker.
        if(autoPlay){
            videoView.start();
            playState = PLAY_STATE_PLAYING;
            handler.sendEmptyMessage(UPDATE_PROGRESS_INTERVAL);//视频开始播放，循环监听进度
            startButton.setVisibility(View.GONE);
        }
        else {
            startButton.setVisibility(View.VISIBLE);
        }
        // Read right after setVideoPath, before preparation; the progress ticks set the real max
        // later.
        int totalDuration = videoView.getDuration();
        formatTime(totalDuration);
        game_progressbar.setMax(totalDuration);
        initAnimation();
        startButton.setOnClickListener(new View.OnClickListener()//暂停开始 判断
        {
            @Override
            public void onClick(View arg0) {

                // Playing pauses; paused and completed both start playback.
                if (playState == PLAY_STATE_PLAYING) {

                    pausePlayback();

                } else  if (playState == PLAY_STATE_PAUSED) {

                    startPlayback();
                }
                else {
                    startPlayback();
                }
            }
        });

        game_progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()//拖动进度监听
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the countdown during a drag so the controls stay visible.
                controlsTimerActive = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                controlsTimerActive = true;
                hideCounter = 0;
                // The seek bar max is the duration in milliseconds, so its progress passes
                // straight to seekTo.
                videoView.seekTo(seekBar.getProgress());
                startHideTimer();
            }

        });
        rl_videoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the video area shows the controls and restarts the three-second
                // countdown.
                ll_jindu_video.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
                startHideTimer();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                VideoFragment.this.mediaPlayer = mediaPlayer;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()//视频播放完成后，显示首帧并暂停
        {


            @Override
            public void onCompletion(MediaPlayer arg0) {
                startButton.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.mipmap.video_start);
                // pausePlayback, called below, then overwrites this with PAUSED.
                playState = PLAY_STATE_COMPLETED;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(false);
                }
                handler.sendEmptyMessage(SHOW_FIRST_FRAME);
                tv_current_position.setText("00:00");
                iv_first_frame.setVisibility(View.VISIBLE);
                pausePlayback();
            }
        });

    }
    /**
     * Posts message code 1 every second while visible. The flag is checked only between sleeps, so
     * one last tick may still be posted, and the handler drops it.
     */
    private void startProgressThread(){
        Thread updateProgressThread = new Thread()
        {
            @Override
            public void run() {
                while(visible)
                {
                    try {
                        Thread.sleep(UPDATE_PROGRESS_INTERVAL*1000);
                        handler.sendEmptyMessage(UPDATE_PROGRESS_INTERVAL);
                    }
                    catch(Exception e)
                    {
                    }
                }
            }
        };
        updateProgressThread.start();
    }
    /**
     * Resets the count and starts a thread that sleeps 1 s per step; after 3 steps it posts
     * HIDE_CONTROLS and ends. Clearing controlsTimerActive ends it early.
     */
    private void startHideTimer(){
        hideCounter = 0;
        controlsTimerActive = true;
        Thread hideThread = new Thread()
        {
            @Override
            public void run() {

                try {
                    while (controlsTimerActive) {
                        Thread.sleep(1000);
                        hideCounter++;
                        if (hideCounter >= CONTROLS_HIDE_TIMEOUT) {
                            controlsTimerActive = false;
                            hideCounter = 0;
                            handler.sendEmptyMessage(HIDE_CONTROLS);
                        }
                    }

                }
                catch(Exception e)
                {
                }
            }
        };
        hideThread.start();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        visible = true;
    }
    public void initAnimation(){
        loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.load_circle);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the spinner animation at a constant speed.
        loadAnimation.setInterpolator(lin);
    }
    //开始播放
    public void startPlayback() {
        if(videoView != null) {
            // Relaunches the progress thread only after onFragmentPause or onFragmentHidden cleared
            // progressStarted.
            if(!progressStarted){
                startProgressThread();
                progressStarted = true;
            }
            // Playback start hides the controls at once, and the countdown flags are reset.
            handler.sendEmptyMessage(HIDE_CONTROLS);
            startButton.setImageResource(R.mipmap.video_stop);
            playState = PLAY_STATE_PLAYING;
            controlsTimerActive = false;
            hideCounter = 0;
            videoView.start();
        }
    }

    //暂停播放
    public void pausePlayback() {
        handler.sendEmptyMessage(UPDATE_PROGRESS_INTERVAL);
        // Drops every queued message, including the tick just sent and any pending hide or label
        // update.
        handler.removeCallbacksAndMessages(null);
        iv_video_load.clearAnimation();
        iv_video_load.invalidate();
        iv_video_load.setVisibility(View.GONE);
        playState = PLAY_STATE_PAUSED;
        // Restarts the countdown, swaps the icon and pauses only when the view reports it is
        // playing.
        if(videoView != null && videoView.isPlaying()) {
            controlsTimerActive = false;
            hideCounter = 0;
            startHideTimer();
            startButton.setImageResource(R.mipmap.video_start);
            playState = PLAY_STATE_PAUSED;
            videoView.pause();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.layout_chat_video);
        startProgressThread();
        initView();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        visible = false;
        playState = PLAY_STATE_PAUSED;
        progressStarted = false;
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        visible = true;
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        visible = false;
        game_progressbar.setProgress(0);
        videoView.seekTo(0);
        tv_current_position.setText("00:00");
        iv_first_frame.setVisibility(View.VISIBLE);
        progressStarted = false;
        pausePlayback();
    }

    /**
     * Stores the values under the "url" and "isPlayAuto" keys that initView reads.
     */
    public static VideoFragment newInstance(String url,Boolean isPlay)
    {
        VideoFragment fragment = new VideoFragment();
        Bundle  bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isPlayAuto",isPlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Milliseconds to text: 3725000 gives 3725 s, so hour 1, min 62, sec 5, and the result is
     * "01:02:05". 65000 gives "01:05". Anything under 1000 gives "00:00".
     */
    public String formatTime(int time){
        int totalDuration = time/1000;
        int sec = totalDuration%60;
        int min = totalDuration/60;
        int hour = min/60;
        if(hour>0){
           return padTwoDigits(hour)+":"+padTwoDigits(min%60)+":"+padTwoDigits(sec);
        } else if(min>0){
            return padTwoDigits(min)+":"+padTwoDigits(sec);
        } else if(sec>0){
            return "00:"+padTwoDigits(sec);
        }
        else return "00:00";
    }
    /**
     * Values 0 to 9 get a leading zero: 5 becomes "05" and 12 stays "12".
     */
    public String padTwoDigits(int num){
       return num>9 ? ""+num : "0"+num;
    }

    public void loadVideoDuration(String url) {
        // Runs off the main thread because setDataSource fetches the remote file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (url != null) {
                        HashMap<String, String> headers = new HashMap();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        // Sends a fixed User-Agent header with the metadata request.
                        retriever.setDataSource(url, headers);
                    }
                    String keyDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // Duration metadata is a millisecond string, so "65000" becomes "01:05". A
                    // null or non-numeric value throws, the exception is logged and the label
                    // keeps its text.
                    String  mDuration = formatTime(Integer.parseInt(keyDuration));
                    durationText = mDuration;
                    // The label is updated through the handler because this thread must not touch
                    // views.
                    handler.sendEmptyMessage(HIDE_TIMEOUT);
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    try {
                        // Runs in finally, so the retriever is released on failure too.
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                        // Declared by release() since API 29.
                    }
                }
            }
        }).start();
    }
}
