/*
 * Shows one paged game list from game/list, either a ranking by rank_type or a plain list,
 * filtered to one game type. The type comes from the arguments or, when none is given, from
 * MainGameFragmentNew's static typeIdDefault or typeIdFromWhere. After that, EventBus string
 * events starting with "typeId:" replace it and restart the list. MVCSwipeRefreshHelper drives
 * paging by calling requestPageData, and every reply goes back through handleLoadResult with
 * games, that page's rows and a next page number. Registration with EventBus lasts from view
 * creation to view destruction.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameRankTopAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One ranking list of the rankings tab (rank 1 hot, 2 downloads, 3 best sellers), filtered by the
 * game type chosen beside it: MainGameFragmentNew posts "typeId:<id>" on a choice.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Rows asked for per page; a reply with exactly this many rows is read as meaning another page
     * may follow.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout refreshHelper;
    private GameRankTopAdapter adapter;
    /**
     * Shared with the adapter and passed to handleLoadResult on every reply.
     */
    private List<GameBean> games = new ArrayList<>();
    /**
     * The current type filter; null or empty sends no typeid parameter at all.
     */
    private String typeId;

    /**
     * isRank: the list asks for a ranking (rank_type); refreshable: pull-to-refresh is on. typeId
     * null means the type remembered by MainGameFragmentNew for fromWhere.
     */
    public static GameListFragment createFragment(boolean isRank, boolean refreshable, int rankType, String typeId, int fromWhere) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isRank", isRank);
        args.putBoolean("refreshable", refreshable);
        args.putInt("rank_type", rankType);
        args.putString("typeId", typeId);
        args.putInt("fromWhere", fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        typeId = getArguments().getString("typeId");
        if (typeId == null) {
            // Example: fromWhere -1, also the value when the argument is missing, takes
            // typeIdDefault, and fromWhere 2 takes typeIdFromWhere. The static is read only once,
            // here, so later changes reach this list only through the event.
            typeId = getArguments().getInt("fromWhere", -1) == -1 ? MainGameFragmentNew.typeIdDefault : MainGameFragmentNew.typeIdFromWhere;
        }
        // Registered before the first refresh, so a type chosen while the first page is loading
        // still restarts the list.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GameRankTopAdapter(mContext, games, 1);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Pull-to-refresh is on when the argument is missing.
        swrefresh.setEnabled(getArguments().getBoolean("refreshable", true));
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Pairs with the register call in onCreateViewLazy, so onTypeChosen cannot reach
        // refreshHelper once the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeChosen(String event) {
        // Other string events on the bus are ignored. Example: "typeId:12" sets typeId to "12",
        // and "typeId:" sets it to empty, which then sends no typeid.
        if (event.startsWith("typeId:")) {
            typeId = event.substring("typeId:".length());
            refreshHelper.refresh();
        }
    }

    @Override
    public void requestPageData(final int page) {
        HttpParams params = AppApi.createSignedParams("game/list");
        // Missing isRank counts as true, so rank_type is sent by default.
        if (getArguments().getBoolean("isRank", true)) {
            params.put("rank_type", getArguments().getInt("rank_type"));
        }
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeid", typeId);
        }
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        // A reply for a type no longer chosen is dropped: the list shows the chosen type's games.
        final String askedType = typeId;
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/list"), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // TextUtils.equals treats two nulls as equal, so a list with no type still accepts
                // its own replies.
                if (!TextUtils.equals(askedType, typeId)) {
                    return;
                }
                // Example: page 2 returning 20 rows passes 3 as the next page, while 15 rows or no
                // data list passes 2 again.
                List<GameBean> list = data.getData() == null ? null : data.getData().getList();
                // A full page means another may follow.
                refreshHelper.handleLoadResult(games, list, list != null && list.size() == PAGE_SIZE ? page + 1 : page);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                super.onDataFailure(code, msg, data);
                // A data failure passes null rows and a null page to the helper after the base
                // class's own handling.
                refreshHelper.handleLoadResult(games, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // Network failures skip the base class's handling and only report to the helper.
                refreshHelper.handleLoadResult(games, null, null);
            }
        });
    }

    /** A game type with the checked mark of the type list beside the rankings. */
    public static class DataBeanHaveChecked {
        private GameClassifyListModel.DataBean data;
        private boolean checked;

        public GameClassifyListModel.DataBean getData() {
            return data;
        }

        public void setData(GameClassifyListModel.DataBean data) {
            this.data = data;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
