/*
 * Lists play entries page by page. initView wires a MultiTypeAdapter over items to the refresh
 * helper, registers this activity as the helper's listener and triggers the first load. Each
 * requestPageData call posts a signed gameserver/list request for 20 entries. It then hands the
 * shared items list, the new entries and a page count back to the helper. An empty response
 * reports page - 1 as the page count, while a failure passes null for both the list and the count.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.provider.PlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paged list of play entries. The refresh helper calls requestPageData with a page number, and results
 * are merged into items.
 */
public class PlayListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same instance backs the adapter, so it must not be replaced after initView.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshLayout;

    private void initView() {
        tvTitleName.setText("一起玩");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));
        adapter = new MultiTypeAdapter(items);
        // Each PlayBean in items is drawn by PlayItemViewProvider; no provider is registered for
        // any other item type.
        adapter.register(PlayBeanList.PlayBean.class, new PlayItemViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Starts the first requestPageData call, so the adapter and listener must already be set.
        refreshLayout.refresh();
    }

    /**
     * Both the back icon and the right title text close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void requestPageData(final int page) {
        HttpParams params = AppApi.createSignedParams("gameserver/list");
        params.put("page", page);
        // Page size 20; the page count below divides by the same number, so the two must change
        // together.
        params.put("offset", 20);
        params.put("server", 3);
        params.put("server_type", 4);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("gameserver/list"), new HttpJsonCallBackDialog<PlayBeanList>() {
            @Override
            public void onDataSuccess(PlayBeanList data) {
                if (null == data || data.getData() == null || null == data.getData().getList()) {
                    // A response without a list counts as an empty page, and page - 1 is given as
                    // the page count, so an empty page 3 reports 2.
                    refreshLayout.handleLoadResult(items, new ArrayList<>(), page - 1);
                } else {
                    // The total count is divided by the page size and rounded up: a count of 45
                    // gives 45 / 20 = 2.25, so 3 pages.
                    int pageCount = (int) Math.ceil(data.getData().getCount() / 20d);
                    refreshLayout.handleLoadResult(items, data.getData().getList(), pageCount);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String object) {
                // Network failures and data failures are both reported with a null list and a null
                // count.
                refreshLayout.handleLoadResult(items, null, null);
            }

            @Override
            public void onDataFailure(int statusCode, String responseBody, String strMsg) {
                refreshLayout.handleLoadResult(items, null, null);
            }
        });
    }
}
