/*
 * Shows the points shop as one paged list of goods, 20 to a page. onCreate registers a row
 * provider for Goods and gives the adapter to an MVCSwipeRefreshHelper. The helper's refresh(),
 * and later page loads, call requestPageData() with a page number. That method posts goods/list
 * and hands each page to the helper, together with the total number of pages worked out from the
 * server's count.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.ScoreShopBeanList2;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The points shop as one list of every goods, 20 a page (goods/list); a goods opens its detail.
 */
public class NewScoreShopActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;

    /**
     * The helper appends each page to this list, and the adapter shows it, so the two share one
     * instance.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewScoreShopActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_score_shop);
        ButterKnife.bind(this);
        tvTitleName.setText("积分商城");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The row provider is built with null. Each goods row opens its detail.
        adapter.register(Goods.class, new ScoreShopViewProvider(null));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无商品");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * Both the back arrow and the right-hand title text close the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    public void requestPageData(int page) {
        HttpParams httpParams = AppApi.createSignedParams("goods/list");
        httpParams.put("page", page);
        // "offset" is the page size here, and it must match the 20 used below to work out the page
        // count.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/list"), new HttpJsonOnDataSuccessCallBackDialog<ScoreShopBeanList2>() {
            @Override
            public void onDataSuccess(ScoreShopBeanList2 data) {
                // A missing body, data or list is treated like a network failure: a null list and
                // a null page count. An empty shop is therefore shown only when the server sends
                // an empty list.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshHelper.handleLoadResult(items, null, null);
                    return;
                }
                // The page count rounds up so the last part-page still loads. With 45 goods, 45 /
                // 20.0 = 2.25 rounds up to 3 pages, while whole-number division would give 2 and
                // drop the last 5 goods. A count of 0 gives 0 pages.
                refreshHelper.handleLoadResult(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                // A network failure leaves the items already loaded in place and passes null, the
                // same call as a missing body.
                refreshHelper.handleLoadResult(items, null, null);
            }
        });
    }
}
