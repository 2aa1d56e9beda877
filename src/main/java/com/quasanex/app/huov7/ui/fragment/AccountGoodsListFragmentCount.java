/*
 * Shows a paged, pull-to-refresh list of account trade listings fetched from the deal/account/list
 * endpoint, ten rows per page, filtered by a game-name keyword and a sort type. Every load path
 * (first view, pull-down, scrolling to the end, a like click, a search event) goes through
 * loadList, which shares the page field and dataList with the adapter. A page-1 reply replaces the
 * list, later replies append, and each non-empty reply advances page. The keyword comes from
 * MainActivity.searchKeyword or from EventBus strings prefixed with count-, and the bus
 * registration spans from view creation to view destruction.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShopjiaoyiListMaihaoAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountGoodsListFragmentCount extends AutoLazyFragment{



    SwipeRefreshLayout refreshLayout;

    /**
     * Read from the type argument set by newInstance, defaulting to 0. It is sent as sortType on
     * each request and, when it is 3, makes item clicks open the detail by account_deal_id instead
     * of id.
     */
    private int sortType;
    private ShopjiaoyiListMaihaoAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Search keyword sent as gamename; loadList turns the value all into an empty string before
     * sending.
     */
    private String gameName = "";
    int startIndex;

    /**
     * Rows shown by the adapter; the request callbacks mutate it and then call
     * notifyDataSetChanged.
     */
    private ArrayList<ShopListBean.DataBean.ListBean> dataList = new ArrayList<>();
    ImageView buyNotesIcon;
    private int clickedPosition;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and search, and incremented
     * only after a reply that carries at least one row.
     */
    private int page=1;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_comm_list_count);
        initViews();
        // Registered here and unregistered in onDestroyViewLazy so search events reach only a live
        // view; EventBus throws if the same subscriber is registered twice without unregistering.
        EventBus.getDefault().register(this);
        loadList(page,10);
    }

    private void initViews() {
        gameName = MainActivity.searchKeyword;
        recyclerView=(RecyclerView) findViewById(R.id.recyclerView);

        refreshLayout=(SwipeRefreshLayout) findViewById(R.id.swrefresh);
        buyNotesIcon=(ImageView) findViewById(R.id.iv);
        buyNotesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(v.getContext(),"交易须知",
                        AppApi.getApiUrlV7("news/buyNotes"),2);
            }
        });
        if (getArguments() != null) {
            sortType = getArguments().getInt("type", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new ShopjiaoyiListMaihaoAdapter(dataList,0);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1, so the reply replaces dataList instead of
                // appending to it.
                page = 1;
                startIndex=0;
                loadList(page,10);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_parent_shop) {
                    clickedPosition=position;
                    if(sortType==3){
                        SellDetailActivity.start4(view.getContext(),dataList.get(position).getAccount_deal_id()+"",2);

                    }else {
                        SellDetailActivity.start4(view.getContext(),dataList.get(position).getId()+"",2);
                    }
                }

            }
        });
        // load the next page once the last item is fully scrolled into view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Last attached child of the layout manager; null when nothing is laid out, for
                // example while the list is empty.
                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount()-1);
                if (lastView==null){
                    return;
                }
                int lastViewBottom = lastView.getBottom();
                int recyclerViewBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastView);
                // Loads only when that child's bottom touches the padded bottom edge and it is the
                // last adapter item, requesting the current value of the page field.
                if (lastViewBottom == recyclerViewBottom && lastPosition==recyclerView.getLayoutManager().getItemCount() - 1){
                    startIndex=0;
                    loadList( page,10);
                }
            }
        });

        adapter.setLikeClickListener(new ShopjiaoyiListMaihaoAdapter.LikeClickListner() {
            @Override
            public void onLikeClick(int position) {
                int currentPosition=(position/10);
                int rowCount = dataList.size();
                // Reloads every row already shown in one page-1 request of size rowCount, and sets
                // page to the number of ten-row pages those rows fill, rounded up. For 23 rows
                // page becomes 3, the reply replaces dataList, and the success callback then
                // raises page to 4.
                page = (rowCount + 9) / 10;
                startIndex=position;
                loadList(1,rowCount);

            }
        });

    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Only the keyword is refreshed here and no request is made; the new keyword is used by
        // the next load.
        gameName=MainActivity.searchKeyword;


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchList(String keyword){
        // Only String events prefixed with count- belong to this list. replace strips every
        // occurrence, so count-abc yields abc, and the search restarts at page 1.
        if (keyword.startsWith("count-")){
            this.gameName=keyword.replace("count-","");
            page=1;
            loadList(1,10);
        }
    }




    /**
     * Stores sortType under the type key, which initViews reads back into the sortType field.
     */
    public  static AccountGoodsListFragmentCount newInstance(int  sortType) {
        AccountGoodsListFragmentCount fragment = new AccountGoodsListFragmentCount();
        Bundle args = new Bundle();
        args.putInt("type", sortType);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadList(int page,int size) {
        // Maps the keyword all to an empty gamename and writes the result back into the field.
        gameName=gameName.equals("all")?"":gameName;

        HttpParams params = AppApi.createSignedParams("deal/account/list");
        params.put("page", page);
        params.put("offset", size);
        params.put("sortType", sortType);
        params.put("gamename",gameName);

        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        // The page seen in these callbacks is this method's parameter, not the field, so a page-1
        // request still clears the list even if the field has changed meanwhile.
        request.doRequest(AppApi.getApiUrlV7("deal/account/list"), new HttpJsonOnDataSuccessCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data==null||data.getData()==null||data.getData().getList()==null){
                    if(page == 1){
                        dataList.clear();
                    }
                }else {
                    // Copies the share url, title and description into static SdkConstant fields
                    // on every reply whose list is present.
                    SdkConstant.account_share_url=data.getData().getAccount_share_url();
                    SdkConstant.account_share_title=data.getData().getAccount_share_title();
                    SdkConstant.account_share_desc=data.getData().getAccount_share_desc();

                    double p = Math.ceil(data.getData().getCount()*1.0/10);
                    if (data.getData().getList() != null && data.getData().getList().size() >0) {
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(data.getData().getList());
                        } else {
                            dataList.addAll(data.getData().getList());
                        }
                        // The field is qualified here because the page parameter shadows it.
                        AccountGoodsListFragmentCount.this.page++;
                    } else {
                        if (page == 1) {
                            dataList.clear();
                        }
                    }
                }

                // The adapter is notified and the spinner stopped whether rows were added,
                // replaced or cleared.
                adapter.notifyDataSetChanged();
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, String ret) {
                // A failed first page clears the list; a failed later page keeps the rows already
                // shown.
                if(page == 1){
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                if(refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                }


            }
            @Override
            public void onDataFailure(int code, String msg, String ret) {
                // Only stops the refresh spinner; dataList and the adapter are left as they were.
                if(refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                }
            }

        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

}
