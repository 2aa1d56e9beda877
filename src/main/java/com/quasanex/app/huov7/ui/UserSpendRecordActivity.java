/*
 * Paged list of the user's orders, driven by MVCSwipeRefreshHelper. Whenever the helper needs a
 * page, it calls requestPageData with the page number. Each call posts the current filter (state
 * and gameId), the page and a page size of 10 to user/consume/cslist, and the answer goes back to
 * the helper through handleLoadResult. The ConsumeSelectView filter bar reports changes through
 * onOrderChanged, which stores the new filter and starts a refresh, so every later page request
 * reads the new values.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.view.ConsumeSelectView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

/**
 * 消费记录 with a filter bar: the user's orders (user/consume/cslist) of one state (0 all, 1 waiting
 * for payment, 2 done) and one game ("0" all), ten a page. The title entry of the game pay screens
 * (SelectGamePayActivity, GamePayActivity) opens it; the Mine tab opens UserSpendRecordActivityV2.
 */
public class UserSpendRecordActivity extends ImmerseActivity implements AdvRefreshListener, ConsumeSelectView.SelectOrderListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;
    TextView tvTitleRight;
    ImageView ivTitleDown;
    RelativeLayout huoSdkRlTitle;
    ConsumeSelectView consumeSelectView;
    LinearLayout activityGameList;

    /**
     * The filter read by every page request (0 all, 1 waiting for payment, 2 done); it is sent as
     * a string.
     */
    private int state = 0;
    /**
     * "0" means all games; it is never null, because onOrderChanged turns a null id into "0".
     */
    private String gameId = "0";
    private BaseRefreshLayout refreshHelper;
    private SpendRecordRcyAadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_spend_record);
        ButterKnife.bind(this);
        tvTitleName.setText("消费记录");
        consumeSelectView.setSelectOrderListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The text is what the helper shows when the list is empty.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无消费记录");
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load happens through the helper, which calls requestPageData.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void onOrderChanged(int state, String gameId) {
        this.state = state;
        // A null game id falls back to "0", all games; the refresh then reloads the list under the
        // new filter.
        this.gameId = gameId == null ? "0" : gameId;
        refreshHelper.refresh();
    }

    @Override
    public void requestPageData(final int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        // Page size; the same 10 is used below to decide whether a full page came back.
        requestBean.setOffset(10);
        requestBean.setStatus(state + "");
        requestBean.setGameid(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ChargeRecordListBean> callback = new HttpCallbackDecode<ChargeRecordListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ChargeRecordListBean data) {
                // A null body or a null list counts as zero items.
                int size = data == null || data.getList() == null ? 0 : data.getList().size();
                // The third value is page + 1 only after a full page: at page 2, 10 items give 3
                // and 7 items give 2.
                refreshHelper.handleLoadResult(adapter.getItems(), size == 0 ? new ArrayList() : data.getList(),
                        size < 10 ? page : page + 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Keeps the base failure handling, then reports null items and a null page to the
                // helper for the failed load.
                super.onFailure(code, msg);
                refreshHelper.handleLoadResult(adapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/consume/cslist"), httpParamsBuild.getHttpParams(), callback);
    }
}
