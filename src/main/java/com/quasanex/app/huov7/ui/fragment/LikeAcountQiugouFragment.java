/*
 * Shows the user's collected purchase requests as a paged list from
 * deal/account/want_collect_list, ten per page. Paging goes through an MVCSwipeRefreshHelper: the
 * fragment hands it the adapter and registers itself as its listener. The helper then calls
 * requestPageData with a page number, which posts the request and reports the outcome back through
 * handleLoadResult. EventBus events can also trigger a refresh, between register in
 * onCreateViewLazy and unregister in onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyLikeListQiugouAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequstBean;
import com.quasanex.app.huov7.model.QiugouListBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeAcountQiugouFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    BaseRefreshLayout refreshHelper;
    private MyLikeListQiugouAdapter adapter;
    /**
     * Read from the fragment arguments under key "type", defaulting to 0; newInstance sets no
     * arguments, so it stays 0 unless a caller adds them.
     */
    private int type = 0;

    public static LikeAcountQiugouFragment newInstance() {
        LikeAcountQiugouFragment fragment = new LikeAcountQiugouFragment();
        return fragment;
    }

    private void setupViews() {
        Bundle args = getArguments();
        if (args!=null){
            type = args.getInt("type", 0);
        }
        ll_parent.setBackgroundColor(Color.WHITE);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MyLikeListQiugouAdapter(refreshHelper, null, type,false, getActivity());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load straight away, which calls back into requestPageData.
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (adapter != null) {
            adapter.releaseRefreshLayout();
        }
        // Pairs with the register() call in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ShopListRefreshEvent event) {
        if (refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchList(ShopListBean.DataBean.ListBean event) {
        if (MainShopFragment.getCurrentPage() == 2) {
            String gamename = event != null ? event.getGamename() : null;
            if (refreshHelper != null) {
                refreshHelper.refresh();
            }
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_my);
        // setupViews runs before register, so refreshHelper is set before any event can be
        // delivered.
        setupViews();
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestPageData(final int pageNum) {
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        commPageRequstBean.setPage(pageNum);
        commPageRequstBean.setOffset(10);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<QiugouListBean.DataBean> callback = new HttpCallbackDecode<QiugouListBean.DataBean>(getContext(), httpParamsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(QiugouListBean.DataBean data) {
                // The page is handled by the three-argument overload, which runs right after this
                // one (reporting an empty page here ended the load first, so a later page replaced
                // the list instead of being appended).
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(LikeAcountQiugouFragment.this.TAG, code + " " + msg);
                swrefresh.setRefreshing(false);
                // A failure reports no new rows and no page limit.
                refreshHelper.handleLoadResult(adapter.getData(), null, null);
            }

            @Override
            public void onDataSuccess(QiugouListBean.DataBean data, String streamId, String sign) {
                super.onDataSuccess(data, streamId, sign);
                // The page limit is the total count rounded up to pages of ten, e.g. count "25"
                // gives 25 / 10.0 = 2.5, rounded up to 3. A count that is not an integer string
                // makes parseInt throw.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    int maxPage = (int) Math.ceil(Integer.parseInt(data.getCount()) / 10.0);

                    refreshHelper.handleLoadResult(adapter.getData(), data.getList(), maxPage);
                } else {
                    // An empty or missing page reports no rows and gives the previous page as the
                    // limit, e.g. an empty page 4 gives 3.
                    refreshHelper.handleLoadResult(adapter.getData(), new ArrayList(), pageNum - 1);
                }
                swrefresh.setRefreshing(false);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/want_collect_list"), httpParamsBuild.getHttpParams(), callback);
    }
}
