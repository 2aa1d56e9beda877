/*
 * Lists a game's exclusive activities, fetched from the "activity/list" endpoint, in a
 * swipe-refresh RecyclerView. onCreateViewLazy sets the layout and runs initList, which reads
 * fromPage and gameId and wires up the refresh helper and the adapter. It then sends the request.
 * A successful, non-empty response replaces the cached activities and calls refreshList, which
 * copies them into the adapter's items and reports them to the helper. Pull-to-refresh and
 * resuming only call refreshList, so they redraw the cached list without a new request.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetailZhuanshuhuodongBean;
import com.quasanex.app.huov7.provider.StartServerInfoViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpOnJsonCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class KaifuFragment extends AutoLazyFragment implements AdvRefreshListener {

    BaseRefreshLayout refreshHelper;

    @BindView(R.id.rv_game_start)
    RecyclerView rvGameStart;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_start_info)
    LinearLayout llStartInfo;
    /**
     * Cache of the last non-empty server result; refreshList rebuilds the displayed items from it.
     */
    private List<GameDetailZhuanshuhuodongBean.GameZhuanshuHuodongBean> activities = new ArrayList<>();
    /**
     * Backing list of the adapter created in initList, so its contents are what the RecyclerView
     * shows.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private int fromPage = 0;
    private String gameId = "";

    private void initList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromPage = bundle.getInt("fromPage", 0);
            // getString returns null when "gameId" is missing from a non-null bundle, and that
            // null replaces the empty default.
            gameId = bundle.getString("gameId");
        }

        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh, "暂无专属活动", true);
        adapter = new MultiTypeAdapter(items);
        rvGameStart.setLayoutManager(new LinearLayoutManager(mContext));
        // fromPage goes to the row provider, so it has to be read from the arguments before this
        // registration.
        adapter.register(GameDetailZhuanshuhuodongBean.GameZhuanshuHuodongBean.class, new StartServerInfoViewProvider(fromPage));
        refreshHelper.setAdapter(adapter);
        // This fragment is the listener, so refresh callbacks land in requestPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    private void refreshList() {
        // With nothing cached, items is left untouched and the helper receives an empty result.
        if (activities == null || activities.size() < 1) {
            refreshHelper.handleLoadResult(items, new ArrayList(), 0);
            return;
        }
        // Cleared first so that repeated calls do not duplicate rows.
        items.clear();
        for (int i = 0; i < activities.size(); i++) {
            items.add(activities.get(i));
        }

        refreshHelper.handleLoadResult(new Items(), items, 1);

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        refreshList();
    }

    public void requestActivities() {
        HttpParams params = AppApi.createSignedParams("activity/list");
        // gameId is set by initList, which onCreateViewLazy runs before this request.
        params.put("gameid", gameId);

        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("activity/list"), new HttpOnJsonCallBackDialog<GameDetailZhuanshuhuodongBean>() {
                    @Override
                    public void onDataFailure(int errCode, String message, String tag) {
                    }

                    @Override
                    public void onDataSuccess(GameDetailZhuanshuhuodongBean data) {
                        if (data == null) {
                            return;
                        }
                        // A null or empty list leaves the previous cache and display unchanged;
                        // both failure callbacks are empty too, so the screen keeps what it showed
                        // before.
                        if (data.getData() == null || data.getData().size() <= 0) {
                            return;
                        }
                        if (data.getData() == null) return;
                        activities.clear();
                        activities.addAll(data.getData());
                        refreshList();

                    }

                    @Override
                    public void onFailure(int code, String msg, String tag) {
                    }
                });


    }

    /**
     * Stores the two keys, "gameId" and "fromPage", that initList reads later.
     */
    public static KaifuFragment newInstance(int fromPage, String gameId) {
        KaifuFragment threeNoFragment = new KaifuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putInt("fromPage", fromPage);
        threeNoFragment.setArguments(bundle);

        return threeNoFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);
        initList();
        requestActivities();
    }

    @Override
    public void requestPageData(int page) {
        refreshList();
    }
}
