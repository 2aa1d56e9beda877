/*
 * Shows a paged list of spending records from the server inside a swipe-to-refresh list. setupList
 * wires a vertical RecyclerView, an MVCSwipeRefreshHelper and a SpendRecordRcyAadapter, registers
 * this fragment as the paging listener, and starts the first refresh. The helper asks for pages
 * through requestPageData. Each request posts a JSON-built request bean to user/consume/cslist,
 * and the callback passes the result back through handleLoadResult together with the adapter's
 * current items.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;

public class SpendFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Sent as a text filter with every page request; nothing in this class changes it from 0.
     */
    private int status = 0;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    SpendRecordRcyAadapter adapter;

    public static SpendFragment newInstance() {
        return new SpendFragment();
    }

    /**
     * refresh() is called only after the adapter and this listener are attached, so the first load
     * has both in place.
     */
    private void setupList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, BaseAppUtil.dpToPx(mContext, 0), getResources().getColor(R.color.bg_comm)));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        refreshHelper =  new MVCSwipeRefreshHelper(swrefresh);
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_wallet);
        setupList();
    }

    @Override
    public void requestPageData(final int page) {
        ChargeRrcordListRequestBean chargeRrcordListRequestBean = new ChargeRrcordListRequestBean();
        chargeRrcordListRequestBean.setPage(page);
        // Page size of 10; the same 10 is passed to handleLoadResult on success, so change both
        // together.
        chargeRrcordListRequestBean.setOffset(10);
        // Converts the int filter to text, so 0 is sent as "0".
        chargeRrcordListRequestBean.setStatus(status+"");

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(chargeRrcordListRequestBean));
        // The callback gets the auth key of this same HttpParamsBuild, which ties it to this
        // request's parameters.
        HttpCallbackDecode<ChargeRecordListBean> callback
                = new HttpCallbackDecode<ChargeRecordListBean>(mContext,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ChargeRecordListBean data) {
                if(data != null && data.getList() != null){
                    refreshHelper.handleLoadResult(adapter.getItems(),data.getList(),10);
                }else{
                    // A null body or null list is handed over as an empty list with page-1 as the
                    // third argument, so a failed empty page 3 passes 2 and page 1 passes 0.
                    refreshHelper.handleLoadResult(adapter.getItems(),new ArrayList(),page-1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(SpendFragment.this.TAG, code + " " + msg);
                // On failure the helper gets a null list and a null third argument, after the code
                // and message are logged.
                refreshHelper.handleLoadResult(adapter.getItems(),null,null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // No loading dialog is shown, because the swipe layout's own indicator covers the request.
        callback.setShowLoading(false);
        // 请求服务器
        RxVolley.post(AppApi.getApiUrlV7("user/consume/cslist"), httpParamsBuild.getHttpParams(),callback);
    }
}
