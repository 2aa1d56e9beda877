/*
 * Shows the user's collected account listings as a paged list from the deal/account/collect_list
 * endpoint, ten rows per page. The first load starts when the lazy view is created. After that,
 * pull-to-refresh, a filter callback from the adapter, the retry text and scrolling to the last
 * item all call loadPage. These paths share page, dataList and refreshGen: page is the next page
 * to ask for and advances only when a page arrives with rows, and refreshGen lets a reply that
 * belongs to a list since reset be dropped.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyLikeListMaihaoAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequstBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class LikeAcountMaihaoFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.show_load)
    TextView show_load;

    private MyLikeListMaihaoAdapter adapter;
    /**
     * The same list object is passed to the adapter; the code mutates it and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<ShopListBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * One-based; set back to 1 whenever the list is cleared.
     */
    private int page = 1;
    /**
     * Incremented on pull-to-refresh and on a filter change, so that responses to requests issued
     * earlier are ignored.
     */
    private int refreshGen;
    /**
     * Scroll target of the latest loadPage call; an empty first page sets it to -1 so no scroll
     * follows.
     */
    int scrollPosition;

    public static LikeAcountMaihaoFragment newInstance() {
        LikeAcountMaihaoFragment fragment = new LikeAcountMaihaoFragment();
        return fragment;
    }

    private void setupViews() {
        ll_parent.setBackgroundColor(Color.WHITE);
        show_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current page, which after an empty or failed first page is still 1.
                loadPage(page, 0);
            }
        });
        AppApi.getApiUrlV7("cash/cashLog");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyLikeListMaihaoAdapter(dataList,0);
        adapter.setFlaverClickListener(new MyLikeListMaihaoAdapter.FlaverClickListner() {
            @Override
            public void onFlaverClick(int state) {
                // A filter change restarts from page 1 with an empty list, and bumping refreshGen
                // makes replies to earlier requests be ignored; the reported state is passed as
                // loadPage's scroll target.
                page=1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                refreshGen++;
                loadPage(page,state);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_parent_shop){
                    // Opens the detail screen for the tapped listing, passing its id as a string
                    // and the value 3.
                    SellDetailActivity.start4(mContext, dataList.get(position).getId()+"",3);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as a filter change, then reloads page 1 with no scroll target.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                refreshGen++;
                loadPage(page,0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Takes the last child attached to the layout manager; this is null when the list
                // has no children, e.g. before the first page arrives.
                View viewBottom = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (viewBottom == null) {
                    return;
                }

                int bottom = viewBottom.getBottom();
                int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();

                int position = recyclerView.getLayoutManager().getPosition(viewBottom);
                // Asks for the next page only when that child is the final item and its bottom
                // edge sits exactly on the list's inner bottom; e.g. with 10 items the last child
                // must be at position 9.
                if ((bottom == listBottom) && (position == recyclerView.getLayoutManager().getItemCount() - 1)) {
                    // 在底部了
                    loadPage(page, 0);
                }
            }

        });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_mylike);
        setupViews();
        // Requests page 1 right after the views and listeners are set up, with no scroll target.
        loadPage(page,0);
    }

    /**
     * Posts a request for ten rows of the given page; gen captures refreshGen at call time so the
     * reply can tell whether a reset happened while it was pending.
     */
    public void loadPage(final int pageNum,final int scrollPosition) {
        this.scrollPosition = scrollPosition;
        final int gen = refreshGen;
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        commPageRequstBean.setPage(pageNum);
        commPageRequstBean.setOffset(10);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {

            }

            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String streamId, String sign) {
                super.onDataSuccess(data, streamId, sign);
                // A refresh or filter change happened after this request was sent, so its rows
                // would be appended to the new list.
                if (gen != LikeAcountMaihaoFragment.this.refreshGen) {
                    return;
                }
                // A non-empty page is appended and page advances, e.g. after page 2 arrives the
                // next request asks for page 3. An empty page 1 clears the list and shows the
                // empty message; an empty later page leaves both the list and page as they are.
                if (data.getList() != null && data.getList().size() > 0) {
                    page++;
                    dataList.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                    show_load.setVisibility(View.GONE);
                }else {
                    if (pageNum<=1) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        LikeAcountMaihaoFragment.this.scrollPosition = -1;
                        show_load.setVisibility(View.VISIBLE);
                        show_load.setText("暂无数据哦~");
                    }
                }
                // Scrolls only when the stored field is positive; the position it scrolls to is
                // loadPage's scrollPosition argument.
                if (LikeAcountMaihaoFragment.this.scrollPosition > 0) {
                    recyclerView.smoothScrollToPosition(scrollPosition);
                }
                swrefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Page is unchanged on failure, so tapping the shown message retries the same
                // page.
                L.log(LikeAcountMaihaoFragment.this.TAG, code + " " + msg);
                swrefresh.setRefreshing(false);
                show_load.setVisibility(View.VISIBLE);
                show_load.setText("暂无数据");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/collect_list"), httpParamsBuild.getHttpParams(), callback);
    }
}
