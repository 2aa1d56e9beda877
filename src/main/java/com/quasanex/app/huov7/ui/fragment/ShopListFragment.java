/*
 * Lists one category of the user's trades from deal/account/my_list, ten a page. The type comes
 * from the arguments, is sent with each request and is passed to ShopjiaoyiListAdapter. The
 * refresh helper drives paging, and any ShopListRefreshEvent, such as the one SellFragment posts
 * after a save, reloads the list. EventBus registration and the adapter's release follow the
 * view's creation and destruction.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShopjiaoyiListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One list of the user's own trades, by type: 1 on sale (editable), 2 collected, 3 bought, 4
 * reserved. The type is also the list adapter's mode.
 */
public class ShopListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * 0 when the fragment has no arguments.
     */
    private int type;
    private BaseRefreshLayout refreshHelper;
    /**
     * Kept so it can be released when the view is destroyed.
     */
    private ShopjiaoyiListAdapter adapter;
    /**
     * Filled by refreshHelper and read by the adapter; both hold this same list.
     */
    private final List<ShopListBean.DataBean.ListBean> items = new ArrayList<>();

    public static ShopListFragment newInstance(int type) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        adapter = new ShopjiaoyiListAdapter(getActivity(), refreshHelper, items, type, true);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Registered before the first refresh, so a refresh event posted from then on reaches this
        // list.
        EventBus.getDefault().register(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The adapter is released before unregistering, while the view is being torn down.
        adapter.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ShopListRefreshEvent event) {
        // Restarts the list the same way the first load does.
        refreshHelper.refresh();
    }

    @Override
    public void requestPageData(int page) {
        HttpParams params = AppApi.createSignedParams("deal/account/my_list");
        params.put("page", page);
        // The page size of 10 must match the 10.0 divisor below.
        params.put("offset", 10);
        // Both the server filter and the adapter's mode use this same type.
        params.put("type", type);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("deal/account/my_list"), new HttpJsonOnDataSuccessCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // No data gives an empty list with a null page count, unlike GiftListFragment,
                    // which treats it as a failure, and unlike the failure branch below, which
                    // passes a null list.
                    refreshHelper.handleLoadResult(items, new ArrayList(), null);
                    return;
                }
                // A count of 10 gives 1 page; a count of 11 gives ceil(1.1) = 2.
                refreshHelper.handleLoadResult(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 10.0));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // A failed request reports null for both the list and the page count.
                refreshHelper.handleLoadResult(items, null, null);
            }
        });
    }
}
