/*
 * Lists the user's stopped games and, for one chosen game, two grids of compensation games
 * labelled similar and other. On lazy view creation the fragment registers on EventBus and
 * requests the stopped-game list. showStopGames either shows that list and loads compensation
 * games for its first entry, or shows an empty image and loads compensation games without a game
 * id. A later pick arrives as a SelectStopGameEvent and reloads the grids for that id. The
 * EventBus registration is removed in onDestroy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CompensateGamesItemAdapter;
import com.quasanex.app.huov7.adapter.StopGamesItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CompensateGameBeanList;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.SelectStopGameEvent;
import com.quasanex.app.huov7.util.ViewUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TogetCompensateFragment extends AutoLazyFragment {

    @BindView(R.id.rv_stop_games)
    RecyclerView rvStopGames;
    @BindView(R.id.iv_bg_empty)
    ImageView ivBgEmpty;
    @BindView(R.id.tv_similar_game)
    TextView tvSimilarGame;
    @BindView(R.id.rv_similar_games)
    RecyclerView rvSimilarGames;
    @BindView(R.id.tv_other_game)
    TextView tvOtherGame;
    @BindView(R.id.rv_other_games)
    RecyclerView rvOtherGames;
    /**
     * Hidden together with the similar list and both headings when there are no stopped games.
     */
    @BindView(R.id.ll_choice_game)
    LinearLayout llChoiceGame;

    /**
     * All non-success outcomes end in showStopGames(null): an empty or missing list, a transport
     * failure, and a data failure.
     */
    private void loadStopGames() {
        // The signing path matches the URL path in doRequest below, so the two must change
        // together.
        HttpParams httpParams = AppApi.createSignedParams("game/stop_game_list");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("game/stop_game_list")
                , new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        // A zero-length list is treated the same as a null one and leads to the
                        // empty state.
                        if(data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                            showStopGames(data.getData().getList());
                        } else {
                            showStopGames(null);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String msg, String responseString) {
                        // The empty state still fires a compensation request, but without a game
                        // id.
                        showStopGames(null);
                    }
                    @Override
                    public void onDataFailure(int errCode, String msg, String responseString) {
                        showStopGames(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be touched here; delivery depends on the EventBus
     * calls in onCreateViewLazy and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGameEvent(SelectStopGameEvent event) {
        // A null or empty id here sends the request with no gameid parameter.
        loadCompensateGames(event.getGameid());
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_toget_compendate);
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // lazy creation harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registration happens first, so a selection event posted while the list loads is still
        // received.
        loadStopGames();
    }

    /**
     * Takes either a non-empty list or null; both paths end by requesting compensation games.
     */
    private void showStopGames(List<GameBean> gameBeans) {
        if(gameBeans != null && gameBeans.size() > 0) {
            rvSimilarGames.setVisibility(View.VISIBLE);
            llChoiceGame.setVisibility(View.VISIBLE);
            ivBgEmpty.setVisibility(View.GONE);
            tvOtherGame.setVisibility(View.VISIBLE);
            tvSimilarGame.setVisibility(View.VISIBLE);

            rvStopGames.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is built on every call, which replaces any earlier stopped-game list.
            rvStopGames.setAdapter(new StopGamesItemAdapter(gameBeans));

            // The first stopped game is used as the default choice; the size check above ensures
            // index 0 exists.
            loadCompensateGames(gameBeans.get(0).getGameid());
        } else {
            rvSimilarGames.setVisibility(View.GONE);
            llChoiceGame.setVisibility(View.GONE);
            ivBgEmpty.setVisibility(View.VISIBLE);
            tvOtherGame.setVisibility(View.GONE);
            tvSimilarGame.setVisibility(View.GONE);
            // Makes the empty image a square as wide as the screen; for example, a 1080 px wide
            // screen gives 1080×1080.
            ViewUtil.setViewSize(ivBgEmpty, BaseAppUtil.getScreenWidth(mContext), BaseAppUtil.getScreenWidth(mContext));

            loadCompensateGames(null);
        }
    }

    /**
     * gameid is final because the callback captures it and passes it on to both grid adapters.
     */
    private void loadCompensateGames(final String gameid) {
        HttpParams httpParams = AppApi.createSignedParams("game/compensate_game_list");
        // TextUtils.isEmpty covers both null and "", so either one leaves the gameid parameter
        // out.
        if(!TextUtils.isEmpty(gameid)) {
            httpParams.put("gameid", gameid);
        }
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("game/compensate_game_list")
                , new HttpJsonCallBackDialog<CompensateGameBeanList>() {
                    @Override
                    public void onDataSuccess(CompensateGameBeanList data) {
                        // Each list's adapter is replaced when that list is non-empty; an
                        // empty list clears that list's adapter.
                        if(data != null && data.getData() != null && data.getData().getSimilar_games() != null && data.getData().getSimilar_games().size() > 0) {
                            // Two-column grid; a new layout manager and adapter are set on each
                            // successful response.
                            rvSimilarGames.setLayoutManager(new GridLayoutManager(TogetCompensateFragment.this.mContext,2));
                            rvSimilarGames.setAdapter(new CompensateGamesItemAdapter(data.getData().getSimilar_games(),gameid));
                        } else {
                            rvSimilarGames.setAdapter(null);
                        }
                        if(data != null && data.getData() != null && data.getData().getOther_games() != null && data.getData().getOther_games().size() > 0) {
                            rvOtherGames.setLayoutManager(new GridLayoutManager(TogetCompensateFragment.this.mContext,2));
                            rvOtherGames.setAdapter(new CompensateGamesItemAdapter(data.getData().getOther_games(),gameid));
                        } else {
                            rvOtherGames.setAdapter(null);
                        }
                    }
                    @Override
                    public void onFailure(int errCode, String msg, String responseString) {

                    }
                    @Override
                    public void onDataFailure(int errCode, String msg, String responseString) {

                    }
                });
    }
}
