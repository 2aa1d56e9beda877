/*
 * Shows the signed-in user's favourite games in a swipe-to-refresh list, where a row can be opened
 * or removed from the favourites. onCreateViewLazy sets the layout, wires the views in initViews
 * and fetches the list. loadCollectList fetches it again on every lazy start, on a swipe and on a
 * tap on show_load. likeGames is the same list the adapter shows, so each response replaces its
 * contents in place and then notifies the adapter. Removing a favourite goes through collectGame,
 * which calls loadCollectList again after a successful reply.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyLikeGameListAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameLikeRequstBean;
import com.quasanex.app.huov7.model.HomeSignBean;
import com.quasanex.app.huov7.model.MyLikeGameListBean;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginNodataCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

/**
 * 收藏的游戏
 */

public class LikeGameFragment extends AutoLazyFragment{

    /**
     * LikeGameFragment_ViewBinding assigns these three views by resource id and sets them back to
     * null in unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.show_load)
    TextView show_load;
    private MyLikeGameListAdapter adapter;
    /**
     * The adapter receives this same list instance, so positions from click callbacks index
     * straight into it; it is changed in place with clear and addAll, never reassigned.
     */
    private ArrayList<MyLikeGameListBean.MyLikeGameBean> likeGames = new ArrayList<>();
    private AileApplication application;
    /**
     * Passed unchanged as the "fromPage" extra whenever a game detail screen is opened.
     */
    private int fromPage = 3;
    /**
     * True until the first loadCollectList call has posted its request; after that, every load
     * first checks for a stored userId.
     */
    private Boolean firstLoad = true;

    /**
     * Must run after setContentView and before any load, because the response callbacks use
     * adapter, swrefresh and show_load.
     */
    private void initViews() {
        // show_load also works as a tap-to-retry label, for example after the empty-list text has
        // appeared.
        show_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCollectList();
            }
        });
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCollectList();
            }
        });

        adapter = new MyLikeGameListAdapter(mContext,likeGames);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position comes from the adapter backed by likeGames, so likeGames.get(position)
                // is the tapped row.
                switch (view.getId()){
                    case R.id.game_list_item://游戏
                        Intent intent = new Intent(LikeGameFragment.this.mContext, GameDetailActivityBTV2.class);
                        // The numeric id is turned into a String, so 123 is sent as "123".
                        intent.putExtra("gameId", likeGames.get(position).getGameid() + "");
                        intent.putExtra("fromPage",fromPage);
                        LikeGameFragment.this.mContext.startActivity(intent);
                        break;
                    case R.id.iv_game_like://取消收藏
                        collectGame(2, likeGames.get(position).getGameid() + "");
                        break;
                }
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        loadCollectList();
    }

    public void loadCollectList() {
        // The login check is skipped on the very first call, so application is not read then.
        // Later calls with a null or empty userId finish the host activity and send no request.
        if((!firstLoad) && ((application.readString("userId") == null) || (application.readString("userId").length() < 1))) {
            //不是第一次加载，并且未登录的情况下关闭页面
            getActivity().finish();
            return;
        }
        // Stays visible while the request runs and is hidden only when a non-empty list arrives.
        show_load.setVisibility(View.VISIBLE);

        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        final HttpCallbackDecode<MyLikeGameListBean> callbackDecode = new HttpCallbackDecode<MyLikeGameListBean>(getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyLikeGameListBean data) {
            }

            @Override
            public void onDataSuccess(MyLikeGameListBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // A null body and an empty collect_list both clear the rows and show the empty
                // text. A non-empty list replaces the old rows entirely and is never appended.
                if(data != null && data.getCollect_list().size() > 0){
                    likeGames.clear();
                    likeGames.addAll(data.getCollect_list());
                    adapter.notifyDataSetChanged();
                    swrefresh.setRefreshing(false);
                    show_load.setVisibility(View.GONE);
                }else{
                    likeGames.clear();
                    adapter.notifyDataSetChanged();
                    show_load.setVisibility(View.VISIBLE);
                    show_load.setText("暂无数据哦~");
                    swrefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.e(LikeGameFragment.this.TAG,errorNo + " " + strMsg);
                swrefresh.setRefreshing(false);
                show_load.setVisibility(View.VISIBLE);
                show_load.setText("暂无数据哦~");
            }
        };

        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/collect/list_collect"), httpParamsBuild
                .getHttpParams(), callbackDecode);
        // Cleared as soon as the request is posted, not when it returns, so a second call made
        // before the reply already runs the login check.
        firstLoad = false;
    }

    /**
     * 收藏相关
     * @param type 2表示取消
     * @param gameId
     */
    public void collectGame(int type,String gameId) {
        // A null id or "0" is ignored and no request is sent.
        if(gameId == null || gameId.equals("0")){
            return;
        }
        GameLikeRequstBean bean = new GameLikeRequstBean();
        bean.setDo_type(type);
        bean.setGame_id(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        final HttpNoLoginNodataCallbackDecode<HomeSignBean> callbackDecode
                = new HttpNoLoginNodataCallbackDecode<HomeSignBean>(mContext,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HomeSignBean data) {
                // Only a body whose code is "200" triggers the reload. The server message is shown
                // as a toast only when it contains "取消".
                if(data != null && data.getCode().equals("200")){
                    if (data.getMsg().contains("取消")){
                        AileApplication.showToast(LikeGameFragment.this.mContext,data.getMsg());
                    }
                    loadCollectList();
                }
            }

            @Override
            public void onDataSuccess(HomeSignBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }

            @Override
            public void onFailure(String errorNo, String msg) {
                // The server message is shown as a toast after the base failure handling has run.
                super.onFailure(errorNo, msg);
                AileApplication.showToast(LikeGameFragment.this.mContext,msg);
            }
        };

        callbackDecode.setShowTs(false);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/collect/collect"), httpParamsBuild
                .getHttpParams(), callbackDecode);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // initViews runs before loadCollectList so the callbacks find the adapter. The spinner is
        // switched on after the request is posted, and whichever callback fires switches it off.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_mylike);
        application = (AileApplication) getActivity().getApplication();
        initViews();
        loadCollectList();
        swrefresh.setRefreshing(true);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
