/*
 * Two game lists share one screen, each with its own adapter and swipe-refresh: search results and
 * recommended games. Both go through load(), which posts signed params to a path and, on success,
 * replaces that adapter's games. One routine therefore serves both lists, and it stops whichever
 * refresh view it was given. Recommended games load on create and on pull-down; a search runs from
 * the button or from the search list's pull-down and needs a non-empty name.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择充值游戏: search a game by name (search/index) or take one of the recommended games
 * (game/list); a tap opens its payment.
 */
public class SelectGamePayActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etGameName;
    Button btnSearch;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    LinearLayout activitySelectGamePay;
    RecyclerView recGameRecyclerView;
    SwipeRefreshLayout swrefreshRecGame;

    /**
     * Two instances of the same adapter class; load tells them apart by reference so that only a
     * search shows the not-found message.
     */
    private final GameAdapter searchAdapter = new GameAdapter();
    private final GameAdapter recAdapter = new GameAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectGamePayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_game_pay);
        ButterKnife.bind(this);
        tvTitleName.setText("选择充值游戏");
        tvTitleRight.setText("充值记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        recGameRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recGameRecyclerView.setAdapter(recAdapter);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
        swrefreshRecGame.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load("game/list", AppApi.createSignedParams("game/list"), recAdapter, swrefreshRecGame);
            }
        });
        load("game/list", AppApi.createSignedParams("game/list"), recAdapter, swrefreshRecGame);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                startActivity(new Intent(this, UserSpendRecordActivity.class));
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void search() {
        String name = etGameName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // Stops a pull-down spinner started on an empty box, since no request will be made to
            // stop it later.
            swrefresh.setRefreshing(false);
            AileApplication.showToast(this, "请输入游戏名");
            return;
        }
        // Sends searchtype "game" and the name as q; no page or offset is sent.
        HttpParams params = AppApi.createSignedParams("search/index");
        params.put("searchtype", "game");
        params.put("q", name);
        load("search/index", params, searchAdapter, swrefresh);
    }

    /**
     * path names the endpoint in the URL, and the caller must have signed params for that same
     * path.
     */
    private void load(String path, HttpParams params, final GameAdapter adapter, final SwipeRefreshLayout refresh) {
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7(path), new HttpJsonOnDataSuccessCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // The spinner is stopped first. The list is cleared before refilling, so an empty
                // or incomplete reply leaves the list empty rather than stale.
                refresh.setRefreshing(false);
                adapter.games.clear();
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    adapter.games.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();
                // Reference comparison: only the search list warns when nothing came back, and an
                // empty recommended list stays silent.
                if (adapter == searchAdapter && adapter.games.isEmpty()) {
                    AileApplication.showToast(mContext, "没有找到该游戏");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // A failure only stops the spinner, and the list keeps its earlier games.
                refresh.setRefreshing(false);
            }
        });
    }

    /** Game rows by name; a tap opens the game's payment. */
    private class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled only by load, which clears it on each successful reply.
         */
        final List<GameBean> games = new ArrayList<>();

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // onBindViewHolder casts the row's root to TextView, so item_game_search_tab must have
            // a TextView as its root; the empty anonymous subclass is there because ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_search_tab, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final GameBean game = games.get(position);
            ((TextView) holder.itemView).setText(game.getGamename());
            // A new listener is set on each bind, so a tap always uses the game now bound to this
            // row, even after the view is recycled.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GamePayActivity.start(view.getContext(), game.getGameid(), game.getGamename());
                }
            });
        }
    }
}
