/*
 * Loads one game's detail from game/detail and shows it under a large header. The screen holds the
 * name, icon, size, one-line status and tags, a "详情"/"福利" pager and a download bar. onCreate reads
 * "gameId" and "fromPage", gives the theme to the download bar and shows the loading view before
 * the request. The loading view ends in exactly one of two states. Success with data calls
 * showGame(), which fills the views, builds the tabs and switches to the content. An empty reply,
 * a data failure or a network failure all show the fail view instead.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.DetailFuliFragment;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.DrawCanvas;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.PullHeaderLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情（大图头部）：游戏信息、“详情”/“福利”页签和下载条。Intent extras "gameId", "fromPage".
 */
public class NewGameDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_zoom)
    DrawCanvas ivZoom;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.tv_game_status)
    TextView tvGameStatus;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.pullHeaderLayout)
    PullHeaderLayout pullHeaderLayout;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.activity_new_game)
    RelativeLayout activityNewGame;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;

    /**
     * The id is read once in onCreate. showGame() reuses it for the welfare tab, so that tab loads
     * the same game the detail was requested for.
     */
    private String gameId;
    /**
     * The caller's theme, given to the download bar, the tag view and the welfare tab so all three
     * use the same colours.
     */
    private int fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_detail);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        fromPage = getIntent().getIntExtra("fromPage", 0);
        gameDetailDownView.setFromPage(fromPage);
        loadview.showLoadingView();
        HttpParams params = AppApi.createSignedParams("game/detail");
        // Concatenating with "" turns a missing extra into the text "null", so the request is
        // still sent and the reply decides between content and the fail view.
        params.put("gameid", gameId + "");
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/detail"), new HttpJsonOnDataSuccessCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                // A reply with no inner game counts as a failure, because showGame() reads every
                // field of the bean.
                if (data == null || data.getData() == null) {
                    loadview.showFailView();
                } else {
                    showGame(data.getData());
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                loadview.showFailView();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                loadview.showFailView();
            }
        });
    }

    private void showGame(GameBean gameBean) {
        tvTitleName.setText(gameBean.getGamename());
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText(gameBean.getSize());
        tvGameStatus.setText(gameBean.getOneword());
        gameTagView.setGameType(gameBean.getType(), fromPage);
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        // The header image is loaded only when top_ad has text. A null or empty value leaves
        // ivZoom as the layout draws it.
        if (gameBean.getTop_ad() != null && gameBean.getTop_ad().length() > 0) {
            GlideDisplay.loadImage(ivZoom, gameBean.getTop_ad());
        }
        // The description tab gets the loaded bean directly, while the welfare tab gets only the
        // game id and theme and fetches its own data.
        DetailDescFragment descFragment = new DetailDescFragment();
        descFragment.setGameBean(gameBean);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(descFragment);
        fragments.add(DetailFuliFragment.newInstance(gameId, fromPage));
        // The adapter is set before the tab strip is attached, because the strip reads its titles
        // from the adapter.
        viewpager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, new String[]{"详情", "福利"}));
        tablayout.setViewPager(viewpager);
        gameDetailDownView.setGameBean(gameBean);
        // The content appears only after every view and both tabs are set up, so no half-filled
        // header is shown.
        loadview.showContentView();
    }

    /**
     * Only tv_topClose closes the screen, and a tap on tv_pay passes through this handler with no
     * action.
     */
    @OnClick({R.id.tv_pay, R.id.tv_topClose})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_topClose) {
            finish();
        }
    }
}
