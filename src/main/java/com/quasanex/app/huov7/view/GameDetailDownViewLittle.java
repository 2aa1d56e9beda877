/*
 * Shows a compact download bar for one game, with a progress bar, a status label and a share
 * button, and drives downloads and sharing from it. setGameBean stores the game, styles the bar
 * from TasksManager's stored progress and the fromPage theme, and registers this view as the
 * game's download listener. From then on the ApklDownloadListener callbacks repaint the label and
 * bar as the download moves. A tap on the bar goes to DownloadHelper, which answers through
 * onResult; that either asks about mobile-data download or fetches download addresses from the
 * game/down API before starting the task. Sharing needs shareData, fetched from share/detail, and
 * a finished share is reported to share/notify.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.CompensateActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.util.ApkTool;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.HashMap;
import java.util.List;

public class GameDetailDownViewLittle extends FrameLayout implements ApklDownloadListener {
    private static final String TAG = GameDetailDownViewLittle.class.getSimpleName();

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    private GameBean gameBean;

    /**
     * Theme index chosen by the host page. Values 0 to 3 pick the label colour and progress
     * drawable when nothing has been downloaded, and any other value leaves the current ones. It
     * is also passed to the mobile-data hint dialog.
     */
    private int fromPage = 0;

    /**
     * Share content from share/detail. It stays null until that request returns non-null data, and
     * share() reads it without a null check.
     */
    private ShareResultBean.DateBean shareData;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;

    public GameDetailDownViewLittle(Context context) {
        super(context);
        initView();
    }

    public GameDetailDownViewLittle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameDetailDownViewLittle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Width is forced to match the parent and height to wrap content. When the view is built
        // in code there are no layout params yet, so a new set is installed.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The layout is inflated into this view first because binding looks the bound views up by
        // id and fails if they are not there yet.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_bottom_game_down_little, this, true);
        ButterKnife.bind(this);
    }

    //拦截所有触摸事件，不向下传递
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Children such as the progress bar and the share text get touches first. Returning true
        // only swallows touches that land on the bar's empty area, so they do not fall through to
        // the parent.
        return true;
    }

    @OnClick({R.id.pb_down, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.pb_down:
                // A game with is_stopgame 2 opens the compensation page instead of downloading,
                // matching the "停服补偿" label that setGameBean sets. gameBean must already be set
                // before any tap.
                if(gameBean.getIs_stopgame()!=2) {
                    DownloadHelper.handleDownClick(gameBean.getGameid(), this);
                }else{
                    //跳转到停服补偿页面
                    CompensateActivity.start(getContext());
                }
                break;
            case R.id.tv_share:
                // shareData is only filled by getShareData, which runs only from here. So the
                // first tap starts the fetch and shows the failure toast, and a later tap shares
                // once the reply has arrived.
                if(shareData==null){
                    getShareData();
                    AileApplication.showToast(getContext(),"分享失败，请稍后再试");
                }else {
                    share();
                }
                break;
        }
    }

    /**
     * Builds the share event from shareData, using its URL for both the title link and the page
     * link and the launcher icon as the image, and opens sharing with the application context.
     * Only a completed share is reported back, through notifyShareOk; errors and cancels are
     * ignored.
     */
    private void share(){
        ShareDataEvent shareDataEvent = new ShareDataEvent();

        shareDataEvent.shareText = shareData.getSharetext();
        shareDataEvent.title = shareData.getTitle();

        shareDataEvent.titleUrl = shareData.getUrl();

        shareDataEvent.url = shareData.getUrl();
        shareDataEvent.imageResId = R.mipmap.ic_launcher;

        ShareUtil.setShareTitle("邀请好友");
        new ShareUtil().share(getContext().getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                notifyShareOk(shareData.getShareid());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });


    }

    /**
     * Re-registers for download updates when the view comes back on screen. Before setGameBean
     * there is no game id, so nothing is registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean == null) {
            return;
        }
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }

    /**
     * Unregisters on detach so TasksManager stops calling into a view that is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean == null) {
            return;
        }
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }

    /**
     * Stores the theme and, if a game with a package name is already set, restyles the bar. Called
     * before setGameBean it only stores the value, which setGameBean then reads. Unlike
     * setGameBean, it leaves the status text alone.
     */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
        if (gameBean == null) {
            return;
        }
        if (gameBean.getPackagename() == null) {
            return;
        }
        // Progress above 0 means a download exists, so the bar shows that progress with black text
        // and keeps its drawable. Otherwise the bar is reset to 0 and themed by fromPage; for
        // example, fromPage 2 gives yellow text and the yellow drawable.
        if (TasksManager.getInstance().getProgress(gameBean.getGameid()) > 0) {
            pbDown.setProgress(TasksManager.getInstance().getProgress(gameBean.getGameid()));
            tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        } else {
            pbDown.setProgress(0);
            if (fromPage == 0) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_txt));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg));
            } else if (fromPage == 1) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_red));
            } else if (fromPage == 2) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_yellow));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_yellow));
            } else if (fromPage == 3) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_green));
            }
        }
    }

    /**
     * Uses the same progress and theme logic as setFromPage, but takes the status text from
     * TasksManager only when progress is 0. Afterwards a stopped game (is_stopgame 2) gets the
     * "停服补偿" label whatever its download state. Finally the view registers as this game's download
     * listener.
     */
    public void setGameBean(GameBean gameBean) {

        this.gameBean = gameBean;
        if (TasksManager.getInstance().getProgress(gameBean.getGameid()) > 0) {
            pbDown.setProgress(TasksManager.getInstance().getProgress(gameBean.getGameid()));
            tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        } else {
            pbDown.setProgress(0);
            if (fromPage == 0) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_txt));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg));
            } else if (fromPage == 1) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_red));
            } else if (fromPage == 2) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_yellow));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_yellow));
            } else if (fromPage == 3) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                pbDown.setProgressDrawable(getResources().getDrawable(R.drawable.down_load_progress_bg_green));
            }
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        }

        if ("下载".equals(tvDownStatus.getText().toString().trim())) {
            if (!TextUtils.isEmpty(gameBean.getSize())) {
                tvDownStatus.setText("下载");
            }
        }

        if(gameBean.getIs_stopgame()==2){
            tvDownStatus.setText("停服补偿");
        }
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }

    /**
     * Shows the bar full with white text. If the package named by the model is already installed
     * the label becomes "打开"; otherwise it shows TasksManager's status text.
     */
    @Override
    public void onPending(TasksManagerModel model) {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(getResources().getColor(R.color.white));
        pbDown.setProgress(100);
        //已安装则显示打开
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null ) {
            tvDownStatus.setText("打开");
        } else {
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        }
    }

    @Override
    public void onStart() {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(getResources().getColor(R.color.white));
        pbDown.setProgress(100);
    }

    /**
     * Text and bar both come from TasksManager's percentage for the model's game: 42 gives "42%"
     * and a bar at 42. The soFar and total arguments are not used.
     */
    @Override
    public void onProgress(TasksManagerModel model, int soFar, int total) {
        tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * Speed changes only refresh the status text and bar; the speed value itself is not shown.
     */
    @Override
    public void onSpeedChanged(TasksManagerModel model, int speed, int total) {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * Every status change repaints the label and bar from TasksManager, with black text.
     */
    @Override
    public void onStatusChanged(TasksManagerModel model, int status, int total) {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * Failures repaint the label and bar from TasksManager without changing the text colour.
     */
    @Override
    public void onError2(TasksManagerModel model, Throwable throwable) {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * This is DownloadHelper's answer to a tap. When isAllow4GDown is true, the hint dialog must
     * be confirmed and then startDownloadTask runs; otherwise the same steps run at once. A null
     * model means no task exists yet, so one is built from gameBean and its URL is fetched; an
     * existing model is started directly.
     */
    @Override
    public void onResult(final TasksManagerModel model, final boolean isAllow4GDown) {
        if (isAllow4GDown) {
            //移动网络下载前先弹出提示
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onOpenSetting() {
                    SettingActivity.start(GameDetailDownViewLittle.this.getContext());
                }

                @Override
                public void onConfirm() {
                    startDownloadTask(model, isAllow4GDown);
                }

                @Override
                public void cancel() {

                }
            }, fromPage);
        } else {
            if (model == null) {
                TasksManagerModel tasksManagerModel = new TasksManagerModel();
                tasksManagerModel.setGameId(gameBean.getGameid());
                tasksManagerModel.setGameIcon(gameBean.getIcon());
                tasksManagerModel.setGameName(gameBean.getGamename());
                // This branch is only reached with isAllow4GDown false, so the new task is marked
                // Wi-Fi only (1).
                tasksManagerModel.setOnlyWifi(isAllow4GDown ? 0 : 1);
                tasksManagerModel.setGameType(gameBean.getType());
                tasksManagerModel.setDiscount(gameBean.getDiscount());
                tasksManagerModel.setGameSize(gameBean.getSize());
                requestDownloadUrl(tasksManagerModel);
            } else {
                DownloadHelper.startDownload(model);

            }
        }
    }

    /**
     * Runs the same steps as the non-dialog branch of onResult and is called once the mobile-data
     * dialog is confirmed. There isAllow4GDown is true, so a new task gets onlyWifi 0.
     */
    public void startDownloadTask(TasksManagerModel model, final boolean isAllow4GDown) {
        if (model == null) {
            TasksManagerModel tasksManagerModel = new TasksManagerModel();
            tasksManagerModel.setGameId(gameBean.getGameid());
            tasksManagerModel.setGameIcon(gameBean.getIcon());
            tasksManagerModel.setGameName(gameBean.getGamename());
            tasksManagerModel.setOnlyWifi(isAllow4GDown ? 0 : 1);
            tasksManagerModel.setGameType(gameBean.getType());
            tasksManagerModel.setDiscount(gameBean.getDiscount());
            tasksManagerModel.setGameSize(gameBean.getSize());
            requestDownloadUrl(tasksManagerModel);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    /**
     * Posts the game id as JSON to game/down with a loading indicator that cannot be cancelled,
     * then picks the address. Null data or an empty list shows a toast. A single entry of type "1"
     * with a URL starts the download with that URL and the download count. A single entry of
     * another type opens its URL in a web page. Two or more entries open a picker, and the chosen
     * URL starts the download.
     */
    private void requestDownloadUrl(final TasksManagerModel tasksManagerModel) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(tasksManagerModel.getGameId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult data) {
                if (data == null) {
                    AileApplication.showToast(GameDetailDownViewLittle.this.getContext(), "暂无下载地址");
                } else {
                    List<GameDownResult.GameDown> list = data.getList();
                    if (list == null || list.size() == 0) {
                        AileApplication.showToast(GameDetailDownViewLittle.this.getContext(), "暂无下载地址");
                    } else if (list.size() == 1) {
                        GameDownResult.GameDown gameDown = list.get(0);
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                tasksManagerModel.setUrl(gameDown.getUrl());
                                // The count is stored as text; downcnt 1200 becomes "1200".
                                tasksManagerModel.setDownCount( "" + data.getDowncnt());
                                DownloadHelper.startDownload(tasksManagerModel);
                            } else {
                                AileApplication.showToast(GameDetailDownViewLittle.this.getContext(), "暂无下载地址");
                            }
                        } else {
                            //非直接下载地址，打开网页
                            WebViewActivity.start(GameDetailDownViewLittle.this.getContext(), "游戏下载", gameDown.getUrl(), 0);
                        }
                    } else {
                        DownAddressSelectDialogUtil.showDownAddressSelect(GameDetailDownViewLittle.this.getContext(), list,
                                new DownAddressSelectDialogUtil.SelectAddressListener() {
                                    @Override
                                    public void onSelect(String url) {
                                        tasksManagerModel.setUrl(url);
                                        tasksManagerModel.setDownCount( "" + data.getDowncnt());
                                        DownloadHelper.startDownload(tasksManagerModel);
                                    }
                                });
                    }
                }

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down")
                , httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Requests share content with signed params. The gameid parameter is SdkConstant.HS_APPID
     * rather than the bound game's id. A null reply or null data leaves shareData unchanged, so
     * the next tap fetches again.
     */
    private void getShareData() {
        HttpParams httpParams = AppApi.createSignedParams("share/detail");
        httpParams.put("gameid", SdkConstant.HS_APPID);
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("share/detail")
                , new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        if(data==null||data.getData()==null){
                            return;
                        }
                        shareData = data.getData();
                    }
                });

    }


    /**
     * Reports a completed share by posting the share id as JSON to share/notify, with no toast and
     * no loading indicator. The reply is ignored.
     */
    private void notifyShareOk(String id) {
        NotifyShareOkRequestBean gameDownRequestBean = new NotifyShareOkRequestBean();
        gameDownRequestBean.setShareid(id);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));
        HttpCallbackDecode<ShareResultBean> callback = new HttpCallbackDecode<ShareResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(final ShareResultBean data) {
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("share/notify")
                , httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * After a task is deleted, the bar is shown full with white text and TasksManager's status
     * text.
     */
    @Override
    public void delete() {
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(getResources().getColor(R.color.white));
        pbDown.setProgress(100);
    }

}
