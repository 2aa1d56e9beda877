/*
 * Bottom bar for a game detail screen: a progress bar that doubles as the download/update button,
 * a status label on top of it, and a share button. Every download state label of "下载" (download)
 * is shown as "更新" (update). setGameBean stores the game, sets the label and theme colours, and
 * registers this view with the TasksManager singleton by game id. The attach and detach hooks add
 * and remove that registration again. A tap on the bar passes this view as the listener to
 * DownloadHelper.handleDownClick, and onResult then either resumes an existing task or fetches an
 * address from game/down. Sharing needs shareData from share/detail, and a completed share is
 * reported to share/notify.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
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
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.HashMap;

/**
 * 游戏下载/更新
 */

public class GameDetailDownGengxinView extends FrameLayout implements ApklDownloadListener {
    private static final String TAG = GameDetailDownGengxinView.class.getSimpleName();

    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * The game this bar controls. Most methods and callbacks read its game id without a null
     * check, so setGameBean must run before clicks or listener callbacks arrive.
     */
    private GameBean  gameBean;
    /**
     * Colour theme index: 0 is the default theme, 1 red, 2 yellow and 3 green. Any other value
     * leaves the current colours unchanged.
     */
    private int fromPage = 0;
    /**
     * Stays null until a share/detail request succeeds, and share() dereferences it, so callers
     * check it first.
     */
    private ShareResultBean.DateBean shareData;

    public GameDetailDownGengxinView(Context context) {
        super(context);

        init();
    }

    public GameDetailDownGengxinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public GameDetailDownGengxinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Called from every constructor. It forces match-parent width and wrap-content height,
     * inflates the bar layout into this frame and binds the fields, so pbDown, tvDownStatus and
     * tvShare are set once construction ends.
     */
    private void init() {
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // attachToRoot is true, so the inflated children become children of this FrameLayout. The
        // bind call must come after it because the binding looks the ids up in this view's own
        // hierarchy.
        LayoutInflater.from(getContext()).inflate(R.layout.detail_bottom_game_gengxin_down, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Builds the share event from shareData, using the same URL for both url and titleUrl and the
     * launcher icon as the image. Only a completed share triggers further work.
     */
    private void share() {
        ShareDataEvent event = new ShareDataEvent();
        event.shareText = shareData.getSharetext();
        event.title = shareData.getTitle();
        event.url = shareData.getUrl();
        event.titleUrl = shareData.getUrl();
        event.imageResId = R.mipmap.ic_launcher;

        ShareUtil.setShareTitle("邀请好友");
        new ShareUtil().share(getContext().getApplicationContext(), event, new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                String tag = TAG;
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                String tag = TAG;
                String toastMsg = "分享成功！：" + arg2;
                // Only a completed share reports the share id to the server. Errors and cancels do
                // nothing further.
                notifyShareOk(shareData.getShareid());
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                // 取消分享
                String tag = TAG;
            }
        });
    }

    /**
     * 获取分享数据
     */
    private void getShareData() {
        // The request is signed for share/detail, and the game id sent is the SDK constant
        // HS_APPID, not gameBean's id.
        HttpParams params = AppApi.createSignedParams("share/detail");
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        String url = AppApi.getApiUrlV7("share/detail");

        request.doRequest(url, new HttpJsonCallBackDialog<ShareResultBean>() {

            @Override
            public void onDataSuccess(ShareResultBean data) {
                // Only a non-null payload replaces shareData. A failed or empty reply leaves it
                // null, so the next tap on share fetches again.
                if (data != null && data.getData() != null) {
                    shareData = data.getData();
                }
            }
        });
    }

    @Override
    public void delete() {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (downStatus.equals("下载")) {
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        tvDownStatus.setTextColor(getResources().getColor(R.color.white));
        pbDown.setProgress(100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before setGameBean there is no game id to register under; setGameBean registers the view
        // itself in that case.
        if (gameBean == null) {
            return;
        }
        // Re-registers after a detach and reattach, because onDetachedFromWindow removes the
        // listener.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }

    @OnClick({R.id.pb_down, R.id.tv_share})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pb_down:
                    //处于停服状态，则跳转到补偿详情界面
                    if (gameBean.getIs_stopgame() == 2) {
                        CompensateActivity.start(getContext());
                    } else {
                        //下载
                        DownloadHelper.handleDownClick(gameBean.getGameid(), this);
                    }
                    break;
                case R.id.tv_share:
                    // The first tap only starts the asynchronous fetch and shows the "share
                    // failed, try later" toast. Sharing works on a later tap once the reply has
                    // filled shareData.
                    if (shareData == null) {
                        getShareData();
                        AileApplication.showToast(getContext(), "分享失败，请稍后再试");
                    } else {
                        share();
                    }
                    break;
            }
        }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (gameBean == null) {
            return ;
        }
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }

    /**
     * Consumes every touch that reaches this frame, so touches on empty parts of the bar do not
     * fall through to views behind it. Children with click listeners still handle their own taps
     * first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Stores the theme, and restyles only when a game with a package name is already set;
     * otherwise setGameBean applies the theme later. When a task has progress, e.g. 35, the bar
     * shows 35 with black text and the theme is skipped. At 0 the bar is emptied and the theme
     * colours are applied.
     */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
        if (gameBean != null && gameBean.getPackagename() != null) {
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
    }

    /**
     * Chooses the label in steps. The TasksManager text comes first, and "下载" or "打开" (open) both
     * become "更新". Then a stopped game (is_stopgame 2) overrides everything with "停服补偿". For
     * example, an installed game reporting "打开" shows "更新", unless it is stopped. After that the
     * fromPage theme is applied, the bar is zeroed and the view is registered for download
     * callbacks.
     */
    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")||downStatus.equals("打开")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        if ("下载".equals(tvDownStatus.getText().toString().trim()) && !TextUtils.isEmpty(gameBean.getSize())) {
            tvDownStatus.setText("更新");
        }

        //处于停服状态
        if (gameBean.getIs_stopgame() == 2) {
            tvDownStatus.setText("停服补偿");
        }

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
        // The bar starts empty here whatever the stored task progress is; the next progress or
        // status callback sets the real value.
        pbDown.setProgress(0);
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }

    @Override
    public void onSpeedChanged(TasksManagerModel model, int speed, int total) {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onStart() {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    @Override
    public void onError2(TasksManagerModel model, Throwable e) {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int progress, int total) {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setTextColor(getResources().getColor(R.color.black));
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onPending(TasksManagerModel model) {
        String downStatus = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if(downStatus.equals("下载")){
            downStatus = "更新";
        }
        tvDownStatus.setText(downStatus);
        tvDownStatus.setTextColor(getResources().getColor(R.color.white));
        pbDown.setProgress(100);
    }

    @Override
    public void onResult(final TasksManagerModel model, final boolean open4gdown) {
        if (open4gdown) {//4G网络
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onOpenSetting() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onConfirm() {
                    download(model, open4gdown);
                }

                @Override
                public void cancel() {

                }
            }, fromPage);
        } else {
            download(model, open4gdown);
        }
    }

    /**
     * A null model means there is no task yet. A new TasksManagerModel is filled from gameBean,
     * with onlyWifi 0 when mobile data was allowed and 1 otherwise, and it still needs an address
     * from the server. A non-null model already has one and is restarted directly.
     */
    public void download(TasksManagerModel model, boolean open4gdown) {
        if (model == null) {
            TasksManagerModel gameDown = new TasksManagerModel();
            gameDown.setGameId(gameBean.getGameid());
            gameDown.setGameIcon(gameBean.getIcon());
            gameDown.setGameName(gameBean.getGamename());
            gameDown.setOnlyWifi(open4gdown ? 0 : 1);
            gameDown.setGameType(gameBean.getType());
            gameDown.setDiscount(gameBean.getDiscount());
            gameDown.setGameSize(gameBean.getSize());
            requestDownloadUrl(gameDown);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    /**
     * Posts the game id as JSON to game/down; the callback is built with the request's authkey.
     * The reply is handled by case: a null reply or empty list shows "no download address". A
     * single entry of type "1" with a non-empty URL starts the download, and with an empty URL
     * shows the same toast. A single entry of any other type opens its URL in the in-app web view.
     * Two or more entries open a selection dialog, and the chosen URL starts the download.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean downRequestBean = new GameDownRequestBean();
        downRequestBean.setGameid(model.getGameId());
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(downRequestBean));
        HttpCallbackDecode<GameDownResult> httpCallback = new HttpCallbackDecode<GameDownResult>(getContext(), paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(final GameDownResult gameDownResult) {
                if (gameDownResult == null) {
                    AileApplication.showToast(GameDetailDownGengxinView.this.getContext(), "暂无下载地址");
                    return;
                }

                if (gameDownResult.getList() == null || gameDownResult.getList().size() == 0) {
                    AileApplication.showToast(GameDetailDownGengxinView.this.getContext(), "暂无下载地址");
                    return;
                }

                if (gameDownResult.getList().size() == 1) {
                    GameDownResult.GameDown gameDown = gameDownResult.getList().get(0);
                    if ("1".equals(gameDown.getType())) {
                        if (!TextUtils.isEmpty(gameDown.getUrl())) {
                            model.setUrl(gameDown.getUrl());
                            model.setUrl(gameDown.getUrl());
                            // The server's download count is turned into a string by concatenation
                            // before it is stored on the task.
                            model.setDownCount(gameDownResult.getDowncnt() + "");

                            DownloadHelper.startDownload(model);
                        } else {
                            AileApplication.showToast(GameDetailDownGengxinView.this.getContext(), "暂无下载地址");
                        }
                    } else {
                        WebViewActivity.start(GameDetailDownGengxinView.this.getContext(), "游戏下载", gameDown.getUrl(), 0);
                    }
                } else {
                    DownAddressSelectDialogUtil.showDownAddressSelect(GameDetailDownGengxinView.this.getContext(), gameDownResult.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                        @Override
                        public void onSelect(String url) {
                            model.setUrl(url);
                            model.setDownCount(gameDownResult.getDowncnt() + "");

                            DownloadHelper.startDownload(model);
                        }
                    });
                }
            }
        };
        httpCallback.setShowTs(true);

        httpCallback.setLoadingCancel(false);
        // A loading indicator is shown while the address request runs.
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down"), paramsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Posts the share id as JSON to share/notify with the loading indicator and the other
     * indicators switched off, and the decoded response is not used, so this report shows nothing
     * to the user.
     */
    private void notifyShareOk(String shareid) {
        NotifyShareOkRequestBean downRequestBean = new NotifyShareOkRequestBean();
        downRequestBean.setShareid(shareid);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(downRequestBean));
        HttpCallbackDecode<ShareResultBean> httpCallback = new HttpCallbackDecode<ShareResultBean>(getContext(), paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareResultBean os) {

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);

        RxVolley.post(AppApi.getApiUrlV7("share/notify"), paramsBuild.getHttpParams(), httpCallback);
    }
}
