/*
 * Shows a refreshable list of games for one tab, built only when lazy init first runs.
 * onCreateViewLazy sets the layout, then wraps the RecyclerView's pull-to-refresh frame in a
 * refresh layout that calls back into getPageData. It reads the tab index from the "position"
 * argument and requests the first page. getPageData asks game/list for the whole list in one
 * response, filtered by tab, and hands it to the adapter.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TestNewGameAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Builds its list the first time lazy init runs, not when the fragment is created. Hosted by
 * GameTestNewFragmentNew, one page per tab ("position").
 */
public class MainTestNewGameFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;

    /**
     * refreshLayout and adapter stay null until initRecyclerView runs on first lazy init.
     */
    BaseRefreshLayout refreshLayout;
    TestNewGameAdapter adapter;

    /**
     * Tab index: 0 selects the "server" filter, any other value the "test" filter.
     */
    private int position;

    private void initRecyclerView(){
        // UltraRefreshLayout drives the PtrClassicFrameLayout; because this fragment is its
        // listener, a pull calls getPageData.
        refreshLayout = new UltraRefreshLayout<>(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new TestNewGameAdapter();
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Read after setPosition may already have run. A bundle present but lacking "position"
        // resets it to 0; for example, setPosition(1) before lazy init with such a bundle ends as
        // tab 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
        }
        // Passes the final index to the adapter, now that it exists: setFirstTab(true) only for
        // position 0.
        setPosition(position);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set first because initRecyclerView uses recyclerView and ptrRefresh.
        setContentView(R.layout.fragment_main_test_new_game);
        initRecyclerView();
        // The first page is asked for here; a pull asks again.
        getPageData(1);
    }

    /**
     * Safe to call before lazy init: with adapter still null it only stores the index, which
     * initRecyclerView later applies.
     */
    public void setPosition(int position) {
        this.position = position;
        if (adapter != null) {
            adapter.setFirstTab(position == 0);
        }
    }

    /**
     * The list comes in one page (game/list): games with server openings on the first tab
     * ("server"), games in test on the other ("test").
     */
    @Override
    public void getPageData(int nextPage) {
        HttpParams params = AppApi.createSignedParams("game/list");
        // Example: position 0 sends server=1; position 2 sends test=1.
        params.put(position == 0 ? "server" : "test", 1);
        // nextPage is not used: every call asks for page 1 with offset Integer.MAX_VALUE. A pull
        // or a later page request therefore gets the same full list again.
        params.put("page", 1);
        params.put("offset", Integer.MAX_VALUE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // If the adapter or any level of the response is null, the list shown stays as it
                // was.
                if (adapter != null && data != null && data.getData() != null && data.getData().getList() != null) {
                    adapter.notifyDataChanged(data.getData().getList(), true);
                }
            }
        });
    }
}
