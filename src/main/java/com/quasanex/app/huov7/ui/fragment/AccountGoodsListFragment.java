/*
 * Shows a paged list of listings from "deal/account/list", ten per page. The sort type and origin
 * come from fragment arguments, and the results are filtered by an optional game name. The first
 * load starts from initViews, and the refresh helper then calls requestPageData for each page. A
 * successful load also copies share URL, title and description into SdkConstant's static fields.
 * The fragment subscribes to ShopListRefreshEvent on EventBus between onCreateViewLazy and
 * onDestroyViewLazy, so a post elsewhere reloads the list. Tapping the image opens the buy-notes
 * page in WebViewActivity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShopListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountGoodsListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv)
    ImageView imageView;
    BaseRefreshLayout refreshLayout;
    private ShopListAdapter adapter;
    /**
     * sortType and fromPage keep 0 unless the "type" and "fromPage" arguments are set. Both are
     * passed to the adapter, and only sortType is also sent to the server.
     */
    private int sortType = 0;
    private int fromPage = 0;
    private String gameName = "";

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_detail);
        initViews();
        // Registration happens after initViews, so refreshLayout already exists when the first
        // event can arrive.
        EventBus.getDefault().register(this);
    }


    private void initViews() {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(view.getContext(), "交易须知", AppApi.getApiUrl("news/buyNotes"), 2);
            }
        });

        // Without arguments, both values keep their defaults of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sortType = bundle.getInt("type", 0);
            fromPage = bundle.getInt("fromPage", 0);
        }
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // RecyclerViewNoAnimator is used as the item animator here.
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter also receives the refresh helper itself; the second argument is null.
        adapter = new ShopListAdapter(refreshLayout, null, sortType, fromPage);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Loading starts as soon as the view is built, not in a lazy-load callback.
        refreshLayout.refresh();

    }


    /**
     * The keys "type" and "fromPage" must match the ones read in initViews, or the values fall
     * back to 0.
     */
    public static AccountGoodsListFragment newInstance(int type, int fromPage) {
        AccountGoodsListFragment fragment = new AccountGoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("fromPage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * gameName is read only in requestPageData, so a change takes effect on the next load. The default ""
     * is sent as is.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }


    @Override
    public void requestPageData(final int page) {
        // Signed parameters are created for the same path that the request posts to, and the
        // paging and filter fields are then added on top.
        HttpParams params = AppApi.createSignedParams("deal/account/list");
        params.put("page", page);
        params.put("offset", 10);
        params.put("sortType", sortType);
        params.put("gamename", gameName);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {

                // A missing level anywhere in the response is reported as an empty list with page
                // - 1; for example, page 3 becomes 2.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshLayout.handleLoadResult(adapter.getData(), new ArrayList(), page - 1);
                    return;
                }
                // These static share fields are overwritten on every successful load, so they
                // always hold the values from the most recent page fetched.
                SdkConstant.account_share_url = data.getData().getAccount_share_url();
                SdkConstant.account_share_title = data.getData().getAccount_share_title();
                SdkConstant.account_share_desc = data.getData().getAccount_share_desc();

                // Dividing by 10.0 keeps the fraction so that ceil rounds up. For example, a count
                // of 25 gives 2.5 and then 3 pages, and a count of 0 gives 0.
                int totalPage = (int) (Math.ceil(data.getData().getCount() / 10.0));
                refreshLayout.handleLoadResult(adapter.getData(), data.getData().getList(), totalPage);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String method) {
                // A transport failure reports a null list, while a data failure below reports an
                // empty list. Both pass null as the third argument.
                refreshLayout.handleLoadResult(adapter.getData(), null, null);
            }

            @Override
            public void onDataFailure(int code, String msg, String method) {

                refreshLayout.handleLoadResult(adapter.getData(), new ArrayList(), null);
            }

        });

    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // adapter is null if initViews never ran, so release is guarded.
        if (adapter != null) {
            adapter.release();
        }
        // Pairs with the register call in onCreateViewLazy, so events stop reaching a fragment
        // whose view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, and refreshLayout is null-checked in
     * case the view was never built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ShopListRefreshEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }


    }


}
