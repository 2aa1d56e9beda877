/*
 * Lists coupons with pull-to-refresh and paging. On lazy view creation, initList reads the gameId
 * and nodataTop arguments, builds an MVCSwipeRefreshHelper with an empty-list message, registers
 * the coupon row provider and starts a refresh. The helper calls requestPageData for each page,
 * which sends a signed request for 20 items and reports the rows and page count through
 * handleLoadResult. Both failure callbacks report null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LimitCouponBean;
import com.quasanex.app.huov7.provider.LimitCouponListItemViewProvider;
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
 * 优惠券列表
 */
public class LimitCouponListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;

    private Items items = new Items();
    /**
     * Sent as gameid. It stays null when there are no arguments and falls back to "0" when the
     * arguments lack it.
     */
    private String gameId = null;
    private boolean nodataTop = false;


    private void initList(){
        Bundle bundle = getArguments();
        if(bundle != null){
            gameId = bundle.getString("gameId", "0");
            nodataTop = bundle.getBoolean("nodataTop", false);
        }
        // The helper gets the no-coupons message to show for an empty list, along with the
        // nodataTop flag.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无优惠券", nodataTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // The provider is given the adapter it is registered in.
        multiTypeAdapter.register(LimitCouponBean.DataBean.ListBean.class, new LimitCouponListItemViewProvider(multiTypeAdapter));
        refreshHelper.setAdapter(multiTypeAdapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initList();
    }

    @Override
    public void requestPageData(final int page) {
        // The parameters are signed for the same path as the URL requested at the end.
        HttpParams httpParams = AppApi.createSignedParams("limit_coupon/list");
        httpParams.put("gameid", gameId);
        httpParams.put("page", page);
        // Page size 20, matching the 20.0 divisor used for pageCount.
        httpParams.put("offset", 20);

        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        HttpJsonCallBackDialog<LimitCouponBean> httpCallback = new HttpJsonCallBackDialog<LimitCouponBean>() {
            @Override
            public void onDataSuccess(LimitCouponBean data) {
                // A missing level at any depth yields an empty page with page - 1 pages, so a
                // request for page 1 reports 0.
                if(data == null || data.getData() == null || data.getData().getList() == null){
                    refreshHelper.handleLoadResult(items, new ArrayList(), page-1);
                    return;
                }
                // Rounds up: 45 coupons at 20 per page give ceil(2.25) = 3 pages.
                int pageCount = (int) Math.ceil(data.getData().getCount()
                        / 20.0);
                refreshHelper.handleLoadResult(items,  data.getData().getList(), pageCount);
            }

            // Data failures and transport failures are both reported as a null list and a null
            // page count.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String t) {
                refreshHelper.handleLoadResult(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                refreshHelper.handleLoadResult(items, null, null);
            }
        };
        request.doRequest(AppApi.getApiUrlV7("limit_coupon/list"), httpCallback);
    }
}
