/*
 * Shows a game as a compact tile with an icon, a name, a discount line and one label that acts as
 * both the download control and the status display. setGameBean fills the views and sets the label
 * from TasksManager. Attaching to a window registers the tile as the game's download listener and
 * detaching removes it. The BaseDownView callbacks rewrite the label with a percentage or status
 * text. A download goes from onResult through an optional mobile-network dialog to startDownload,
 * which either hands an existing task to DownloadHelper or first requests the address from the
 * server.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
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

public class NewRmdGameItem extends BaseDownView {

    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    @BindView(R.id.tv_book)
    TextView tvBook;

    /**
     * Null until setGameBean runs; onStatusChanged, delete, onStart, onError2 and startDownload
     * read it without a check, so binding has to come first.
     */
    private GameBean gameBean;

    public NewRmdGameItem(Context context) {
        super(context);
        initView();
    }

    public NewRmdGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewRmdGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both dimensions wrap content. Existing params are changed in place before the layout is
     * inflated into this view and ButterKnife binds the fields.
     */
    private void initView() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if(params == null) {
            // LayoutParams(int width, int height)
            //设置宽度和高度均为自适应子布局
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.item_main_new_game_book, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onSpeedChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // The percentage comes from TasksManager by game id, so a stored 65 shows "65%"; the byte
        // counts passed in are not used.
        tvBook.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvBook.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
    }

    @Override
    public void delete() {
        tvBook.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean == null) {
            return;
        }
        // This is the only place the listener is added, since setGameBean does not register. A
        // tile bound while already attached gets no callbacks until it is attached again.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }


    //不同控件，不同的响应事件，都由这个方法统一处理
    @OnClick({R.id.ll_item, R.id.tv_book})
    public void onClick(View view) {
        // Both targets ignore taps until a game is bound. The whole tile opens the detail page
        // with 0, and the label hands the tap to DownloadHelper with this view as the callback
        // target.
        switch (view.getId()) {
            case R.id.ll_item:               //跳转到游戏详情页
                if (gameBean == null) {
                    return;
                }
                GameDetailV2Activity.start(getContext(), gameBean.getGameid(),0);
                break;
            case R.id.tv_book:
                if (gameBean == null) {
                    return;
                }
                DownloadHelper.handleDownClick(gameBean.getGameid(), this);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean == null) {
            return;
        }
        // A detached tile stops receiving updates for its game.
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        GlideDisplay.loadImageWithPlaceholder(ivGameImg,
                gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        // A fixed suffix is appended to the discount value, and the label starts with
        // TasksManager's status text for the game.
        tvGameDate.setText(gameBean.getDiscount() + "\u6298");
        tvBook.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
    }

    private void refreshDownloadList() {
        Context context = getContext();
        // Refreshes only inside DownloadManagerActivity; in any other host this does nothing.
        if (context instanceof DownloadManagerActivity) {
            ((DownloadManagerActivity) context).refreshList();
        }
    }

    //下载完成
    @Override
    public void onPending(TasksManagerModel model) {
        // An installed package shows a fixed text, otherwise the status text is shown. The label
        // colour is then set to white, and no other method here sets it back.
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null) {
            tvBook.setText("\u6253\u5f00");
        } else {
            tvBook.setText(TasksManager.getInstance().getDownStatusText(model.getGameId()));
        }
        tvBook.setTextColor(Color.WHITE);
        refreshDownloadList();
    }

    //初始状态
    @Override
    public void onStart() {
        tvBook.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
    }

    //载中。。。
    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Same display as onSpeedChanged, plus a list refresh when the tile is hosted in the
        // download manager.
        tvBook.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        refreshDownloadList();
    }

    //下载失败
    @Override
    public void onError2(TasksManagerModel model, Throwable throwable) {
        tvBook.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
    }

    //开始下载
    public void startDownload(TasksManagerModel model, boolean show4gHint) {
        // A null model builds a new task from gameBean and fetches its address first; a model that
        // is passed in starts directly.
        if (model == null) {
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            // show4gHint true stores onlyWifi 0 and false stores 1; onResult passes true only
            // after the dialog is confirmed.
            model.setOnlyWifi(show4gHint ? 0 : 1);
            model.setGameType(gameBean.getType());
            model.setDiscount(gameBean.getDiscount());
            model.setGameSize(gameBean.getSize());
            requestDownloadUrl(model);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    @Override
    public void onResult(final TasksManagerModel model, boolean show4gHint) {
        //开启新的下载任务，需要做是否打开4G网络连接判定
        if (show4gHint) {
            // The dialog holds the download back: confirming continues with the same model and
            // flag, the settings choice opens SettingActivity, and cancelling starts nothing.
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
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        // The request body is the game id as JSON; the callback gets the auth key from the same
        // HttpParamsBuild to decode the reply.
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), params.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult data) {
                // Null data or an empty list toasts a fixed message. One type "1" entry with a URL
                // starts the download, one entry of another type opens a web view, and several
                // entries open an address picker.
                if (data != null) {
                    if (data.getList() == null || data.getList().size() == 0) {
                        AileApplication.showToast(NewRmdGameItem.this.getContext(),
                                "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                    } else if (data.getList().size() == 1) {
                        GameDownResult.GameDown gameDown = (GameDownResult.GameDown) data.getList().get(0);
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                model.setUrl(gameDown.getUrl());
                                model.setDownCount("" + data.getDowncnt());
                                DownloadHelper.startDownload(model);
                            } else {
                                AileApplication.showToast(NewRmdGameItem.this.getContext(),
                                        "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                            }
                        } else {
                            // Entries of a type other than "1" are not downloaded; their URL is
                            // opened in WebViewActivity as it is.
                            WebViewActivity.start(NewRmdGameItem.this.getContext(),
                                    "\u6e38\u620f\u4e0b\u8f7d", gameDown.getUrl(), 0);
                        }
                    } else {
                        DownAddressSelectDialogUtil.showDownAddressSelect(
                                NewRmdGameItem.this.getContext(), data.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                                    @Override
                                    public void onSelect(String url) {
                                        model.setUrl(url);
                                        model.setDownCount("" + data.getDowncnt());
                                        DownloadHelper.startDownload(model);
                                    }
                                });
                    }
                } else {
                    AileApplication.showToast(NewRmdGameItem.this.getContext(),
                            "\u6682\u65e0\u4e0b\u8f7d\u5730\u5740");
                }
            }
        };
        callback.setShowTs(true);
        // The loading indicator stays up for the request, and the user cannot cancel it.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down"), params.getHttpParams(), callback);
    }
}
