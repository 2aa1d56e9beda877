/*
 * Shows a paged list of wallet entries, choosing the server endpoint, the empty-list text and the
 * request filters from an integer type passed in the fragment arguments. newInstance stores type
 * and game id in a Bundle, and onCreateViewLazy reads them back in setupList. setupList then wires
 * a MultiTypeAdapter to an MVCSwipeRefreshHelper, registers this fragment as its
 * AdvRefreshListener and starts a refresh. requestPageData is that listener's callback: it posts a
 * JSON request and passes the shared items list, the decoded rows and a page count back to the
 * helper.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommWalletRequstBean;
import com.quasanex.app.huov7.model.WalletBean;
import com.quasanex.app.huov7.provider.MyWalletListViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyWalletFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;

    private String requestPath;

    private Items items = new Items();

    /**
     * Stays 0 when there are no arguments, which selects the user/game/gmlist endpoint.
     */
    private int type = 0;

    private String gameId;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        setupList();
    }

    private void setupList() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            type = arguments.getInt("type",0);
            gameId = arguments.getString("gameid");
        }

        // Mapping of type to endpoint: 0 uses gmlist, 10–19 use voucher/list and 20 uses
        // limit_coupon/game_list. Every other value, including 1–9, negatives and 24 and above,
        // falls to limit_coupon/list. In that branch 21 and 22 get their own empty texts and all
        // the rest get the expired-coupon text, so type 5 shows the expired message.
        if (type == 0) {
            requestPath = "user/game/gmlist";
            refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无星辰币");
        } else if (type >= 10 && type < 20) {
            requestPath = "user/voucher/list";
            refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无优惠券");
        } else if (type == 20) {
            requestPath = "user/limit_coupon/game_list";
            refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无限时优惠券");
        }else {
            requestPath = "user/limit_coupon/list";
            if(type ==21){
                refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无待使用优惠券");
            }else if(type ==22){
                refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无已使用优惠券");
            }else{
                refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无已过期优惠券");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Only ListBean rows are registered, so items must hold ListBean objects from the
        // response.
        adapter.register(WalletBean.DataBean.ListBean.class, new MyWalletListViewProvider(type));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * gameid may be null; requestPageData sends it only for types 21–23.
     */
    public static MyWalletFragment newInstance(int type,String gameid) {
        MyWalletFragment fragment = new MyWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("gameid",gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void requestPageData(int page) {
        CommWalletRequstBean requstBean = new CommWalletRequstBean();
        requstBean.setPage(page);
        // A page size of 10 must match the 10.0 divisor used for pageCount in onDataSuccess.
        requstBean.setOffset(10);
        // Types with no case here (0, 12–20 and others) send only page and offset, with no status
        // and no game id.
        switch (type){
            case 10://可用优惠券
                requstBean.setStatus(1);
                break;
            case 11://过期优惠券
                requstBean.setStatus(3);
                break;
            case 21://单个游戏可用优惠券
                requstBean.setGameid(gameId);
                requstBean.setStatus(1);
                break;
            case 22://单个游戏已使用优惠券
                requstBean.setGameid(gameId);
                requstBean.setStatus(2);
                break;
            case 23://单个游戏已过期优惠券
                requstBean.setGameid(gameId);
                requstBean.setStatus(3);
                break;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<WalletBean.DataBean> httpCallback = new HttpCallbackDecode<WalletBean.DataBean>(getActivity()
                ,httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(WalletBean.DataBean data) {
                // A null body or null list is handed over as an empty list with one page, so the
                // helper finishes the load instead of waiting.
                if(data ==null || data.getList()==null){
                    refreshHelper.handleLoadResult(items, new ArrayList(), 1);
                    return;
                }
                // Total count to pages, rounding up: a count of 25 gives 25 / 10.0 = 2.5, so 3
                // pages, and a count of 0 gives 0 pages.
                int pageCount = (int) Math.ceil(data.getCount() / 10.0);
                refreshHelper.handleLoadResult(items, data.getList(), pageCount);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // On failure the helper receives a null list with a page count of 1.
                refreshHelper.handleLoadResult(items, null, 1);
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7(requestPath), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
