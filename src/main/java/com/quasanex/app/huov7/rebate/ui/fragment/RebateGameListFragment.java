package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rebate game list page; it refreshes whenever a RefreshEvent is posted.
 */
public class RebateGameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshLayout;
    public RebateGameListFragment() {
        new Items();
    }
    /**
     * Built without an arguments bundle.
     */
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
        refreshLayout.refresh();
    }
    private void initData() {
    }
    @Override
    public void requestPageData(int page) {
    }
}
