/*
 * Shows one game as a row in an update list: it fills the name, icon, size, discount and up to
 * three type tags from a GameBean, and mirrors that game's download state from the TasksManager
 * singleton in a status label and progress bar. setGameBean fills the row and registers it as the
 * download listener for the game id. Attaching and detaching the view add and remove that
 * listener, so callbacks only arrive while the row is on screen. Each callback reads the status
 * text back from TasksManager and shows 更新 wherever it reports 下载. A download either reuses an
 * existing task model, or builds one from the bean and first posts to game/down to get an address.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * Extends BaseDownView, whose download callbacks are overridden below; fromPage picks one of four
 * colour themes (0 to 3) and is also passed to the nested download view and the detail screen.
 */
public class NewListGameTypeFreshItem extends BaseDownView {

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.gamedownview)
    GameDetailDownGengxinView gamedownview;
    /**
     * Null until setGameBean runs; clicks and attach/detach return early while it is null.
     */
    private GameBean gameBean;
    private Context context;
    /**
     * Set only by the two-argument constructor; the AttributeSet constructors leave it 0, which
     * selects the first theme branch in setGameBean.
     */
    int fromPage;

    public NewListGameTypeFreshItem(Context context, int fromPage) {
        super(context);
        this.fromPage = fromPage;
        this.context = context;
        // Inflation and binding happen during construction, so the bound view fields are filled
        // once the constructor returns.
        initView();
    }


    public void setIsHotRank(boolean isHot, int rankNum) {
    }

    public NewListGameTypeFreshItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewListGameTypeFreshItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // A newly constructed view usually has no layout params yet, so the first branch creates
        // match-parent width and wrap-content height; otherwise the existing params are changed in
        // place.
        ViewGroup.LayoutParams layoutParams =getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The layout is inflated as children of this view, and ButterKnife.bind then fills the
        // @BindView fields and click handlers; binding before inflation would fail to find the
        // ids.
        inflate(getContext(), R.layout.item_game_list_type_gengxin_item, this);
        ButterKnife.bind(this);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space.
     */
    public void setLineVisible(boolean isvisible){
        if (isvisible){
            vLine.setVisibility(VISIBLE);
        }else {
            vLine.setVisibility(GONE);
        }
    }

    /**
     * Can be called again when a row is reused: the label, tags and listener are all reset for the
     * new bean.
     */
    public void setGameBean(GameBean gameBean) {
        // The label first gets a default and a style, then is overwritten below from the task
        // status.
        tvDownStatus.setText("更新");
        BgColorUtils.setCircleButtonStyle(fromPage,tvDownStatus,context);
        gamedownview.setFromPage(fromPage);
        gamedownview.setGameBean(gameBean);
        tvSize.setTextColor(getResources().getColor(R.color.text_gray));
        tvSize.setText(gameBean.getSize());
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.gameBean = gameBean;
        // The status text for this game id drives the label; 下载 is displayed as 更新 in this row.
        String initString = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        tvDownStatus.setText(initString.equals("下载") ? "更新" : initString);
        BgColorUtils.setCircleButtonStyle(fromPage,tvDownStatus,context);
        // Text colour changes only when the status is not 下载: white for 安装 and 打开, black for
        // anything else; with 下载 the colour is left as it was.
        if (!TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("下载")) {
            if (TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("安装")) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.white));
            } else if (TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("打开")) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDownStatus.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // Lets the download callbacks below update this row; onDetachedFromWindow removes the
        // registration.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
        tvGameName.setText(gameBean.getGamename());
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        pbDown.setProgress(TasksManager.getInstance().getProgress(gameBean.getGameid()));

        //返利比
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 1) {
            // The discount is shown only when its text has at least two characters; null or
            // one-character text hides the label.
            tvRate.setVisibility(View.VISIBLE);
            tvRate.setText(gameBean.getDiscount());
        } else {
            tvRate.setVisibility(GONE);
        }
        // The type string is comma-separated, and each tag shows only the text before its first
        // colon, e.g. "RPG:5,Card:2" gives the tags RPG and Card.
        if (gameBean.getType() != null && gameBean.getType().length() > 0) {
            String[] types = gameBean.getType().split(",");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 15, 0);

            // Old tags are cleared first so a reused row doesn't keep the previous game's tags.
            ll_type.removeAllViews();
            // Caps the tags at three: five entries give num 3, two entries give 2.
            int num = types.length > 3 ? 3 : types.length;
            for (int i = 0; i < num; i++) {
                String type = types[i];
                View convertView = View.inflate(context, R.layout.layout_type_txt, null);
                TextView tv_type = convertView.findViewById(R.id.tv_type);
                LinearLayout ll_type_parent = convertView.findViewById(R.id.ll_type_parent);
                // Every tag after the first gets 20px of left padding as spacing.
                if (i != 0) {
                    ll_type_parent.setPadding(20, 0, 0, 0);
                }
                tv_type.setText(type.split(":")[0]);
                // Tag text and background colours follow fromPage 0 to 3; any other value keeps
                // the style from the tag layout.
                if (fromPage ==0){
                    tv_type.setTextColor(getResources().getColor(R.color.bg_theme_txt));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue_nopadding);
                }else if (fromPage ==1){
                    tv_type.setTextColor(getResources().getColor(R.color.bg_theme_red));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightpink_nopadding);
                }else if (fromPage ==2){
                    tv_type.setTextColor(getResources().getColor(R.color.bg_theme_yellow));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightorange_nopadding);
                }else if (fromPage ==3){
                    tv_type.setTextColor(getResources().getColor(R.color.bg_theme_green));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
                }
                ll_type.addView(convertView);
            }
        } else {
            // With no type, a single hidden tag view is added so the container still holds one
            // child.
            ll_type.removeAllViews();
            View convertView = View.inflate(context, R.layout.layout_type_txt, null);
            TextView tv_type = convertView.findViewById(R.id.tv_type);
            tv_type.setText("");
            tv_type.setVisibility(GONE);
            ll_type.addView(convertView);
        }
    }

    /**
     * Bound to the row, the gift button and the size text.
     */
    @OnClick({R.id.game_list_item, R.id.btn_gift,R.id.tv_size})
    public void onClick(View v) {
        if (gameBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.game_list_item:
                // The row passes fromPage to the detail screen, while the size text always opens
                // it with 0.
                GameDetailV2Activity.start(getContext(), this.gameBean.getGameid(), fromPage);

                break;
            case R.id.tv_size:
                if (gameBean instanceof GameGiftItem) {
                    GameDetailV2Activity.start(getContext(), this.gameBean.getGameid(), 0);
                } else {
                    GameDetailV2Activity.start(getContext(), this.gameBean.getGameid(), 0);
                }
                break;

            case R.id.btn_gift:
                // Opens the gift list for this game's name and id, with the remaining four
                // arguments all 0.
                GiftListActivity.start(getContext(),this.gameBean.getGamename(),this.gameBean.getGameid(),0,0,0,0);
                break;
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row attached before setGameBean has no id to listen for; once bound, re-attaching
        // restores the listener that detaching removed.
        if (gameBean == null) {
            return;
        }
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean == null) {
            return;
        }
        // After detaching, TasksManager no longer calls into this row.
        TasksManager.getInstance().removeDownloadListener(gameBean.getGameid(), this);
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int status, int packageTag) {
        // Status words use 12sp; onProgress and onSpeedChanged switch to 11sp.
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (txt.equals("下载")) {
            tvDownStatus.setText("更新");
        } else {
            tvDownStatus.setText(txt);
        }
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * With no existing task, a new model is filled from the bean, and the download waits for
     * requestDownloadUrl to find an address; onlyWifi is 0 when is4G is true and 1 otherwise. An
     * existing model goes straight to DownloadHelper.
     */
    public void startDownload(TasksManagerModel model, boolean is4G) {
        if (model == null) {
            model = new TasksManagerModel();
            model.setGameId(gameBean.getGameid());
            model.setGameIcon(gameBean.getIcon());
            model.setGameName(gameBean.getGamename());
            model.setOnlyWifi(is4G ? 0 : 1);
            model.setGameType(gameBean.getType());
            model.setDiscount(gameBean.getDiscount());
            model.setGameSize(gameBean.getSize());
            requestDownloadUrl(model);
            return;
        }
        DownloadHelper.startDownload(model);
    }

    @Override
    public void onPending(TasksManagerModel model) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // If the package is already installed the label shows 打开, otherwise the task status; the
        // bar is then filled to 100 and an open download manager list is refreshed.
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null) {
            tvDownStatus.setText("打开");
        } else {
            String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
            if (txt.equals("下载")) {
                tvDownStatus.setText("更新");
            } else {
                tvDownStatus.setText(txt);
            }
        }
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
        refreshDownloadManager();
    }

    @Override
    public void onProgress(TasksManagerModel model, int status, int packageTag) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Shows the percentage from TasksManager, e.g. progress 42 gives "42%".
        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        tvDownStatus.setTextColor(Color.BLACK);

    }

    @Override
    public void onError2(TasksManagerModel taskid, Throwable throwable) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (txt.equals("下载")) {
            tvDownStatus.setText("更新");
        } else {
            tvDownStatus.setText(txt);
        }
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(taskid.getGameId()));
    }

    @Override
    public void onSpeedChanged(TasksManagerModel model, int status, int packageTag) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (txt.equals("下载")) {
            tvDownStatus.setText("更新");
        } else {
            tvDownStatus.setText(txt);
        }
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        refreshDownloadManager();
    }

    @Override
    public void delete() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (txt.equals("下载")) {
            tvDownStatus.setText("更新");
        } else {
            tvDownStatus.setText(txt);
        }
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    @Override
    public void onStart() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        String txt = TasksManager.getInstance().getDownStatusText(gameBean.getGameid());
        if (txt.equals("下载")) {
            tvDownStatus.setText("更新");
        } else {
            tvDownStatus.setText(txt);
        }
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    @Override
    public void onResult(final TasksManagerModel model, final boolean is4G) {
        tvDownStatus.setTextColor(Color.BLACK);
        if (is4G) {
            Open4gDownHintDialog dialog = new Open4gDownHintDialog();
            dialog.show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void onOpenSetting() {
                    SettingActivity.start(NewListGameTypeFreshItem.this.getContext());
                }

                @Override
                public void onConfirm() {
                    startDownload(model, is4G);
                }
            }, fromPage);
            return;
        }

        // Without the dialog, this makes the same choice between building a model and reusing one
        // as startDownload; here is4G is false, so onlyWifi is 1.
        if (model == null) {
            TasksManagerModel tasksManagerModel = new TasksManagerModel();
            tasksManagerModel.setGameId(gameBean.getGameid());
            tasksManagerModel.setGameIcon(gameBean.getIcon());
            tasksManagerModel.setGameName(gameBean.getGamename());
            tasksManagerModel.setOnlyWifi(is4G ? 0 : 1);
            tasksManagerModel.setGameType(gameBean.getType());
            tasksManagerModel.setDiscount(gameBean.getDiscount());
            tasksManagerModel.setGameSize(gameBean.getSize());
            requestDownloadUrl(tasksManagerModel);
            return;
        }
        DownloadHelper.startDownload(model);
    }

    /**
     * Does something only when the row's context is a DownloadManagerActivity.
     */
    private void refreshDownloadManager() {
        Context context = getContext();
        if (context instanceof DownloadManagerActivity) {
            DownloadManagerActivity activity = (DownloadManagerActivity) context;
            activity.refreshList();
        }
    }

    /**
     * Posts the game id as JSON to game/down; the callback below decides how the download starts.
     */
    private void requestDownloadUrl(final TasksManagerModel model) {
        GameDownRequestBean bean = new GameDownRequestBean();
        bean.setGameid(model.getGameId());
        String json = GsonUtil.getGson().toJson(bean);
        HttpParamsBuild builder = new HttpParamsBuild(json);
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), builder.getAuthkey()) {
            @Override
            public void onDataSuccess(final GameDownResult downResult) {
                if (downResult != null) {
                    // A null result or an empty or missing list shows the 暂无下载地址 toast and starts
                    // nothing.
                    if (downResult.getList() != null && downResult.getList().size() != 0) {
                        // With one address, type "1" is downloaded directly if its URL is
                        // non-empty, and any other type opens the URL in WebViewActivity. With
                        // several addresses, the user picks one in a dialog and that URL is
                        // downloaded.
                        if (downResult.getList().size() == 1) {
                            GameDownResult.GameDown gameDown = downResult.getList().get(0);
                            if ("1".equals(gameDown.getType())) {
                                if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                    model.setUrl(gameDown.getUrl());
                                    // The download count is stored as a string, e.g. 1200 becomes
                                    // "1200".
                                    model.setDownCount(downResult.getDowncnt() + "");
                                    DownloadHelper.startDownload(model);
                                } else {
                                    AileApplication.showToast(NewListGameTypeFreshItem.this.getContext(), "暂无下载地址");
                                }
                            } else {// 跳转 游戏下载
                                WebViewActivity.start(NewListGameTypeFreshItem.this.getContext(), "游戏下载", gameDown.getUrl(), 3);
                            }
                        } else {
                            DownAddressSelectDialogUtil.showDownAddressSelect(NewListGameTypeFreshItem.this.getContext(), downResult.getList(),
                                    new DownAddressSelectDialogUtil.SelectAddressListener() {

                                        @Override
                                        public void onSelect(String downloadUrl) {
                                            model.setUrl(downloadUrl);
                                            model.setDownCount(downResult.getDowncnt() + "");
                                            DownloadHelper.startDownload(model);
                                        }
                                    });
                        }
                    } else {
                        AileApplication.showToast(NewListGameTypeFreshItem.this.getContext(), "暂无下载地址");
                    }
                } else {
                    AileApplication.showToast(NewListGameTypeFreshItem.this.getContext(), "暂无下载地址");
                }
            }
        };
        callback.setShowTs(true);
        // A loading indicator is shown while the request runs, with cancelling set off.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down"), builder.getHttpParams(), callback);
    }

}
