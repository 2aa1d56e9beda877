/*
 * Pages through the ranking with MVCSwipeRefreshHelper. The helper calls requestPageData for each
 * page, and each reply goes back through handleLoadResult into the shared ranks list that the
 * adapter reads. The latest reply is kept in rank so the exchange button can pass the user's
 * points and the conversion rate on. The list refreshes on every onResume, so points spent in the
 * exchange screen show on return.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequstBean;
import com.quasanex.app.huov7.model.ScoreRankBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排行: the users with the most points, 20 a page, and the user's own points and place;
 * "兑换平台币" swaps the points for platform coins (ScoreExchangeActivity).
 */
public class ScoreRankActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerView;
    Button btnExchange;
    SwipeRefreshLayout swrefresh;
    TextView tvMyScore;
    TextView tvMyRank;
    LinearLayout activityScoreRank;

    /**
     * Backing list shared by the adapter and handleLoadResult: the helper fills it and the adapter
     * only reads it.
     */
    private final List<ScoreRankBean.RankBean> ranks = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;
    /**
     * Last successful reply. It stays null until the first page arrives, and while it is null the
     * exchange button does nothing.
     */
    private ScoreRankBean rank;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreRankActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);
        ButterKnife.bind(this);
        tvTitleName.setText("积分排行");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无排行");
        refreshHelper.setAdapter(new BaseQuickAdapter<ScoreRankBean.RankBean, BaseViewHolder>(R.layout.item_score_rank, ranks) {
            @Override
            protected void convert(BaseViewHolder helper, ScoreRankBean.RankBean item) {
                // The shown place is the item's index in ranks plus one, so the first row shows 1;
                // indexOf matches by equals and returns the first match.
                helper.setText(R.id.tv_rank, String.valueOf(ranks.indexOf(item) + 1));
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_score, item.getIntegral() + "积分");
            }
        });
        refreshHelper.setAdvRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than onCreate reloads from the first page both on first
        // show and on every return from ScoreExchangeActivity.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.btn_exchange:
                // Without a loaded reply there are no points or rate to pass on, so the tap is
                // ignored.
                if (rank != null) {
                    Intent intent = new Intent(this, ScoreExchangeActivity.class);
                    intent.putExtra("myintegral", rank.getMyintegral());
                    intent.putExtra("gold_convert_rate", rank.getGold_convert_rate());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void requestPageData(int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        // The page size of 20 must match the 20.0 used further down to work out the page count.
        requestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ScoreRankBean> callback = new HttpCallbackDecode<ScoreRankBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ScoreRankBean data) {
                // A missing list is reported to the helper as an empty page, which lets it show
                // its "暂无排行" view.
                if (data == null || data.getList() == null) {
                    refreshHelper.handleLoadResult(ranks, new ArrayList(), null);
                    return;
                }
                rank = data;
                // The points are cast to int for display, dropping any fraction: 120.7 shows as
                // 120.
                tvMyScore.setText("我的积分：" + (int) data.getMyintegral());
                // A rank of 0 or less is shown as not on the board.
                tvMyRank.setText(data.getMyrank() > 0 ? "我的排名：第" + data.getMyrank() + "名" : "我的排名：未上榜");
                // The total number of pages is count / 20 rounded up: 45 entries give ceil(2.25) =
                // 3 pages.
                refreshHelper.handleLoadResult(ranks, data.getList(), (int) Math.ceil(data.getCount() / 20.0));
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Passing null data lets the helper end its loading state on failure, after
                // super.onFailure has done its own handling.
                refreshHelper.handleLoadResult(ranks, null, null);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/score/rank"), httpParamsBuild.getHttpParams(), callback);
    }
}
