/*
 * Lists the games the user has played so one can be picked, and reports the choice by EventBus
 * rather than as a result. start() passes a type string and the caller's theme. A tap on a row's
 * child view posts a SelectGameEvent with that game's id, its name and the unchanged type, then
 * closes the screen. Listeners such as ApplyRebateActivity can therefore use the type to tell
 * whose request it was. The list is loaded through MVCSwipeRefreshHelper: refresh() leads to
 * requestPageData(), which posts to user/game/playlist and hands the games to the helper.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyGameAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the games the user has played (user/game/playlist): the choice is posted as a
 * SelectGameEvent carrying the type the starter gave (ApplyRebateActivity waits for "rebate").
 */
public class MyGameListActivity extends ImmerseActivity implements AdvRefreshListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;
    TextView tv_service;
    RelativeLayout huo_sdk_rl_title;

    private BaseRefreshLayout refreshHelper;
    /**
     * The helper fills this list, and the adapter shows it. The click handler indexes into it by
     * position, so all three must share this one instance.
     */
    private final List<GameBean> games = new ArrayList<>();
    private String type;

    public static void start(Context context, String type, int fromPage) {
        Intent intent = new Intent(context, MyGameListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        BgColorUtils.setTitleBackground(getIntent().getIntExtra("fromPage", 0), huo_sdk_rl_title, this);
        tvTitleName.setText("选择游戏");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyGameAdapter adapter = new MyGameAdapter(this, games);
        // This is a child-view click listener, so only the row views the adapter makes clickable
        // trigger a pick. The position indexes games directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameBean game = games.get(position);
                // The event is posted before finish(), so listeners receive the choice while this
                // screen is still closing.
                EventBus.getDefault().post(new SelectGameEvent(game.getGameid(), game.getGamename(), type));
                finish();
            }
        });
        // The helper shows this text when the played list comes back empty.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无玩过的游戏");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * The back arrow closes the screen, the service entry opens customer service and the
     * right-hand title text reloads the list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.tv_titleRight:
                refreshHelper.refresh();
                break;
        }
    }

    /** The played games come in one page. */
    @Override
    public void requestPageData(int page) {
        // The request body is the JSON of an empty BaseRequestBean. The callback is built with the
        // auth key of this same HttpParamsBuild, so the parameters and the callback must come from
        // one build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<GameBeanList.RemdDataBean> callback = new HttpNoLoginCallbackDecode<GameBeanList.RemdDataBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameBeanList.RemdDataBean data) {
                // A missing data block or list becomes an empty list with a page count of 1. That
                // shows the empty text and stops further paging, and the page argument is never
                // sent.
                refreshHelper.handleLoadResult(games, data == null || data.getList() == null ? new ArrayList<GameBean>() : data.getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The superclass's failure handling runs first, then the helper is told the load
                // failed with a null list and a null page count.
                super.onFailure(code, msg);
                refreshHelper.handleLoadResult(games, null, null);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/game/playlist"), httpParamsBuild.getHttpParams(), callback);
    }
}
