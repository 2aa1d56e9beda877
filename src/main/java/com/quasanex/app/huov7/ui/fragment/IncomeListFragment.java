/*
 * Shows a paged income list with a total figure. Once the lazy view is created, initList reads the
 * type argument, picks the endpoint, connects a MultiTypeAdapter to an MVCSwipeRefreshHelper and
 * starts the first refresh. The helper calls requestPageData for each page. That method posts a
 * request for 10 items, updates tvIncome and passes the rows and the total page count back through
 * handleLoadResult.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.model.CommRrcordListRequestBean;
import com.quasanex.app.huov7.provider.IncomeListItemProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class IncomeListFragment extends AutoLazyFragment implements AdvRefreshListener {
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    private Items items = new Items();
    String url ;
    private int type;

    /**
     * Stores type in the arguments. Type 0 selects the share list endpoint and any other value
     * selects the sell income list.
     */
    public static IncomeListFragment newInstance(int type) {
        IncomeListFragment fragment = new IncomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initList() {
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0 and url is not assigned.
        if (bundle != null){
            type = bundle.getInt("type", 0);
            url=AppApi.getApiUrlV7(type==0?"share/list":"deal/account/sell_income_list");
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // The row provider receives the same type that chose the endpoint.
        multiTypeAdapter.register(CommRecordListBean.DataBean.class, new IncomeListItemProvider(type));
        refreshHelper.setAdapter(multiTypeAdapter);
        refreshHelper.setAdvRefreshListener(this);
        // The adapter and listener are registered before refresh, so the first load has somewhere
        // to go.
        refreshHelper.refresh();
    }


    @Override
    public void requestPageData(final int page) {
        CommRrcordListRequestBean requestBean = new CommRrcordListRequestBean();
        requestBean.setPage(page);
        // Offset is the page size. It must match the 10.0 divisor used for pageCount below.
        requestBean.setOffset(10);
        String param = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild builder = new HttpParamsBuild(param);

        HttpCallbackDecode<CommRecordListBean> dataDecodeCallback = new HttpCallbackDecode<CommRecordListBean>(getContext(), builder.getAuthkey()) {
            @Override
            public void onDataSuccess(CommRecordListBean data) {
                // The response can arrive after unbind has nulled tvIncome. In that case the
                // callback returns without touching any views.
                if (tvIncome == null){
                    return;
                }
                if (data == null || data.getList() == null) {
                    tvIncome.setText("总收入(平台币): 0");
                    // An empty list is reported with page - 1 as the page count, so a request for
                    // page 3 tells the helper that only 2 pages exist.
                    refreshHelper.handleLoadResult(items, new ArrayList(), page - 1);
                } else {
                    // Rounds up: 25 records at 10 per page give ceil(2.5) = 3 pages.
                    int pageCount = (int) Math.ceil(data.getCount() / 10.0);
                    tvIncome.setText("总收入(平台币): " + data.getTotal());
                    refreshHelper.handleLoadResult(items, data.getList(), pageCount);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                if (tvIncome == null){
                    return;
                }
                tvIncome.setText("总收入(平台币): 0");
                // A null list and null page count pass the failure on to the helper, and the total
                // is reset to 0.
                refreshHelper.handleLoadResult(items, null, null);
            }
        };
        // Messages are shown, but no loading indicator is displayed.
        dataDecodeCallback.setShowTs(true);
        dataDecodeCallback.setLoadingCancel(false);
        dataDecodeCallback.setShowLoading(false);
        RxVolley.post(url, builder.getHttpParams(),
                dataDecodeCallback);
    }

    /**
     * The layout is set before initList, which uses recyclerView and swrefresh from it.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_income_list);
        initList();
    }
}
