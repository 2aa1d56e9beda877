/*
 * Lists the user's charge records for one order status as a paged pull-to-refresh list.
 * newInstance stores the status in the arguments, and each requestPageData call reads it back and
 * sends it with a page size of 10 to user/consume/cslist. onCreateViewLazy builds the list, gives
 * the adapter and this fragment to an MVCSwipeRefreshHelper and then calls refresh. Every reply,
 * success or failure, is passed back through handleLoadResult with the adapter's current items,
 * that page's rows and a next page number.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

/**
 * One page of UserChargeRecordActivity: the user's orders of one state (0 all, 1 waiting
 * for payment, 2 done) from user/consume/cslist, ten a page.
 */
public class ChargeRecordFragment extends AutoLazyFragment implements AdvRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout refreshHelper;
    private SpendRecordRcyAadapter adapter;

    /**
     * The status has to be stored here, because requestPageData reads it from the arguments on
     * every page; it is sent as its decimal text, e.g. 2 becomes "2".
     */
    public static ChargeRecordFragment newInstance(int status) {
        ChargeRecordFragment fragment = new ChargeRecordFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_wallet);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无充值记录");
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // refresh comes last, after the adapter and the listener are in place on the helper.
        refreshHelper.refresh();
    }

    @Override
    public void requestPageData(int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        // Ten rows a page; onDataSuccess compares the reply size with the same 10, so both must
        // change together.
        requestBean.setOffset(10);
        requestBean.setStatus(getArguments().getInt("status") + "");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ChargeRecordListBean> callback = new HttpCallbackDecode<ChargeRecordListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ChargeRecordListBean data) {
                // A page shorter than ten is the last one.
                int size = data == null || data.getList() == null ? 0 : data.getList().size();
                // Example: page 3 returning 10 rows passes 4 as the next page, while 7 rows passes
                // 3 again; a null or empty list is passed as a new empty list.
                refreshHelper.handleLoadResult(adapter.getItems(), size == 0 ? new ArrayList() : data.getList(),
                        size < 10 ? page : page + 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failure passes null rows and a null page to the helper, after the base class's
                // own failure handling has run.
                refreshHelper.handleLoadResult(adapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/consume/cslist"), httpParamsBuild.getHttpParams(), callback);
    }
}
