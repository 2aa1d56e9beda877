/*
 * Pages through gifts from the path returned by listPath, narrowed to one game when a gameId
 * argument is set. newInstance stores the options as arguments; onCreateViewLazy builds the
 * refresh helper around the gifts list and GameGiftListAdapter, and requestPageData sends signed
 * parameters and returns each page through handleLoadResult. A subclass changes the endpoint by
 * overriding listPath.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameGiftListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包列表: one game's gifts (all gifts without a game id), paged by 20.
 */
public class GiftListFragment extends AutoLazyFragment implements AdvRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;
    /**
     * Filled by refreshHelper and shown by GameGiftListAdapter; both hold this same list.
     */
    private final List<GiftListItem> gifts = new ArrayList<>();

    /**
     * nodataTop puts the empty text at the top (the game detail's tab); fromPage is the caller's
     * theme.
     */
    public static GiftListFragment newInstance(String gameId, boolean nodataTop, int fromPage) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putBoolean("nodataTop", nodataTop);
        bundle.putInt("fromPage", fromPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        Bundle bundle = getArguments();
        // Without arguments, or without the flag, the empty text keeps its default position.
        boolean nodataTop = bundle != null && bundle.getBoolean("nodataTop", false);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无礼包", nodataTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshHelper.setAdapter(new GameGiftListAdapter(gifts));
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /** The list's path: the gifts on offer here, the user's own in MineGiftFragment. */
    protected String listPath() {
        return "gift/list";
    }

    @Override
    public void requestPageData(final int page) {
        // listPath feeds both the signature and the URL, so an override changes both together.
        HttpParams httpParams = AppApi.createSignedParams(listPath());
        Bundle bundle = getArguments();
        // With no gameId argument no gameid parameter is sent, and the list is not narrowed to one
        // game.
        if (bundle != null && bundle.getString("gameId") != null) {
            httpParams.put("gameid", bundle.getString("gameId"));
        }
        httpParams.put("page", page);
        // The page size of 20 must match the 20.0 divisor used for the page count below.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7(listPath()), new HttpJsonCallBackDialog<GiftListBean>() {
            @Override
            public void onDataSuccess(GiftListBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // A missing body or list is handled exactly like a failure: null list and null
                    // page count.
                    refreshHelper.handleLoadResult(gifts, null, null);
                    return;
                }
                // For example a count of 45 gives ceil(2.25) = 3 pages.
                refreshHelper.handleLoadResult(gifts, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String t) {
                // Both failure callbacks end the load the same way.
                refreshHelper.handleLoadResult(gifts, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                refreshHelper.handleLoadResult(gifts, null, null);
            }
        });
    }
}
