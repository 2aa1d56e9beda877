/*
 * Game list row that shows a game's name, icon, type tags, discount, size, hot rank and download
 * state, and plays a muted preview video with a countdown of the time left. setGameBean fills the
 * texts, registers this view with TasksManager as the download listener for the game id, starts
 * the video and rebuilds up to three type tags. The TasksManager callbacks (onStart, onProgress,
 * onPending and the others) restyle the status text and the progress bar. A click on the status
 * text goes to DownloadHelper.handleDownClick. onResult either asks about 4G downloads first or
 * starts at once; with no existing task, requestDownload fetches the addresses from "game/down"
 * before starting. A background thread posts message 1 every second so the handler can refresh the
 * remaining time, and message 3 on completion shows the first frame that another thread extracted.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.GameGiftItem;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.GiftListActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.util.ApkTool;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.HashMap;

/**
 * 新的游戏列表Item
 * 带下载功能
 */
public class NewListGameItemHome extends BaseDownView {
    /**
     * Kept so setGameBean can inflate the type tag views with the same context the row was built
     * with.
     */
    private Context context;
    private static final String TAG = NewListGameItemHome.class.getSimpleName();
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.v_time_line)
    View bottomTimeLine;
    @BindView(R.id.ll_time_line)
    LinearLayout leftTimeLine;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_source)
    TextView tvSource;
    /**
     * Shown over the video once playback completes, holding firstFrame.
     */
    @BindView(R.id.iv_first_frame)
    ImageView iv_first_frame;
    @BindView(R.id.iv_video_shengyu_anim)
    ImageView iv_video_shengyu_anim;

    @BindView(R.id.tv_shengyushijian)
    TextView tv_shengyushijian;

    /**
     * Captured in onPrepared and used by the completion listener; it is null until the video is
     * prepared.
     */
    MediaPlayer mediaPlayer;


    private GameBean gameBean;

    @BindView(R.id.myvideoview)
    VideoView myvideoview;
    /**
     * Written by the thread started in setFirstFrameDrawable and read by the handler on message 3;
     * it stays null when extraction fails, and then the image is hidden.
     */
    Bitmap firstFrame;//视频第一帧
    /**
     * While this equals 2 the per-second refresh returns without updating the remaining-time text.
     */
    int playState = 1;

    public NewListGameItemHome(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewListGameItemHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewListGameItemHome(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Layout params are fixed before inflation so the row fills its parent's width and wraps its
     * height. Inflating with attachToRoot true adds the layout's children to this view, and
     * ButterKnife.bind must come after that because it looks the ids up among those children.
     */
    private void initView() {
        //宽度填满父布局，高度依自身内容而定
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.item_game_list_home_image, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Taken from the drawable of iv_video_shengyu_anim in startVideoPlayback; it is stopped on
     * completion only when a first frame was obtained.
     */
    AnimationDrawable shengyuAnimation;

    private void startVideoPlayback() {
        // The cast requires the ImageView's drawable to be an AnimationDrawable, or a
        // ClassCastException is thrown here.
        shengyuAnimation = (AnimationDrawable) iv_video_shengyu_anim.getDrawable();
        shengyuAnimation.start();
        myvideoview.setVideoPath("https://media.example/b92623bb289bcfa548d09a2695720550.mp4");
        myvideoview.requestFocus();
        myvideoview.start();
        // First-frame extraction runs on its own thread, in parallel with playback, so the frame
        // is usually ready by the time the video completes.
        setFirstFrameDrawable("https://media.example/b92623bb289bcfa548d09a2695720550.mp4");


        myvideoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                // Volume 0 on both channels keeps the preview silent.
                mp.setVolume(0f, 0f);
            }
        });
        myvideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成
                mediaPlayer.setLooping(false);
                // The UI change is handed to the handler rather than made here, and case 3 there
                // decides between the frame image and hiding it.
                handler.sendEmptyMessage(3);


            }
        });

        // 每秒通知一次刷新剩余时间
        new Thread() {
            @Override
            public void run() {

                // Sleeps 1000 ms and then posts message 1; any exception is swallowed, so the loop
                // simply continues with the next second.
                while (true) {
                    try {
                        Thread.sleep(1000);
                        // 发送消息
                        handler.sendEmptyMessage(1);
                    } catch (Exception e) {
                    }
                }
            }

        }.start();

    }

    /**
     * Pads to two digits: 5 gives "05", while 12 stays "12".
     */
    public String padTimeUnit(int unit) {
        if (unit > 9) {
            return unit + "";
        } else {
            return "0" + unit;
        }
    }

    /**
     * Converts milliseconds to "mm:ss", or to "hh:mm:ss" from one hour up. For example, 125000
     * gives second 125, minute 2 and hour 0, so the result is "02:05"; 3725000 gives "01:02:05";
     * 45000 gives "00:45"; anything under 1000 gives "00:00".
     */
    public String formatTime(int time) {
        int hour, minute, second;
        second = time / 1000;
        minute = second / 60;
        hour = minute / 60;
        if (hour <= 0) {
            if (minute > 0) {
                return padTimeUnit(minute) + ":" + padTimeUnit(second % 60);
            } else {
                if (second > 0) {
                    return "00:" + padTimeUnit(second % 60);
                } else {
                    return "00:00";
                }
            }
        } else {
            return padTimeUnit(hour) + ":" + padTimeUnit(minute % 60) + ":" + padTimeUnit(second % 60);
        }
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the view; both the timer thread and the completion listener post to it so
     * that view updates happen there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int cp;
            String timeformat;
            switch (msg.what) {
                case 1:
                    if (playState == 2) {
                        return;
                    }

                    cp = myvideoview.getCurrentPosition();//目前播放到多少 毫秒
                    int duration = myvideoview.getDuration();//获取总时间
                    timeformat = formatTime(cp);//已播放 多少:多少
                    String sytime = formatTime(duration);//总时长 多少:多少
                    // Remaining time is the duration minus the position: duration 60000 and
                    // position 15000 leave 45000, which shows as "00:45".
                    int sy = duration - cp;
                    String syt = formatTime(sy);
                    tv_shengyushijian.setText(syt);
                    break;
                case 3:
                    // The frame is shown and the speaker animation stopped only when extraction
                    // succeeded; otherwise the image is hidden and the animation keeps running.
                    if (firstFrame != null) {
                        iv_first_frame.setVisibility(VISIBLE);
                        iv_first_frame.setImageBitmap(firstFrame);
                        shengyuAnimation.stop();
                    } else {
                        iv_first_frame.setVisibility(GONE);
                    }
            }

        }
    };


    /**
     * Only a DownloadManagerActivity host is refreshed; in any other context this does nothing.
     */
    private void notifyDownloadManager() {
        Context context = getContext();
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshList();
        }
    }


    /**
     * @param isShow 分割线是否显示
     */
    public void setLineVisible(boolean isShow) {
        if (isShow) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    /**
     * Gives the idle look: 12sp white status text and a full bar. gameBean must already be set,
     * since its id is read here.
     */
    @Override
    public void onStart() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    /**
     * Uses the same idle styling as onStart, so a deleted task shows the status text that
     * TasksManager returns for the game.
     */
    @Override
    public void delete() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    /**
     * Registration here pairs with the removal in onDetachedFromWindow, so a recycled row that is
     * attached again gets its download callbacks back; before setGameBean there is no id, so
     * nothing is registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 关联
        if (gameBean == null) {
            return;
        }
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }


    @OnClick({R.id.game_list_item, R.id.tv_down_status, R.id.btn_gift, R.id.tv_size})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift:
                if (gameBean == null) {
                    return;
                }
                GiftListActivity.start(getContext(), gameBean.getGamename(), gameBean.getGameid(), 0, 0, 0, 0);
                break;
            case R.id.tv_down_status:
                // The text turns black even when no game is bound yet.
                tvDownStatus.setTextColor(Color.BLACK);
                if (gameBean == null) {
                    return;
                }
                // Passes this view in so the download flow can report back through its callbacks,
                // such as onResult.
                DownloadHelper.handleDownClick(gameBean.getGameid(), this);
                break;
            case R.id.game_list_item:
                if (gameBean == null) {
                    return;
                }
                GameDetailV2Activity.start(getContext(), gameBean.getGameid(), 0);
                break;
            case R.id.tv_size:
                if (gameBean == null) {
                    return;
                }
                if (gameBean instanceof GameGiftItem) {
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(), 0);
                } else {
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(), 0);
                }
                break;
        }
    }


    /**
     * Unregistering on detach stops TasksManager from holding and updating a view that is no
     * longer on screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 注销
        if (gameBean == null) {
            return;
        }
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }


    /**
     * 设置游戏信息
     */
    public void setGameBean(GameBean gameBean) {
        tvSize.setTextColor(getResources().getColor(R.color.text_gray));
        // The size is followed by a " · " separator in the smaller gray style set around it.
        tvSize.setText(gameBean.getSize() + " · ");
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);


        this.gameBean = gameBean;
        //设置游戏下载状态
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        //设置游戏内容
        tvGameName.setText(gameBean.getGamename());
        tvOneword.setText(gameBean.getOneword());
        //设置游戏图标
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);

        // Starts the video preview and its countdown thread on every bind.
        startVideoPlayback();

        // Shown only when the discount is longer than one character: "9.5" becomes "9.5折起", while
        // "9" and the empty string hide the label.
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 1) {
            tvRate.setVisibility(VISIBLE);
            tvRate.setText(gameBean.getDiscount() + "折起");
        } else {
            tvRate.setVisibility(GONE);
        }
        if (gameBean.getType() != null) {
            // Types are comma-separated, and at most the first three become tags: "A,B,C,D" yields
            // the tags A, B and C. When type is null, the tags already in ll_type are left as they
            // are.
            String[] str_all = gameBean.getType().split(",");
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 15, 0);

            //移除全部类型
            ll_type.removeAllViews();
            //最多展示3个标签
            int ss = 3;
            if (str_all.length <= 3) {
                ss = str_all.length;
            }
            for (int i = 0; i < ss; i++) {
                View view = View.inflate(context, R.layout.layout_type_txt, null);
                TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
                LinearLayout ll_type_parent = (LinearLayout) view.findViewById(R.id.ll_type_parent);
                // Tags after the first get 20px of left padding to separate them.
                if (i != 0) {
                    ll_type_parent.setPadding(20, 0, 0, 0);
                }
                tv_type.setText(str_all[i]);
                ll_type.addView(view);
            }
        }
    }

    /**
     * 设置游戏状态信息
     *
     * @param str
     * @param color
     */
    public void setGameStatusInfo(String str, Integer color) {
        tvOneword.setText(str);
        // A null color leaves the current text color unchanged.
        if (color != null) {
            tvOneword.setTextColor(color);
        }
    }

    /**
     * 设置游戏是否为热门游戏
     *
     * @param isHot
     * @param rank
     */
    public void setIsHotRank(boolean isHot, int rank) {
        // Ranks 1 to 3 get white text on the no1, no2 or no3 backgrounds; ranks 4 to 10 get gray
        // text on no4; above 10 the label is hidden. Rank 0 or below falls into the first branch
        // and gets no3.
        if (isHot) {
            tvHotRank.setVisibility(VISIBLE);
            if (rank <= 3) {
                tvHotRank.setText(rank + "");
                tvHotRank.setTextColor(Color.WHITE);
                if (rank == 1) {
                    tvHotRank.setBackgroundResource(R.mipmap.no1);
                } else if (rank == 2) {
                    tvHotRank.setBackgroundResource(R.mipmap.no2);
                } else {
                    tvHotRank.setBackgroundResource(R.mipmap.no3);
                }
            } else if (rank <= 10) {
                tvHotRank.setText(rank + "");
                tvHotRank.setTextColor(Color.GRAY);
                tvHotRank.setBackgroundResource(R.mipmap.no4);
            } else {
                tvHotRank.setVisibility(GONE);
            }
        } else {
            tvHotRank.setVisibility(GONE);
        }

    }


    /**
     * Besides updating the status and the bar, this refreshes the list when the host is a
     * DownloadManagerActivity.
     */
    @Override
    public void onSpeedChanged(TasksManagerModel model, int sofarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        notifyDownloadManager();
    }

    @Override
    public void onProgress(TasksManagerModel model, int sofarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Shows the TasksManager progress as a percentage, for example 42 becomes "42%".
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        tvDownStatus.setTextColor(Color.BLACK);
    }

    @Override
    public void onPending(TasksManagerModel model) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 已安装的显示打开
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null) {
            tvDownStatus.setText("打开");
        } else {
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(model.getGameId()));
        }
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
        notifyDownloadManager();
    }

    /**
     * With no existing task, a new model is built from gameBean, with onlyWifi set to 0 when 4G is
     * allowed and 1 otherwise, and the download addresses are requested first; an existing model
     * is restarted directly.
     */
    public void startDown(TasksManagerModel model, boolean is4g) {
        if (model == null) {
            TasksManagerModel tasksManagerModel = new TasksManagerModel();
            tasksManagerModel.setGameId(gameBean.getGameid());
            tasksManagerModel.setGameIcon(gameBean.getIcon());
            tasksManagerModel.setGameName(gameBean.getGamename());
            tasksManagerModel.setOnlyWifi(is4g ? 0 : 1);
            tasksManagerModel.setGameType(gameBean.getType());
            tasksManagerModel.setDiscount(gameBean.getDiscount());
            tasksManagerModel.setGameSize(gameBean.getSize());
            requestDownload(tasksManagerModel);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    @Override
    public void onResult(TasksManagerModel model, boolean is4g) {
        tvDownStatus.setTextColor(Color.BLACK);
        if (is4g) {
            //弹出是否开启4g下载框
            Open4gDownHintDialog confirmDialog = new Open4gDownHintDialog();
            confirmDialog.show(getContext(), new Open4gDownHintDialog
                    .ConfirmDialogListener() {
                @Override
                public void onOpenSetting() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onConfirm() {
                    NewListGameItemHome.this.startDown(model, is4g);
                }

                @Override
                public void cancel() {
                }
            }, 0);
        } else {
            if (model == null) {
                TasksManagerModel tasksManagerModel = new TasksManagerModel();
                tasksManagerModel.setGameId(gameBean.getGameid());
                tasksManagerModel.setGameIcon(gameBean.getIcon());
                tasksManagerModel.setGameName(gameBean.getGamename());
                tasksManagerModel.setOnlyWifi(is4g ? 0 : 1);
                tasksManagerModel.setGameType(gameBean.getType());
                tasksManagerModel.setDiscount(gameBean.getDiscount());
                tasksManagerModel.setGameSize(gameBean.getSize());
                requestDownload(tasksManagerModel);
            } else {
                DownloadHelper.startDownload(model);
            }
        }
    }

    /**
     * Same styling as onError2: 12sp black status text with the bar at the current progress.
     */
    @Override
    public void onStatusChanged(TasksManagerModel model, int sofarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onError2(TasksManagerModel model, Throwable e) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * Posts the game id as JSON to "game/down", and the callback decodes the reply with the
     * authkey from the same params builder. Exactly one address of type "1" with a non-empty url
     * fills in the model and starts the download; one address of any other type opens that url in
     * a web page; several addresses open a picker whose choice starts the download; a null result
     * or an empty list shows "暂无下载地址" (no download address).
     */
    private void requestDownload(final TasksManagerModel model) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(model.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(
                GsonUtil.getGson().toJson(gameDownRequestBean));

        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>
                (getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {
                if (data != null) {
                    if (data.getList() != null && data.getList().size() != 0) {
                        if (data.getList().size() == 1) {
                            // 游戏详情下载地址数唯一
                            GameDownResult.GameDown gameDown = data.getList().get(0);
                            if ("1".equals(gameDown.getType())) { // 内部链接 apk下载
                                if (TextUtils.isEmpty(gameDown.getUrl())) {
                                    AileApplication.showToast(NewListGameItemHome.this.getContext(), "暂无下载地址");
                                } else {
                                    model.setUrl(gameDown.getUrl());
                                    // The download count from the response is stored on the model
                                    // as text.
                                    model.setDownCount(data.getDowncnt() + "");
                                    DownloadHelper.startDownload(model);
                                }
                            } else { // 外部链接用网页打开
                                WebViewActivity.start(NewListGameItemHome.this.getContext(), "游戏下载", gameDown
                                        .getUrl(), 0);
                            }
                        } else if (data.getList().size() > 1) {
                            // 游戏详情下载地址数多于1
                            DownAddressSelectDialogUtil.showDownAddressSelect(NewListGameItemHome.this.getContext(), data.getList(),
                                    new DownAddressSelectDialogUtil.SelectAddressListener() {
                                        @Override
                                        public void onSelect(String url) {
                                            model.setUrl(url);
                                            model.setDownCount(data.getDowncnt() + "");
                                            DownloadHelper.startDownload(model);
                                        }
                                    });
                        }
                    } else {
                        AileApplication.showToast(NewListGameItemHome.this.getContext(), "暂无下载地址");
                    }
                } else {
                    AileApplication.showToast(NewListGameItemHome.this.getContext(), "暂无下载地址");
                }
            }
        };

        // The loading indicator cannot be dismissed while the request runs.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrl("game/down"), httpParamsBuild
                .getHttpParams(), callback);
    }


    /**
     * Runs on a new thread because reading a remote source through MediaMetadataRetriever blocks.
     * getFrameAtTime with no arguments returns a frame near the start of the video. A
     * RuntimeException is logged and leaves firstFrame unchanged, which the completion handler
     * then treats as no frame.
     */
    private void setFirstFrameDrawable(String url) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //创建MediaMetadataRetriever对象
                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                //使用MediaMetadataRetriever.setDataSource设置视频路径
                String video_url = url;
                Log.d(TAG, "video_url = " + video_url);

                String loadUrl = video_url;
                Log.d(TAG, "loadUrl = " + loadUrl);

                try {
                    // The empty header map is passed because the overload taking a URL string also
                    // takes request headers.
                    mRetriever.setDataSource(loadUrl, new HashMap());

                    //获得视频第一帧
                    firstFrame = mRetriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    Log.e(TAG, "cannot read first frame", e);
                }

            }
        });
        thread.start();
    }
}
