/*
 * Shows a paged, pull-to-refresh list of records fetched by POST from the "cash/cashLog" endpoint.
 * initView wires an MVCSwipeRefreshHelper to the SwipeRefreshLayout and a record adapter, then
 * starts the first load. The helper calls back into requestPageData with a page number. That
 * method sends the page and a fixed size of 10 as JSON, and hands the decoded rows, or an empty or
 * null result, back to the helper along with a total page count.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GetCashRecordRcyNewAadapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.model.CommRrcordListRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashRecordFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_account)
    TextView btn_add_account;

    /**
     * The adapter, helper and URL are all assigned in initView, which must run before the helper
     * asks for any page.
     */
    IDataAdapter<List<CommRecordListBean.DataBean>> dataAdapter;
    BaseRefreshLayout refreshLayout;
    String requestUrl;


    public static CashRecordFragment newInstance() {
        CashRecordFragment fragment = new CashRecordFragment();
        return fragment;
    }

    private void initView() {
        // The inflated layout includes an add-account button that this list does not use, so it is
        // hidden.
        btn_add_account.setVisibility(View.GONE);
        dataAdapter = new GetCashRecordRcyNewAadapter();
        requestUrl = AppApi.getApiUrlV7("cash/cashLog");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0,
                0,
                getResources().getColor(R.color.line_lowgray)));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setDataAdapter(dataAdapter);
        // refresh() starts the first load, so it comes after the listener and adapter are
        // attached.
        refreshLayout.refresh();
    }


    @Override
    protected void onCreateViewLazy(Bundle arguments) {
        super.onCreateViewLazy(arguments);
        setContentView(R.layout.fragment_accoun_list);
        // initView touches the bound views, so it must run after setContentView.
        initView();
    }

    @Override
    public void requestPageData(final int page) {
        CommRrcordListRequestBean requestBean = new CommRrcordListRequestBean();
        requestBean.setPage(page);
        // Page size 10; the 10.0 divisor below must match it, or the page count will be off.
        requestBean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CommRecordListBean> callbackDecode =
                new HttpCallbackDecode<CommRecordListBean>(mContext,
                        httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(CommRecordListBean data) {
                        if (data != null && data.getList() != null) {
                            // Rounds up so that a partial last page still counts, for example 25
                            // records / 10.0 = 2.5, which becomes 3 pages, and 0 records gives 0
                            // pages.
                            int counpage = (int) Math.ceil(data.getCount() / 10.0);
                            refreshLayout.handleLoadResult(dataAdapter.getData(),
                                    data.getList(), counpage);
                        } else {
                            // With no list, an empty result is reported with page - 1 as the page
                            // count, for example an empty reply to page 3 caps the list at 2
                            // pages.
                            refreshLayout.handleLoadResult(dataAdapter.getData(), new ArrayList<CommRecordListBean.DataBean>(), page - 1);
                        }
                    }

                    @Override
                    public void onFailure(String t, String strMsg) {
                        L.log(TAG, t + " " + strMsg);
                        // On failure, both the new rows and the page count are passed as null, so
                        // the helper keeps its current data.
                        refreshLayout.handleLoadResult(dataAdapter.getData(),
                                null, null);
                    }
                };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        // requestUrl is null until initView has run.
        RxVolley.post(requestUrl, httpParamsBuild.getHttpParams(),
                callbackDecode);
    }


}
