/*
 * Shows one game's header, its download progress and two tabs that take turns in a single frame.
 * onCreate reads the game id and builds the welfare fragment from it. It shows the description tab
 * at once, then requests game/detail. On success, showGame fills the header and gives the game to
 * the description fragment, which is already in the frame. The tab rows and the title buttons all
 * go through onClick, and showTab keeps the frame and the selected state of both rows in step.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.DetailFuliFragment;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 较早的游戏详情页：游戏信息、下载进度，“详情”和“福利”两个页签。Intent extras "gameId", "fromPage".
 */
public class GameDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_game_status)
    TextView tvGameStatus;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.ll_detail_desc_tab)
    LinearLayout llDetailDescTab;
    @BindView(R.id.ll_detail_fuli_tab)
    LinearLayout llDetailFuliTab;
    @BindView(R.id.fl_detail_frame)
    FrameLayout flDetailFrame;
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.activity_game_detail)
    LinearLayout activityGameDetail;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * Created with the activity and kept for its whole life. showTab can therefore compare against
     * it by identity, and showGame's data reaches the same instance whichever tab is showing.
     */
    private final DetailDescFragment descFragment = new DetailDescFragment();
    /**
     * Built in onCreate once the intent's game id is known; null before that.
     */
    private DetailFuliFragment fuliFragment;
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        // Must run before any showTab call, because showTab compares the fragment it gets with
        // this field. fromPage is 0 when the extra is absent.
        fuliFragment = DetailFuliFragment.newInstance(gameId, getIntent().getIntExtra("fromPage", 0));
        // The description tab shows before the detail arrives; showGame gives it its GameBean
        // later.
        showTab(descFragment);
        HttpParams params = AppApi.createSignedParams("game/detail");
        // Concatenating with "" sends the text "null" when the extra was missing, rather than a
        // null value.
        params.put("gameid", gameId + "");
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/detail"), new HttpJsonOnDataSuccessCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                // Only a response with a body and game data fills the page. Otherwise the header
                // stays empty and this callback shows no failure.
                if (data != null && data.getData() != null) {
                    showGame(data.getData());
                }
            }
        });
    }

    private void showGame(GameBean gameBean) {
        tvTitleName.setText(gameBean.getGamename());
        tvGameName.setText(gameBean.getGamename());
        tvGameStatus.setText(gameBean.getOneword());
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        // Progress is read once, from the download tasks for this game's id, when the detail
        // arrives; nothing here updates it afterwards.
        pbDownload.setProgress(TasksManager.getInstance().getProgress(gameBean.getGameid()));
        descFragment.setGameBean(gameBean);
    }

    /**
     * Puts the given fragment in the frame in place of whatever is there. It marks the matching
     * tab row selected and clears the other, comparing by reference.
     */
    private void showTab(Fragment fragment) {
        // commit() schedules the transaction, so the new fragment attaches after this method
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail_frame, fragment).commit();
        llDetailDescTab.setSelected(fragment == descFragment);
        llDetailFuliTab.setSelected(fragment == fuliFragment);
    }

    @OnClick({R.id.iv_pay, R.id.ll_detail_desc_tab, R.id.ll_detail_fuli_tab, R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_detail_desc_tab:
                showTab(descFragment);
                break;
            case R.id.ll_detail_fuli_tab:
                showTab(fuliFragment);
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // The title's right-hand text opens the download manager.
                DownloadManagerActivity.start(this);
                break;
            default:
                break;
        }
    }
}
