/*
 * Shows a paged, pull-to-refresh list of games that offer a rebate. On lazy view creation,
 * initData inflates the layout, puts a MultiTypeAdapter for GameBean rows over the shared items
 * list, wraps the swipe layout in an MVCSwipeRefreshHelper and starts the first refresh. The
 * helper calls requestPageData for each page, and each reply or failure goes back through
 * handleLoadResult along with the items list and the next page number. A RefreshEvent posted on
 * EventBus restarts loading from the helper.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.GameItemViewTypeProvider;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RebateGameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshLayout;
    private static final int PAGE_SIZE = 10;
    /**
     * Created once for each fragment instance, so when the view is recreated the new adapter works
     * on the same list object.
     */
    private Items items;
    public RebateGameListFragment() {
        items = new Items();
    }
    public static RebateGameListFragment newInstance() {
        RebateGameListFragment fragment = new RebateGameListFragment();
        return fragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        initData();
        // Unregistered in onDestroyViewLazy, so events reach this page only between lazy init and lazy
        // destroy.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // refreshLayout is assigned in initData, which runs before registration, so it is set
        // whenever an event arrives.
        refreshLayout.refresh();
    }
    private void initData() {
        setContentView(R.layout.fragment_rebate_game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only GameBean entries have a registered view type.
        adapter.register(GameBean.class, new GameItemViewTypeProvider(3));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, "暂无返利游戏");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.refresh();
    }
    /**
     * The games that offer a rebate (rebate/game_list), ten a page; the answer holds no page count,
     * so a full page means there may be one more.
     */
    @Override
    public void requestPageData(final int page) {
        HttpParams httpParams = AppApi.createSignedParams("rebate/game_list");
        httpParams.put("page", page + "");
        httpParams.put("offset", PAGE_SIZE + "");
        NetRequest.request(this).setParams(httpParams).doRequest(AppApi.getApiUrlV7("rebate/game_list"),
                new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        // A missing body, data object or list is treated as an empty page, so the
                        // helper always receives a non-null list on success.
                        List<GameBean> list = data == null || data.getData() == null || data.getData().getList() == null
                                ? new ArrayList<GameBean>() : data.getData().getList();
                        // The third argument is the next page. For example, page 2 with 10 games
                        // gives 3. Page 2 with 4 games, or with none, gives 2 again, because a
                        // short page means the end was reached.
                        refreshLayout.handleLoadResult(items, list, list.size() < PAGE_SIZE ? page : page + 1);
                    }

                    @Override
                    public void onFailure(int errCode, String msg, String responseString) {
                        // On a transport failure, the list and the next page are both passed as
                        // null.
                        refreshLayout.handleLoadResult(items, null, null);
                    }

                    @Override
                    public void onDataFailure(int errCode, String msg, String responseString) {
                        refreshLayout.handleLoadResult(items, null, null);
                    }
                });
    }
}
