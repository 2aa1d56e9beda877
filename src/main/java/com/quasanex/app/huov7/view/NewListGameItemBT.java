/*
 * Shows one game as a list row: icon, name, tags, an optional hot rank, and a status label with a
 * progress bar that follow the game's download task. setGameBean binds the data and registers the
 * row with TasksManager under the game id. Attaching to a window adds that registration again and
 * detaching removes it, while the BaseDownView callbacks rewrite the label and bar from
 * TasksManager's stored progress and status text. A tap on the status label goes to
 * DownloadHelper.handleDownClick. onResult, after an optional mobile-network confirmation, calls
 * startDownload, which either starts a given task or builds a new one and first asks the server
 * for its address.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class NewListGameItemBT extends BaseDownView {

    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.btn_gift)
    Button btnGift;

    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;

    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;

    @BindView(R.id.ll_time_line)
    LinearLayout leftTimeLine;
    @BindView(R.id.v_time_line)
    View bottomTimeLine;

    /**
     * Null until setGameBean runs. The click handler and the attach/detach hooks check for null,
     * but onStatusChanged, delete, onStart, onError2 and startDownload read it directly, so
     * setGameBean has to run before any of them.
     */
    private GameBean gameBean;

    public NewListGameItemBT(Context context) {
        super(context);
        initView();
    }

    public NewListGameItemBT(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewListGameItemBT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Forces full width and content height before inflating. Existing params are changed in place
     * rather than replaced, so whatever LayoutParams subclass the parent set is kept.
     */
    private void initView() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if(params == null) {
            // LayoutParams(int width, int height)
            //设置宽度为填充父布局，设置高度为自适应子布局
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Inflates into this view itself (attachToRoot true); ButterKnife.bind has to come after
        // it so the @BindView fields can find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.item_game_list_item_bt, this, true);
        ButterKnife.bind(this);
    }

    public void setLineVisible(boolean visible){
        if(visible){
            vLine.setVisibility(VISIBLE);
        }else{
            vLine.setVisibility(GONE);
        }
    }

    @Override
    public void onSpeedChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Progress is read from TasksManager by game id instead of being computed from soFarBytes
        // and totalBytes; a stored 42 shows "42%", and the bar gets the same 42.
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Status text is looked up with the bound game's id, while progress uses the model's id.
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void delete() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        // After a delete the bar is set to 100, as onStart and onPending also do.
        pbDown.setProgress(100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no game bound there is no id to register under; setGameBean adds the listener
        // itself when data arrives.
        if (gameBean == null) {
            return;
        }
        // Registers again after a detach, because onDetachedFromWindow removes the listener.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }


    //不同控件，不同的响应事件，都由这个方法统一处理
    @OnClick({R.id.game_list_item, R.id.tv_down_status, R.id.btn_gift, R.id.tv_size})
    public void onClick(View view) {
        // Each branch returns early when no game is bound, so taps before setGameBean do nothing.
        switch (view.getId()) {
            case R.id.game_list_item:               //跳转到游戏详情页
                if (gameBean == null) {
                    return;
                }
                GameDetailV2Activity.start(getContext(), gameBean.getGameid(),0);
                break;
            case R.id.tv_down_status:
                if (gameBean == null) {
                    return;
                }
                // DownloadHelper decides what the tap does, given the game id and this view as the
                // BaseDownView to report back to.
                DownloadHelper.handleDownClick(gameBean.getGameid(), this);
                break;
            case R.id.btn_gift:                     //跳转到礼包列表
                if (gameBean == null) {
                    return;
                }
                GiftListActivity.start(getContext(), gameBean.getGamename(), gameBean.getGameid(), 0,0,0,0);
                break;
            case R.id.tv_size:                      //跳转到游戏详情页
                if (gameBean == null) {
                    return;
                }
                // Both branches make the same call, so a GameGiftItem and a plain GameBean open
                // the same detail page with 0.
                if(gameBean instanceof GameGiftItem){
                    //礼包跳转游戏详情，固定传参数0
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(),0);
                }else{
                    //正常游戏列表 跳转游戏详情，固定传参数0
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(),0);
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean == null) {
            return;
        }
        // A detached row stops receiving download callbacks for its game.
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }

    public void setGameBean(GameBean gameBean) {
        tvSize.setTextColor(getResources().getColor(R.color.text_gray));
        tvSize.setText(gameBean.getSize());
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The field is assigned before the listener is added below, so callbacks for this game
        // find a bound gameBean.
        this.gameBean = gameBean;

        // The bar starts at 0 whatever the stored progress; later callbacks write the real value.
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(0);
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);

        tvGameName.setText(gameBean.getGamename());

        tvOneword.setText(gameBean.getOneword());


        //设置图标
        GlideDisplay.loadImageWithPlaceholder(ivGameImg,
                gameBean.getIcon(), R.mipmap.ic_launcher);

        // A label of one or more characters takes precedence; a null or empty label falls back to
        // getType. Both are shown with argument 1.
        if(gameBean.getLabel()!=null && gameBean.getLabel().length()>=1){
            //游戏自带标签
            gameTagView.setGameType(gameBean.getLabel(),1);
        }else{
            gameTagView.setGameType(gameBean.getType(),1);
        }

    }


    /**
     * A null colour leaves the current text colour unchanged, so only the text is replaced.
     */
    public void setGameStatusInfo(String gameStatusInfo, Integer gameStatusColor){
        tvOneword.setText(gameStatusInfo);
        if(gameStatusColor!=null){
            tvOneword.setTextColor(gameStatusColor);
        }
    }

    /**
     * 是否是热门的游戏
     * @param isHotRank
     * @param hotRank
     */
    public void setIsHotRank(boolean isHotRank, int hotRank){
        if(isHotRank){
            tvHotRank.setVisibility(VISIBLE);
            // Ranks up to 3 use image badges and clear the text; any value of 3 or below other
            // than 1 and 2, such as 0 or a negative, gets the third badge. Larger ranks show the
            // number on white, so 7 shows "7".
            if(hotRank<=3){
                if(hotRank==1){
                    tvHotRank.setBackgroundResource(R.mipmap.no1);
                }else if(hotRank==2){
                    tvHotRank.setBackgroundResource(R.mipmap.no2);
                }else {
                    tvHotRank.setBackgroundResource(R.mipmap.no3);
                }
                tvHotRank.setText("");
            }else{
                tvHotRank.setText(""+hotRank);
                tvHotRank.setBackgroundColor(Color.WHITE);
            }

        }else{
            tvHotRank.setVisibility(GONE);
        }
    }

    //下载完成
    @Override
    public void onPending(TasksManagerModel model) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // If the model's package is already installed, the label shows a fixed text instead of
        // TasksManager's status text. Either way the bar is filled and a hosting download manager
        // list is refreshed.
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null) {
            tvDownStatus.setText("\u6253\u5f00");
        } else {
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(model.getGameId()));
        }
        pbDown.setProgress(100);
        refreshDownloadList();
    }

    //初始状态
    @Override
    public void onStart() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(100);
    }

    //载中。。。
    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Same display as onSpeedChanged, plus a refresh of the download manager list when this
        // row lives there.
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        refreshDownloadList();
    }

    //下载失败
    @Override
    public void onError2(TasksManagerModel model, Throwable throwable) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    //开始下载
    public void startDownload(TasksManagerModel model, boolean show4gHint) {
        // A null model means no task exists yet: one is built from gameBean, and its address is
        // fetched from the server before anything starts. A model that is passed in goes straight
        // to DownloadHelper.
        if (model == null) {
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            // onlyWifi is the inverse of show4gHint: true stores 0 and false stores 1. Through
            // onResult, true only reaches here after the user confirms the dialog.
            model.setOnlyWifi(show4gHint ? 0 : 1);
            model.setGameType(gameBean.getType());
            model.setDiscount(gameBean.getDiscount());
            model.setGameSize(gameBean.getSize());
            requestDownloadUrl(model);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    private void refreshDownloadList() {
        Context context = getContext();
        // Only a DownloadManagerActivity context is refreshed; in any other host this does
        // nothing.
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshList();
        }
    }

    @Override
    public void onResult(final TasksManagerModel model, boolean show4gHint) {
        //开启新的下载任务，需要做是否打开4G网络连接判定
        if (show4gHint) {
            // With the hint on, nothing starts until the dialog answers. Confirming continues with
            // the same model and flag, the settings choice opens SettingActivity, and cancelling
            // starts nothing.
            Open4gDownHintDialog dialog = new Open4gDownHintDialog();
            dialog.show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onOpenSetting() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onConfirm() {
                    startDownload(model, show4gHint);
                }

                @Override
                public void cancel() {

                }
            }, 0);
        } else {
            startDownload(model, show4gHint);
        }
    }

    /**
     * Posts the game id as JSON to game/down; the callback gets the auth key from the same
     * HttpParamsBuild so it can decode the reply.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), params.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult data) {
                // Null data or an empty list shows a fixed toast. A single entry of type "1" with
                // a non-empty URL starts the download, a single entry of any other type opens its
                // URL in a web view, and two or more entries let the user pick one in a dialog.
                if (data != null) {
                    if (data.getList() == null || data.getList().size() == 0) {
                        AileApplication.showToast(NewListGameItemBT.this.getContext(),
                                "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                    } else if (data.getList().size() == 1) {
                        GameDownResult.GameDown gameDown = (GameDownResult.GameDown) data.getList().get(0);
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                model.setUrl(gameDown.getUrl());
                                // The server's download count is stored on the model as a string
                                // before the task starts.
                                model.setDownCount("" + data.getDowncnt());
                                DownloadHelper.startDownload(model);
                            } else {
                                AileApplication.showToast(NewListGameItemBT.this.getContext(),
                                        "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                            }
                        } else {
                            // This type is not downloaded here: its URL goes to WebViewActivity
                            // without being checked for emptiness.
                            WebViewActivity.start(NewListGameItemBT.this.getContext(),
                                    "\u6e38\u620f\u4e0b\u8f7d", gameDown.getUrl(), 0);
                        }
                    } else {
                        DownAddressSelectDialogUtil.showDownAddressSelect(
                                NewListGameItemBT.this.getContext(), data.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                                    @Override
                                    public void onSelect(String url) {
                                        model.setUrl(url);
                                        model.setDownCount("" + data.getDowncnt());
                                        DownloadHelper.startDownload(model);
                                    }
                                });
                    }
                } else {
                    AileApplication.showToast(NewListGameItemBT.this.getContext(),
                            "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                }
            }
        };
        callback.setShowTs(true);
        // A loading indicator is shown for the request, and the user cannot cancel it.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down"), params.getHttpParams(), callback);

    }

}
