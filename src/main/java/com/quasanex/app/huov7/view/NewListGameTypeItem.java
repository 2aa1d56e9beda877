/*
 * Shows one game as a list row: its icon, name, one-line text, size, up to three type tags and
 * discount, plus a download status label and progress bar that follow the TasksManager singleton.
 * setGameBean fills the row and registers the row with TasksManager under the game id, and
 * onAttachedToWindow and onDetachedFromWindow add and remove that registration again. The
 * overridden BaseDownView callbacks restyle tvDownStatus and pbDown from TasksManager's status
 * text and percentage. onResult and startDownload either pass an existing TasksManagerModel to
 * DownloadHelper.startDownload or build a new one from gameBean and first ask the game/down
 * endpoint for a URL. Row clicks either open the detail or gift screens or hand the chosen game
 * back to hostActivity.
 */
package com.quasanex.app.huov7.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import com.quasanex.app.huov7.model.SelectGameEvent;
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

public class NewListGameTypeItem extends BaseDownView {

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.ll_time_line)
    LinearLayout leftTimeLine;
    @BindView(R.id.v_time_line)
    View bottomTimeLine;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_source)
    TextView tvSource;
    /**
     * setGameBean gives this download control fromPage and the game, and hides it only when
     * resultCode is 1 and sourceType is 2.
     */
    @BindView(R.id.gamedownview)
    GameDetailDownView gamedownview;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    /**
     * The download callbacks below rewrite this label's size, text and colour each time they fire.
     */
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    /**
     * Its value comes from TasksManager.getProgress, except in delete, onPending and onStart,
     * which set it to 100.
     */
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    /**
     * Only the five-argument constructor sets this; setGameBean inflates the type tag views with
     * it.
     */
    private Context hostContext;
    /**
     * Null until setGameBean; the click cases and the attach and detach hooks return early while
     * it is null.
     */
    private GameBean gameBean;

    /**
     * Picks the tag colour set in setGameBean (0 to 3; any other value keeps the layout's own
     * styling) and is passed on to GameDetailV2Activity, gamedownview and the 4G hint dialog.
     */
    int fromPage;
    /**
     * Receives setResult and finish when a row click returns the game instead of opening its
     * detail page.
     */
    Activity hostActivity;
    private int resultCode = -1;
    private int sourceType = -1;

    /**
     * sourceType and resultCode both -1 make a row click open the game detail page. Any other pair
     * makes the click return the game to hostActivity through setResult. fromPage, sourceType,
     * resultCode and hostActivity are only assigned in this constructor; the other constructors
     * leave sourceType and resultCode at -1.
     */
    public NewListGameTypeItem(Activity activity, Context context, int fromPage,int sourceType,int resultCode) {
        super(context);
        this.fromPage = fromPage;
        this.hostContext = context;
        this.hostActivity = activity;
        this.sourceType=sourceType;
        this.resultCode=resultCode;
        initView();
    }

    public NewListGameTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewListGameTypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Makes the row fill its parent's width and wrap its height. With no params yet, new ones
        // are attached; otherwise the existing ones are edited in place.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            final ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(listParams);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Inflation must come first, because ButterKnife.bind looks up
        // NewListGameTypeItem_ViewBinding, which finds each id under this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_game_list_type_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
     */
    public void setLineVisible(boolean show) {
        if (show) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    @OnClick({R.id.game_list_item, R.id.btn_gift, R.id.tv_size})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:
                if (gameBean == null) {
                    return;
                }
                // Example: sourceType 2 and resultCode 1 put id, name and type into a
                // SelectGameEvent under the extra key "SelectGameEvent", return it with result
                // code 1 and close hostActivity.
                if (sourceType==-1&&resultCode==-1){
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(), fromPage);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("SelectGameEvent", new SelectGameEvent(gameBean.getGameid(), gameBean.getGamename(), gameBean.getType()));
                    hostActivity.setResult(resultCode, intent);
                    hostActivity.finish();
                }

                break;
            case R.id.btn_gift:
                if (gameBean == null) {
                    return;
                }
                GiftListActivity.start(getContext(), gameBean.getGamename(), gameBean.getGameid(), 0, 0, 0, 0);
                break;
            case R.id.tv_size:
                if (gameBean == null) {
                    return;
                }
                // Both branches open the detail page with fromPage 0, not the row's own fromPage.
                if (gameBean instanceof GameGiftItem) {
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(), 0);
                } else {
                    GameDetailV2Activity.start(getContext(), gameBean.getGameid(), 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds one game to the row. It sets the download control, size, status text and colour,
     * progress, name, one-line text, icon, discount and type tags, and registers this row for the
     * game id.
     */
    public void setGameBean(GameBean gameBean) {
        gamedownview.setFromPage(fromPage);
        gamedownview.setGameBean(gameBean);
        // Only this exact pair hides the control and discount; every other pair, including the
        // default -1/-1, shows them.
        if (resultCode == 1 && sourceType == 2) {
            gamedownview.setVisibility(View.GONE);
            tvRate.setVisibility(View.GONE);
        } else {
            gamedownview.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.VISIBLE);
        }

        tvSize.setTextColor(getResources().getColor(R.color.text_gray));
        // A separator is appended, so a size of "120M" is shown as "120M · ".
        tvSize.setText(gameBean.getSize() + " · ");

        // 11sp. The status text sizes below use the same unit.
        tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

        // Stored before addDownloadListener, so a later detach removes the listener for this same
        // game id.
        this.gameBean = gameBean;
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        // When the status text is "下载", the colour is left as the row last had it. "安装" and "打开"
        // get white, and every other text gets black.
        if (!TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("下载")) {
            if (TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("安装")) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.white));
            } else if (TasksManager.getInstance().getDownStatusText(gameBean.getGameid()).equals("打开")) {
                tvDownStatus.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvDownStatus.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // onDetachedFromWindow removes this registration and onAttachedToWindow adds it back for
        // the current gameBean.
        TasksManager.getInstance().addDownloadListener(gameBean.getGameid(), this);

        tvGameName.setText(gameBean.getGamename());
        tvOneword.setText(gameBean.getOneword());
        // ic_launcher shows while the icon loads or if it fails.
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        pbDown.setProgress(TasksManager.getInstance().getProgress(gameBean.getGameid()));
        // Discounts of one character or less show as empty. For example, "9" is hidden and "9.5"
        // is shown.
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 1) {
            tvRate.setText(gameBean.getDiscount());
        } else {
            tvRate.setText("");
        }
        // The type field is comma-separated, and each item may carry a colon suffix. Only the text
        // before the first colon of each of the first three items becomes a tag, so
        // "RPG:1,Card:2,Idle:3,Sport:4" gives the tags RPG, Card and Idle.
        if (null!=gameBean.getType()&&gameBean.getType().length()>0) {
            String[] strings = gameBean.getType().split(",");
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, 15, 0);
            // Clearing first keeps a reused row from stacking new tags after the previous game's.
            ll_type.removeAllViews();
            int length = strings.length > 3 ? 3 : strings.length;
            for (int i = 0; i < length; i++) {
                String string = strings[i];
                View view = View.inflate(hostContext, R.layout.layout_type_txt, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_type);
                LinearLayout ll_type_parent=(LinearLayout)view.findViewById(R.id.ll_type_parent);
                // The first tag sits flush left and each later one gets 20px of left padding,
                // which spaces the tags apart.
                if (i!=0) {
                    ll_type_parent.setPadding(20,0,0,0);
                }
                textView.setText(string.split(":")[0]);
                if (fromPage == 0) {
                    textView.setTextColor(getResources().getColor(R.color.bg_theme_txt));
                    textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue_nopadding);
                } else if (fromPage == 1) {
                    textView.setTextColor(getResources().getColor(R.color.bg_theme_red));
                    textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightpink_nopadding);
                } else if (fromPage == 2) {
                    textView.setTextColor(getResources().getColor(R.color.bg_theme_yellow));
                    textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightorange_nopadding);
                } else if (fromPage == 3) {
                    textView.setTextColor(getResources().getColor(R.color.bg_theme_green));
                    textView.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
                }

                ll_type.addView(view);
            }
        } else {
            // With no type, ll_type is left holding one hidden, empty tag instead of the previous
            // game's tags.
            ll_type.removeAllViews();
            View view = View.inflate(hostContext, R.layout.layout_type_txt, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_type);
            textView.setText("");
            textView.setVisibility(View.GONE);
            ll_type.addView(view);
        }
    }

    /**
     * Replaces the one-line text. colorId goes straight to setTextColor, which takes a packed
     * colour value rather than a resource id; null keeps the current colour.
     */
    public void setGameStatusInfo(String statusText, Integer colorId) {
        tvOneword.setText(statusText);
        if (colorId != null) {
            tvOneword.setTextColor(colorId);
        }
    }

    /**
     * Shows index as the rank in opaque black, so index 3 shows "3"; with gameHotTag false the
     * rank view takes no space.
     */
    public void setIsHotRank(boolean gameHotTag, int index) {
        if (gameHotTag) {
            tvHotRank.setVisibility(VISIBLE);
            tvHotRank.setText(index + "");
            tvHotRank.setTextColor(0xFF000000);
        } else {
            tvHotRank.setVisibility(GONE);
        }
    }

    /**
     * The download callbacks share one pattern: they set the label to 11sp or 12sp, take its text
     * from TasksManager and set its colour, then update pbDown. Here the text is looked up by
     * gameBean's id and the progress by the model's id.
     */
    @Override
    public void onSpeedChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    /**
     * Styled like onStart and onPending: the bar is full and the text is white, with the text
     * taken from TasksManager for the game.
     */
    @Override
    public void delete() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }

    /**
     * Re-registers a row that comes back into a window after setGameBean. Without a game there is
     * nothing to register yet, and setGameBean registers on its own.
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
     * Drops the registration made by setGameBean or onAttachedToWindow for the current game id.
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
     * The label shows the TasksManager percentage, so a progress of 42 reads "42%", at 11sp.
     */
    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);

        tvDownStatus.setText(TasksManager.getInstance().getProgress(model.getGameId()) + "%");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        tvDownStatus.setTextColor(Color.BLACK);
    }

    //更新下载管理的列表
    private void refreshDownloadManager() {
        // The check only passes when the view's own context is a DownloadManagerActivity; in any
        // other context, including a ContextWrapper around one, nothing is refreshed.
        Context context = getContext();
        //下载管理界面更新
        if (context instanceof DownloadManagerActivity) {
            DownloadManagerActivity managerActivity = (DownloadManagerActivity) context;
            managerActivity.refreshList();
        }
    }

    @Override
    public void onPending(TasksManagerModel model) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // An installed package wins: the label reads "打开" whatever status TasksManager reports.
        if (ApkTool.getInstalledPackageInfo(getContext(), model.getPackageName()) != null) {
            tvDownStatus.setText("打开");
        } else {
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(model.getGameId()));
        }
        tvDownStatus.setTextColor(Color.WHITE);
        // Both label paths fill the bar and then ask the download manager screen to refresh its
        // list.
        pbDown.setProgress(100);
        refreshDownloadManager();
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        // Like onSpeedChanged, except the label is 11sp and the download manager list is refreshed
        // as well.
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        refreshDownloadManager();
    }

    /**
     * Posts the model's game id to game/down and acts on the returned list. A null or empty result
     * shows a toast. A single entry of type "1" with a URL starts the download. A single entry of
     * any other type opens its URL in WebViewActivity. Several entries open an address picker
     * whose choice starts the download.
     */
    private void requestDownloadUrl(final TasksManagerModel tasksManagerModel) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(tasksManagerModel.getGameId());
        // The JSON body and the auth key come from the same HttpParamsBuild, so the callback can
        // decode the reply with the key of this request.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));
        HttpCallbackDecode<GameDownResult> callback = new HttpCallbackDecode<GameDownResult>(getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(final GameDownResult data) {
                if (data != null) {
                    if (data.getList() == null || data.getList().size() == 0) {
                        AileApplication.showToast(NewListGameTypeItem.this.getContext(), "暂无下载地址");
                    } else if (data.getList().size() == 1) {
                        //type 为 1 时直接下载APK，其他类型打开网页下载
                        GameDownResult.GameDown gameDown = data.getList().get(0);
                        if ("1".equals(gameDown.getType())) {
                            if (!TextUtils.isEmpty(gameDown.getUrl())) {
                                tasksManagerModel.setUrl(gameDown.getUrl());
                                // The server count is stored as text; for example, 1500 becomes
                                // "1500".
                                tasksManagerModel.setDownCount(data.getDowncnt() + "");
                                DownloadHelper.startDownload(tasksManagerModel);
                            } else {
                                AileApplication.showToast(NewListGameTypeItem.this.getContext(), "暂无下载地址");
                            }
                        } else {
                            WebViewActivity.start(NewListGameTypeItem.this.getContext(), "游戏下载", gameDown.getUrl(), 3);
                        }
                    } else {
                        // data is final so the picker's callback can read its download count when
                        // an address is chosen.
                        DownAddressSelectDialogUtil.showDownAddressSelect(NewListGameTypeItem.this.getContext(), data.getList(), new DownAddressSelectDialogUtil.SelectAddressListener() {
                            @Override
                            public void onSelect(String url) {
                                tasksManagerModel.setUrl(url);
                                tasksManagerModel.setDownCount(data.getDowncnt() + "");
                                DownloadHelper.startDownload(tasksManagerModel);
                            }
                        });
                    }
                } else {
                    AileApplication.showToast(NewListGameTypeItem.this.getContext(), "暂无下载地址");
                }
            }
        };
        // Shows a loading indicator that cannot be cancelled while the request runs, and allows
        // toasts from the callback.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("game/down"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * With add4G true, nothing starts here. The hint dialog's confirm calls startDownload with the
     * same model and flag, its setting option opens SettingActivity, and cancel does nothing.
     */
    @Override
    public void onResult(final TasksManagerModel model, final boolean add4G) {
        tvDownStatus.setTextColor(Color.BLACK);
        if (add4G) {
            new Open4gDownHintDialog().show(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void onOpenSetting() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onConfirm() {
                    startDownload(model, add4G);
                }
            },fromPage);
            return;
        }

        // A null model means there is no task yet for this game, so one is built from gameBean and
        // its URL is fetched; an existing model is handed straight to DownloadHelper.
        if (model == null) {
            final TasksManagerModel tasksManagerModel = new TasksManagerModel();

            tasksManagerModel.setGameId(gameBean.getGameid());
            tasksManagerModel.setGameIcon(gameBean.getIcon());
            tasksManagerModel.setGameName(gameBean.getGamename());
            // add4G is always false past the dialog branch, so onlyWifi is 1 here.
            tasksManagerModel.setOnlyWifi(add4G ? 0 : 1);
            tasksManagerModel.setGameType(gameBean.getType());
            tasksManagerModel.setDiscount(gameBean.getDiscount());
            tasksManagerModel.setGameSize(gameBean.getSize());
            requestDownloadUrl(tasksManagerModel);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    /**
     * Same as the non-dialog path of onResult, but reached from the dialog's confirm with add4G
     * true, so a new model gets onlyWifi 0.
     */
    public void startDownload(TasksManagerModel model, final boolean add4G) {
        if (model == null) {
            final TasksManagerModel tasksManagerModel = new TasksManagerModel();

            tasksManagerModel.setGameId(gameBean.getGameid());
            tasksManagerModel.setGameIcon(gameBean.getIcon());
            tasksManagerModel.setGameName(gameBean.getGamename());
            tasksManagerModel.setOnlyWifi(add4G ? 0 : 1);
            tasksManagerModel.setGameType(gameBean.getType());
            tasksManagerModel.setDiscount(gameBean.getDiscount());
            tasksManagerModel.setGameSize(gameBean.getSize());
            requestDownloadUrl(tasksManagerModel);
        } else {
            DownloadHelper.startDownload(model);
        }
    }

    @Override
    public void onError2(TasksManagerModel model, Throwable e) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.BLACK);
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void onStart() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(gameBean.getGameid()));
        tvDownStatus.setTextColor(Color.WHITE);
        pbDown.setProgress(100);
    }
}
