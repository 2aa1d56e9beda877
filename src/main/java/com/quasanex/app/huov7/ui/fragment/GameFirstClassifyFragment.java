/*
 * Shows every game type from game/gametype in a three-column grid and opens
 * ClassifyGameListActivity with a tapped type's id. One loader serves the first load,
 * pull-to-refresh and the retry of LoadStatusView. Each reply replaces the whole types list the
 * adapter was built on, stops the refresh spinner and switches LoadStatusView to content or to
 * fail. Replies that arrive when swipeRefreshLayout is null are ignored.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.FilterItemViewProvider;
import com.quasanex.app.huov7.ui.ClassifyGameListActivity;
import com.quasanex.app.huov7.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** The game types as a grid (game/gametype); a tap opens that type's games. */
public class GameFirstClassifyFragment extends AutoLazyFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LoadStatusView loadview;

    /**
     * The adapter draws this same list and the click handler indexes it by position, so both
     * always see the same order.
     */
    private final List<GameClassifyListModel.DataBean> types = new ArrayList<>();
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_first_classify);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new MultiTypeAdapter(types);
        adapter.register(GameClassifyListModel.DataBean.class, new FilterItemViewProvider(new FilterItemViewProvider.IItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                ClassifyGameListActivity.start(mContext, types.get(position).getTypeid());
            }
        }));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTypes();
            }
        });
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadTypes();
            }
        });
        // The loading view stays up until a reply switches it to content or fail.
        loadview.showLoadingView();
        loadTypes();
    }

    private void loadTypes() {
        HttpParams params = AppApi.createSignedParams("game/gametype");
        // Page 1 with an offset of Integer.MAX_VALUE asks for every type in a single page.
        params.put("page", 1);
        params.put("offset", Integer.MAX_VALUE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/gametype"), new HttpJsonOnDataSuccessCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // A reply without a data list counts as a failure and leaves types unchanged.
                if (data == null || data.getData() == null) {
                    loadview.showFailView();
                    return;
                }
                types.clear();
                types.addAll(data.getData());
                adapter.notifyDataSetChanged();
                loadview.showContentView();
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                super.onDataFailure(code, msg, data);
                // Data failures take the same path as network failures, so both stop the spinner
                // and show the fail view.
                onFailure(code, msg, data);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // The same null check as in onDataSuccess, for a failure that arrives after the
                // views are gone.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    loadview.showFailView();
                }
            }
        });
    }
}
