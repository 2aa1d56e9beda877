/*
 * Lists the goods of one sub-category in a single-column pull-to-refresh list, 20 per page,
 * fetched from the goods/list endpoint. newInstance puts the sub-category into the arguments,
 * onCreate reads it back, and onCreateViewLazy inflates the layout and calls initViews, which
 * attaches the adapter and starts the first refresh only when a sub-category is present.
 * requestPageData sends page, offset and category_id and passes each response to handleLoadResult
 * with the shared items list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.JiFenDuihuanTypeBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ScoreShopBeanList2;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;
import com.quasanex.app.huov7.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreShopFragmentYY extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Null when no arguments were given; then initViews attaches nothing and requestPageData
     * returns at once, leaving the list empty.
     */
    private JiFenDuihuanTypeBean.Sub_category subCategory;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nested)
    NestedScrollView nested;

    private Items items = new Items();
    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshLayout;

    private void initViews() {
        // 0xffffffff is opaque white in ARGB.
        nested.setBackgroundColor(0xffffffff);
        refreshLayout = new MVCSwipeRefreshHelper(swRefresh);
        // A grid with a span count of 1 lays rows out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        if (subCategory!=null){
            adapter.register(Goods.class, new ScoreShopViewProvider(subCategory));
            refreshLayout.setAdapter(adapter);
            refreshLayout.setAdvRefreshListener(this);
            // Loading starts as soon as the view is built rather than from a lazy-load hook.
            refreshLayout.refresh();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_common);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the parcelable under this key is a Sub_category, as newInstance
            // stores it.
            subCategory = (JiFenDuihuanTypeBean.Sub_category) bundle.getParcelable("sub_category");
        }
    }

    public static ScoreShopFragmentYY newInstance(JiFenDuihuanTypeBean.Sub_category sub_category) {
        Bundle bundle = new Bundle();
        ScoreShopFragmentYY fragment = new ScoreShopFragmentYY();
        bundle.putParcelable("sub_category", sub_category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void requestPageData(final int page) {

        // Also guards against a refresh reaching this method with no sub-category.
        if(subCategory==null){
            return;
        }

        // Page and offset go in as numbers and category_id as the sub-category id; offset 20
        // matches the divisor in the page count.
        HttpParams httpParams = AppApi.createSignedParams("goods/list");
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        httpParams.put("category_id", subCategory.getId());

        RequestBeanBaseRequestBean.JifenLiebiaoRequestBean jifenLiebiaoRequestBean = new RequestBeanBaseRequestBean.JifenLiebiaoRequestBean();
        jifenLiebiaoRequestBean.setPage(page + "");
        jifenLiebiaoRequestBean.setOffset("20");
        jifenLiebiaoRequestBean.setCategory_id(subCategory.getId() + "");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("goods/list")
                , new HttpJsonOnDataSuccessCallBackDialog<ScoreShopBeanList2>() {
                    @Override
                    public void onDataSuccess(ScoreShopBeanList2 scoreShopBeanList2) {

                        if (scoreShopBeanList2 != null && scoreShopBeanList2.getData()!= null) {
                            // A count of 21 gives ceil(1.05) = 2 pages and a count of 0 gives 0
                            // pages; only the data object is null-checked, so its list is passed
                            // on as received.
                            int totalPageCount = (int) Math.ceil(scoreShopBeanList2.getData().getCount() / 20.0);
                            refreshLayout.handleLoadResult(items, scoreShopBeanList2.getData().getList(),totalPageCount);
                        }else {
                            refreshLayout.handleLoadResult(items, new ArrayList(), null);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String message, String jsonString) {
                        // Failure passes null as both rows and page count, whereas missing data
                        // passes an empty list.
                        refreshLayout.handleLoadResult(items, null, null);
                    }
                });
    }
}
