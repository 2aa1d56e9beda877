/*
 * Loads one game's detail and builds the page from it, with a load-status view covering the
 * content until data arrives. start packs the id and source page into the intent. onCreate reads
 * them, passes fromPage to the download bar, and wires the status view's retry to loadGameDetail,
 * which it also calls once. An empty or failed response shows the fail view so the user can retry.
 * A good one goes to showGame, which fills the head, the two tab fragments and the download bar
 * from the same GameBean, and only then reveals the content.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's page as the game rows open it: head (icon, name, size, tags, rebate, one-line text),
 * "详情"/"福利" tabs and the download bar.
 */
public class GameDetailV2Activity extends ImmerseActivity {
    @BindView(R.id.iv_game_img)
    ImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.expand_text_view)
    ExpandableTextView tvGameStatus;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    /**
     * Sent as the gameid request parameter and handed to the welfare fragment.
     */
    private String gameId;
    /**
     * Source page from the intent, 0 when absent; passed on to the download bar, the tag view, the
     * welfare fragment and the message screen.
     */
    private int fromPage;

    public static void start(Context context, String gameId, int fromPage) {
        Intent intent = new Intent(context, GameDetailV2Activity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("fromPage", fromPage);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v2);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        fromPage = getIntent().getIntExtra("fromPage", 0);
        // The download bar gets the source page here, before showGame gives it the game.
        gameDetailDownView.setFromPage(fromPage);
        // A retry from the fail view runs the same request again.
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadGameDetail();
            }
        });
        loadGameDetail();
    }

    private void loadGameDetail() {
        // Each attempt, the first or a retry, covers the content with the loading state before the
        // request goes out.
        loadview.showLoadingView();
        HttpParams params = AppApi.createSignedParams("game/detail");
        params.put("gameid", gameId + "");
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/detail"), new HttpJsonOnDataSuccessCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                // A response without a game is handled like a failure, so the retry path stays
                // open.
                if (data == null || data.getData() == null) {
                    loadview.showFailView();
                    return;
                }
                showGame(data.getData());
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // Server-side errors and network errors both end on the fail view, so every
                // outcome leaves the loading state.
                loadview.showFailView();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                loadview.showFailView();
            }
        });
    }

    /**
     * Fills every part of the page from one GameBean and uncovers the content last, so the user
     * never sees a half-filled page.
     */
    private void showGame(GameBean gameBean) {
        tvTitleName.setText(gameBean.getGamename());
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText(gameBean.getSize());
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, gameBean.getIcon(), R.mipmap.ic_launcher);
        // The tag view gets the game type together with the source page.
        gameTagView.setGameType(gameBean.getType(), fromPage);
        tvGameStatus.setText(gameBean.getOneword());
        // The rebate label shows only when the discount is non-null and has at least one
        // character; otherwise it is removed from the layout.
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 0) {
            tvRate.setVisibility(View.VISIBLE);
            tvRate.setText(gameBean.getDiscount());
        } else {
            tvRate.setVisibility(View.GONE);
        }
        // A new pair of fragments is built on each call. The description fragment gets the game
        // directly; the welfare fragment gets only the id and the source page.
        DetailDescFragment descFragment = new DetailDescFragment();
        descFragment.setGameBean(gameBean);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(descFragment);
        fragments.add(DetailFuliFragment.newInstance(gameId, fromPage));
        // The titles follow the order of the fragments list: description first, welfare second.
        viewpager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, new String[]{"详情", "福利"}));
        viewpager.setCanScroll(false);
        // The tab strip reads its pages and titles from the pager's adapter, so it is bound after
        // setAdapter.
        tablayout.setViewPager(viewpager);
        // The download bar gets the game last, after setFromPage in onCreate.
        gameDetailDownView.setGameBean(gameBean);
        loadview.showContentView();
    }

    @OnClick({R.id.iv_pay, R.id.iv_titleLeft, R.id.iv_downManager, R.id.iv_gotoMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(this);
                break;
            case R.id.iv_gotoMsg:
                // The message screen opens with the same source page.
                MessageActivity.start(this, fromPage);
                break;
            default:
                break;
        }
    }
}
