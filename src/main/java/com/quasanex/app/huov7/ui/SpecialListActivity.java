/*
 * Shows a paged list of specials through a swipe-refresh helper wrapped around a multi-type
 * adapter. initView wires the adapter and this activity, as listener, into the helper and starts
 * the first refresh. The helper then asks for pages through requestPageData. Each page is fetched
 * from "project/list" with 20 items, and the reply is handed back through handleLoadResult with
 * the total page count, or with nulls when the request fails.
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
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.provider.SpecialItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**专题页
 */

public class SpecialListActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Assigned in initView. The requestPageData callbacks use it, so it must exist before the first
     * refresh.
     */
    BaseRefreshLayout refreshHelper;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * items is the single list shared by the adapter and every handleLoadResult call, so the
     * helper changes the displayed rows through it.
     */
    private MultiTypeAdapter adapter;
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("专题");
        // The adapter and listener are set before refresh(), because refresh leads to requestPageData.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Only ListBean entries are registered, so any other item type placed in items would have
        // no view provider.
        adapter.register(SpecialListBean.DataBean.ListBean.class, new SpecialItemViewProvider(true));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }


    @Override
    public void requestPageData(final int page) {
        HttpParams httpParams = AppApi.createSignedParams("project/list");
        // page is supplied by the refresh helper; offset is the page size and must stay equal to
        // the divisor used for the page count below.
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("project/list"),new
                        HttpJsonCallBackDialog<SpecialListBean>() {
                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        if(data!= null && data.getData() != null
                                && data.getData().getList()!= null){

                            // Total pages are rounded up: a count of 45 gives 45 / 20 = 2.25, so 3
                            // pages, and a count of 0 gives 0 pages.
                            int pagesCount = (int) Math.ceil(
                                    data.getData().getCount()*1.0
                                            / 20);
                            refreshHelper.handleLoadResult(items, data.getData().getList(),
                                    pagesCount);
                        }else{
                            // With no list in the reply, page - 1 is reported as the total, so the
                            // requested page exceeds it; for example, page 3 reports 2 pages and
                            // page 1 reports 0.
                            refreshHelper.handleLoadResult(items,new ArrayList(),page-1);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errorCode) {
                        // Passing null for both the data and the page count marks a failed load,
                        // unlike the empty list used above for a reply that has no data.
                        refreshHelper.handleLoadResult(items,null,null);
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String errorCode) {
                        refreshHelper.handleLoadResult(items,null,null);
                    }
                });
    }
}
