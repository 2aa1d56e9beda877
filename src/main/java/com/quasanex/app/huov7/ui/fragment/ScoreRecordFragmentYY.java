/*
 * Shows one of three paged record histories in a pull-to-refresh list, chosen by the integer
 * passed to newInstance: 0 loads score records, 2 loads PTB exchange records, and any other value
 * loads goods exchange records. newInstance stores the value in the arguments, onCreate reads it
 * back, and onCreateViewLazy inflates the layout and builds the refresh helper and adapter before
 * onLazyLoad triggers the first refresh. requestPageData, the AdvRefreshListener method, posts one
 * request per page and hands every result, empty or failed, to the helper's handleLoadResult along
 * with the shared items list, which is the adapter's data.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ExchangePtbData;
import com.quasanex.app.huov7.model.ExchangeRecordData;
import com.quasanex.app.huov7.model.RecordRequestBean;
import com.quasanex.app.huov7.model.ScoreRecordBean;
import com.quasanex.app.huov7.model.ScoreRecordData;
import com.quasanex.app.huov7.provider.ExchangePtbViewProvider;
import com.quasanex.app.huov7.provider.GoodsExchangeRecordViewProvider;
import com.quasanex.app.huov7.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov7.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecodeNoLogin;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreRecordFragmentYY extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Selects the record kind: 0 and 2 have their own branches in requestPageData, and every other
     * value falls to the goods exchange branch.
     */
    private int type;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list of the adapter; handleLoadResult receives it on every response so new rows land
     * in the list the adapter shows.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Created in initViews, so requestPageData and onLazyLoad depend on the view having been
     * created first.
     */
    BaseRefreshLayout refreshLayout;
    private AileApplication app;
    public static ScoreRecordFragmentYY newInstance(int type) {
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads; a fragment built without these arguments
        // would hit a null Bundle in onCreate.
        bundle.putInt("TYPE",type);
        ScoreRecordFragmentYY fragment = new ScoreRecordFragmentYY();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(){
        refreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        // One provider per row class lets the single adapter render whichever of the three list
        // types the current branch returns.
        adapter.register(ScoreRecordBean.class,new ScoreRecordViewProvider());
        adapter.register(ExchangeRecordData.ListBean.class,new GoodsExchangeRecordViewProvider(getActivity()));
        adapter.register(ExchangePtbData.ListBean.class,new ExchangePtbViewProvider());
        refreshLayout.setAdapter(adapter);
        // Registering this fragment as the listener is how the helper's paging reaches
        // requestPageData.
        refreshLayout.setAdvRefreshListener(this);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_common_margin_5all);
        app = (AileApplication) getActivity().getApplication();
        initViews();
    }

    @Override
    protected void onLazyLoad() {
        // Fetching starts from the lazy load hook rather than from onCreateViewLazy.
        super.onLazyLoad();
        refreshLayout.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 for a missing key, which selects the score record branch.
        type = getArguments().getInt("TYPE");

    }

    Boolean isFirstLoad = true;  //是否初始加载
    @Override
    public void requestPageData(final int page) {

        // Only requests after the first check the stored userId; the first load always goes out.
        if (!isFirstLoad){
            // A null or empty userId closes the host activity and returns before any request, so
            // handleLoadResult is not called for this page.
            if (app.readString("userId")==null||app.readString("userId").length()<1){
                getActivity().finish();
                return;
            }
        }

        RecordRequestBean recordRequestBean = new RecordRequestBean();
        // Page size of 20 rows; the page count below divides by the same 20, so the two must
        // change together.
        recordRequestBean.setOffset(20);
        recordRequestBean.setPage(page);

        if (type==0){
            recordRequestBean.setType(1);

            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
            HttpCallbackDecodeNoLogin<ScoreRecordData> httpCallback = new HttpCallbackDecodeNoLogin<ScoreRecordData>(getActivity(),httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData scoreRecordData) {
                    if (scoreRecordData != null && scoreRecordData.getList() != null
                            && scoreRecordData.getList().size() > 0) {
                        // Rounds the total row count up into pages: a count of 45 gives 45 / 20.0
                        // = 2.25, so 3 pages, while 40 gives exactly 2.
                        int totalPageCount = (int) Math.ceil(scoreRecordData.getCount() / 20.0);
                        refreshLayout.handleLoadResult(items, scoreRecordData.getList(),totalPageCount);
                    }else {
                        // A null response, a null list or an empty list is reported as no new rows
                        // with no page count.
                        refreshLayout.handleLoadResult(items, new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    // Failures are reported to the helper the same way as an empty page.
                    refreshLayout.handleLoadResult(items,new ArrayList(), null);
                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            // Same endpoint as the type 2 branch; only the type field in the request JSON tells
            // the two apart.
            RxVolley.post(AppApi.getApiUrlV7("discount_account/score_record_list"),httpParamsBuild.getHttpParams(), httpCallback);

        }else if (type==2){// PTB兑换
            // Argument 2 maps to request type 2 here, whereas argument 0 maps to request type 1.
            recordRequestBean.setType(2);

            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
            HttpCallbackDecodeNoLogin<ExchangePtbData> httpCallback = new HttpCallbackDecodeNoLogin<ExchangePtbData>(getActivity(),httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangePtbData scoreRecordData) {
                    if (scoreRecordData != null && scoreRecordData.getList() != null
                            && scoreRecordData.getList().size() > 0) {
                        int totalPageCount = (int) Math.ceil(scoreRecordData.getCount() / 20.0);
                        refreshLayout.handleLoadResult(items, scoreRecordData.getList(),totalPageCount);
                    }else {
                        refreshLayout.handleLoadResult(items, new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    refreshLayout.handleLoadResult(items,new ArrayList(), null);
                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.getApiUrlV7("discount_account/score_record_list"),httpParamsBuild.getHttpParams(), httpCallback);

        }else {
            // setType is not called on this path, and the request goes to user/goods/list instead.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
            HttpCallbackDecodeNoLogin<ExchangeRecordData> httpCallback = new HttpCallbackDecodeNoLogin<ExchangeRecordData>(getActivity(),httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangeRecordData scoreRecordData) {
                    if (scoreRecordData != null && scoreRecordData.getList() != null
                            && scoreRecordData.getList().size() > 0) {
                        int totalPageCount = (int) Math.ceil(scoreRecordData.getCount() / 20.0);
                        refreshLayout.handleLoadResult(items, scoreRecordData.getList(),totalPageCount);
                    }else {
                        refreshLayout.handleLoadResult(items, new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    refreshLayout.handleLoadResult(items,new ArrayList(), null);
                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.getApiUrlV7("user/goods/list"),httpParamsBuild.getHttpParams(), httpCallback);
        }
        // Set once a request has been sent, whatever its result, so the userId check applies from
        // the second call on.
        isFirstLoad = false;
    }
}
